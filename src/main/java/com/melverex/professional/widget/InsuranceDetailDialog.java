package com.melverex.professional.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrotra.huochepiaotong.R;

/**
 * 机票保险说明弹窗：type 为保险类型（1 航空意外险，2 航班延误险）。
 */
public class InsuranceDetailDialog extends Dialog {
    private int type;

    public InsuranceDetailDialog(Activity activity, int type) {
        super(activity, R.style.CustomDialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_flight_text);
        ((TextView) findViewById(R.id.dialog_flight_text_title)).setText(
                getContext().getResources().getStringArray(R.array.flight_insurance_titles)[type - 1]);
        ((TextView) findViewById(R.id.dialog_flight_text_content)).setText(
                getContext().getResources().getStringArray(R.array.flight_insurance_terms)[type - 1]);
        findViewById(R.id.dialog_flight_text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
