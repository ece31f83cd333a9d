package com.melverex.professional.view.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm-button handler for the call dialog opened from the About contact card.
 */
class AboutActivity$1$1 implements DialogInterface.OnClickListener {

    final AboutActivity$1 listener;

    AboutActivity$1$1(AboutActivity$1 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        // The dialog is dismissed first, so it closes even if the call cannot start.
        dialog.dismiss();
        // ACTION_CALL dials immediately. It needs the CALL_PHONE permission.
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
