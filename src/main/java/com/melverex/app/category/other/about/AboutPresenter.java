/*
 * Presenter for an about screen. It registers itself with its view when constructed and reads the
 * service phone from the shared app model. On request it asks the user to confirm before calling
 * the number given to setPhoneNumber, which is a different value from the one getPhoneNumber reads
 * from the model.
 */
package com.melverex.app.category.other.about;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import lib.shared.core.model.AppModel;
import lib.shared.core.ui.contract.about.AboutContract;

public class AboutPresenter implements AboutContract.Presenter {

    public AppModel appModel;

    public final AboutContract.View view;

    public String phoneNumber;

    public AboutPresenter(@NonNull AboutContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public String getPhoneNumber() {
        // appModel is a public field that the constructor does not set, so it must be assigned
        // before this is called.
        return appModel.getServicePhone();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void callCustomerService() {
        // A null or empty number falls back to the fixed default, so the tel: URI always has
        // digits.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = "000-00000000";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

        builder.setTitle("提示");
        builder.setMessage("确定拨打客服热线寻求帮助吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                // Starting a direct call can throw, for example a SecurityException when call
                // permission is missing; the exception is only printed, and the dialog is already
                // dismissed.
                try {
                    view.getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void destroy() {
        view.release();
    }
}
