/*
 * Shows an order's action buttons as card views, one for each integer type code passed to
 * setButtonTypes. Each code picks the label, as an index into Constants.CONFIG.unpaidOrderActions,
 * and also picks the view type: code 0 is one type with the accent background, and every other
 * code shares the second type. Views are recycled through the ViewHolder kept in each row's tag,
 * so getView inflates only when convertView is null.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.config.Constants;
import com.syrotra.huochepiaotong.R;

import java.util.List;

public class HotelOrderDetailButtonAdapter extends BaseAdapter {
    /**
     * Holds the card and its label for one row; it is made once per inflated row and found again
     * through the view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.flight_order_detail_btn)
        CardView flightOrderDetailBtn;
        @Bind(R.id.flight_order_detail_text)
        TextView flightOrderDetailText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public CardView getFlightOrderDetailBtn() {
            return flightOrderDetailBtn;
        }

        public TextView getFlightOrderDetailText() {
            return flightOrderDetailText;
        }
    }

    /**
     * Button type codes in display order; null until setButtonTypes is called.
     */
    private List<Integer> buttonTypes;
    private Activity activity;

    public HotelOrderDetailButtonAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself and redraws at once.
     */
    public void setButtonTypes(List<Integer> buttonTypes) {
        this.buttonTypes = buttonTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setButtonTypes.
        return buttonTypes == null ? 0 : buttonTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return buttonTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values that getItemViewType returns, 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, codes [0, 2, 3] give view types [0, 1, 1].
        return buttonTypes.get(position) == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With no parent given, the root's layout params from the XML are not applied here.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_flight_order_detail_button, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Type 0 gets the accent background. Other types leave the colour untouched; getItemViewType
        // keeps a type 0 view from being recycled for them.
        if(buttonTypes.get(position)== 0){
            viewHolder.getFlightOrderDetailBtn().setCardBackgroundColor(activity.getResources().getColor(R.color.color_accent));
        }
        // The code is used directly as an array index, so it must lie within the bounds of
        // unpaidOrderActions.
        viewHolder.getFlightOrderDetailText().setText(Constants.CONFIG.unpaidOrderActions[buttonTypes.get(position)]);
        viewHolder.getFlightOrderDetailText().setTextColor(Color.WHITE);
        return convertView;
    }
}
