/*
 * Supplies ListView rows for order operation buttons, one row per integer code. setButtons
 * replaces the list and notifies the list view so it redraws. getView reuses recycled rows through
 * a holder stored in each row's tag, and sets each row's color and label from its code.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melverex.professional.config.Constants;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter mapping integer codes to buttons; each code indexes Constants.CONFIG.orderOperations.
 */
public class FlightOrderDetailButtonAdapter extends BaseAdapter {
    private Activity activity;
    private List<Integer> buttons;
    private ColorStateList defaultCardBackground;
    public FlightOrderDetailButtonAdapter(Activity activity) {
        this.activity = activity;
        // The list starts empty, so the adapter reports zero rows until setButtons is called.
        buttons = new ArrayList<>();
    }

    public void setButtons(List<Integer> buttons) {
        this.buttons = buttons;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list passed to setButtons counts as zero rows.
        return buttons == null ? 0 : buttons.size();
    }

    @Override
    public Object getItem(int i) {
        return buttons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        FlightOrderDetailButtonAdapter$ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the inflated root's layout params are not generated by the list
            // view.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_flight_order_detail_button, null);
            viewHolder = new FlightOrderDetailButtonAdapter$ViewHolder(convertView);
            // The color is captured from the first inflated card before any recoloring, so it
            // holds the layout's own background. Recycled rows are later reset to it.
            if (defaultCardBackground == null) {
                defaultCardBackground = viewHolder.getCardView().getCardBackgroundColor();
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FlightOrderDetailButtonAdapter$ViewHolder) convertView.getTag();
        }

        // Code 0 gets the accent background. Other codes get the layout's default background.
        if (buttons.get(i) == 0) {
            viewHolder.getCardView().setCardBackgroundColor(activity.getResources().getColor(R.color.color_accent));
        } else if (defaultCardBackground != null) {
            viewHolder.getCardView().setCardBackgroundColor(defaultCardBackground);
        }

        // The code is used as an array index. For example, code 2 shows orderOperations[2], while
        // a code outside the array bounds throws ArrayIndexOutOfBoundsException.
        viewHolder.getTextView().setText(Constants.CONFIG.orderOperations[buttons.get(i)]);
        return convertView;
    }

}
