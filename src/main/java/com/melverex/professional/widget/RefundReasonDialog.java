/*
 * Shows a list of refund reasons taken from PublicData and reports the tapped reason to the
 * listener before closing. The reasons are read once, when the dialog is constructed, and onCreate
 * builds the list view from them through the adapter. When no list is available the dialog
 * dismisses itself and shows no content.
 */
package com.melverex.professional.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melverex.professional.config.PublicData;
import com.syrotra.huochepiaotong.R;

import java.util.List;

public class RefundReasonDialog extends Dialog {
    private Context context;
    /**
     * Called exactly once per tap with the chosen reason; it must not be null, because the click
     * handler calls it directly.
     */
    RefundReasonDialog$RefundReasonListener listener;
    List<String> reasons;

    public RefundReasonDialog(Context context, RefundReasonDialog$RefundReasonListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.listener = listener;
        reasons = PublicData.getInstance().getRefundReasons();
    }

    private void initContent() {
        // A null list closes the dialog at once, while an empty list still shows an empty dialog.
        if (reasons == null) {
            this.dismiss();
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.refund_reason_dialog,
                null);
        setContentView(contentView);
        ListView listView = (ListView) contentView.findViewById(R.id.refund_reason_dialog_list);
        listView.setAdapter(new RefundReasonDialog$RefundReasonAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The callback runs before dismiss, so the listener receives the reason while the
                // dialog is still showing.
                listener.onRefundReasonReturn(reasons.get(i));
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }
}
