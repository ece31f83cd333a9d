/*
 * Feeds a spinner with the strings in Constants.CONFIG.cardTypes, one row per element, taking the
 * row count from the array length when the adapter is built. The row at selectedPosition is drawn
 * in black, and the other rows get back the text colours they had when inflated. Every row except
 * the last shows its divider.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melverex.professional.config.Constants;
import com.syrotra.huochepiaotong.R;

public class CertificateSpinnerAdapter extends BaseAdapter {

    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private Activity activity;
    private int count = 0;

    public CertificateSpinnerAdapter(Activity activity) {
        this.count = Constants.CONFIG.cardTypes.length;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Only stores the index; a row picks it up the next time getView runs for it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public Object getItem(int position) {
        return Constants.CONFIG.cardTypes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_certificate_spinner_layout, null);
            TextView text = (TextView) convertView.findViewById(R.id.item_spinner_text);
            // The inflated colours and divider visibility are saved in the views' tags only on
            // first inflation, so recycled rows can be restored from them.
            text.setTag(text.getTextColors());
            View divider = convertView.findViewById(R.id.item_spinner_line);
            divider.setTag(divider.getVisibility());
        }
        TextView textView = (TextView) convertView.findViewById(R.id.item_spinner_text);
        View line = convertView.findViewById(R.id.item_spinner_line);
        textView.setText(Constants.CONFIG.cardTypes[position]);

        // Views are recycled, so rows that are not selected get the inflated colour back.
        if (selectedPosition == position) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor((ColorStateList) textView.getTag());
        }
        // With a count of 3, rows 0 and 1 show the divider and row 2 gets the visibility saved at
        // inflation.
        if (position < count - 1) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility((Integer) line.getTag());
        }
        return convertView;
    }
}
