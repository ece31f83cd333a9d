/*
 * Shows a non-cancelable progress dialog with the loading_dialog layout and a caller-supplied
 * message in its content TextView.
 */
package com.melverex.professional.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.syrotra.huochepiaotong.R;

/**
 * 加载动画.
 */
public class LoadingDialog extends ProgressDialog {
    private String message;

    /**
     * The message is only stored here and is applied in onCreate, when the layout is inflated.
     */
    public LoadingDialog(Context context, String message) {
        super(context, R.style.CustomDialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.loading_dialog);
        TextView tv = (TextView) findViewById(R.id.loading_dialog_content);
        tv.setText(message);
    }
}
