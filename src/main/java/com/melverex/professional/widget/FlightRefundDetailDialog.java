package com.melverex.professional.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrotra.huochepiaotong.R;

/**
 * 舱位的退改签规则弹窗：规则文字（Constants.CONFIG.refundRules 中的一条）按“；”分行显示。
 */
public class FlightRefundDetailDialog extends Dialog {
    private String rule;

    public FlightRefundDetailDialog(Activity activity, String rule) {
        super(activity, R.style.CustomDialog);
        this.rule = rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_flight_text);
        ((TextView) findViewById(R.id.dialog_flight_text_title)).setText(R.string.flight_refund_rule_title);
        ((TextView) findViewById(R.id.dialog_flight_text_content)).setText(rule.replace("；", "\n"));
        findViewById(R.id.dialog_flight_text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
