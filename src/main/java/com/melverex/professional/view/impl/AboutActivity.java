/*
 * Shows an About screen with the app version and a contact card; tapping the card opens a
 * confirmation dialog and, on confirm, starts a phone-call intent. The two static listener classes
 * chain back to the activity: CallConfirmListener reaches it through the TelClickListener it
 * holds. Views are bound in onCreate before initPresenter fills them, and both back and the
 * toolbar up arrow return to MainActivity.
 */
package com.melverex.professional.view.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.about_version)
    TextView aboutVersion;
    @Bind(R.id.about_tel)
    CardView aboutTel;

    /**
     * No presenter is created here; it only fills the bound views, so it must run after
     * ButterKnife.bind or the fields are still null.
     */
    @Override
    protected void initPresenter() {
        aboutVersion.setText(CommonUtils.getVersionName(this));
        aboutTel.setOnClickListener(new TelClickListener(this));
    }

    @Override
    public void handleBackPress() {
        CommonUtils.openActivityReverse(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow takes the same path as back.
        if (id == android.R.id.home) {
            handleBackPress();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Click handler of the About contact card: asks before calling; the confirm button is
     * CallConfirmListener.
     */
    static class TelClickListener implements View.OnClickListener {

        /**
         * Kept so the dialog can be built on, and the call started from, this activity's context.
         */
        final AboutActivity activity;

        TelClickListener(AboutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A null negative listener lets the cancel button just close the dialog without
            // further action.
            new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定拨打客服电话000-00000000?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new CallConfirmListener(this))
                    .create().show();
        }
    }

    /**
     * Positive button of the call dialog; it holds the TelClickListener only to reach that
     * listener's activity.
     */
    static class CallConfirmListener implements DialogInterface.OnClickListener {

        final TelClickListener listener;

        CallConfirmListener(TelClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog,
                            int which) {
            // Closed first, so the dialog is gone whether or not the call starts.
            dialog.dismiss();
            // The action string is Intent.ACTION_CALL, which places the call directly rather than
            // only opening the dialer with the number.
            Intent intent = new Intent("android.intent.action.CALL", Uri
                    .parse(new StringBuilder().append("tel:").append("000-00000000")
                            .toString()));
            // Catches the failure when no dialer is present or the permission is denied, so the screen
            // does not crash and shows a message instead.
            try {
                listener.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                listener.activity.showToast("无法拨打电话");
            }
        }
    }
}
