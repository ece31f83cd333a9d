package com.melverex.professional.view.impl;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Click handler of the About contact card: asks before calling; the confirm button is
 * AboutActivity$1$1.
 */
class AboutActivity$1 implements View.OnClickListener {

    final AboutActivity activity;

    AboutActivity$1(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定拨打客服电话000-00000000?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new AboutActivity$1$1(this))
                .create().show();
    }
}
