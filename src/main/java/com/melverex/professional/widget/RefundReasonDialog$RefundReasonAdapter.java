/*
 * Supplies the dialog's refund reasons to a ListView, one text row per string, reading the
 * dialog's reasons field on every call.
 */
package com.melverex.professional.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrotra.huochepiaotong.R;

class RefundReasonDialog$RefundReasonAdapter extends BaseAdapter {
  final RefundReasonDialog dialog;

  RefundReasonDialog$RefundReasonAdapter(RefundReasonDialog dialog)
  {
    this.dialog = dialog;
  }

  public int getCount()
  {
    // A null list gives zero rows, so getView is never reached with a null list.
    if (dialog.reasons != null)
      return dialog.reasons.size();
    return 0;
  }

  public Object getItem(int position)
  {
    if (dialog.reasons == null)
      return null;
    return dialog.reasons.get(position);
  }

  public long getItemId(int position)
  {
    // Row ids are just positions, so they are stable only while the list keeps its order.
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A recycled row is reused and only its text is replaced.
    if (convertView == null)
      convertView = dialog.getLayoutInflater().inflate(R.layout.refund_reason_dialog_item, null);
    String reason = dialog.reasons.get(position);
    ((TextView)convertView.findViewById(R.id.refund_reason_dialog_item_text)).setText(reason);
    return convertView;
  }
}
