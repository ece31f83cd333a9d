/*
 * Supplies cells for choosing a latest arrival time from five fixed slots. getView first enables
 * or disables each cell from latestHour. It then colours the cell as selected, disabled or normal.
 * When nothing is selected, it highlights a default slot: either slot 0 or the slot that matches
 * latestHour. The three setters only store values that getView reads, so they show up on the next
 * redraw of the cells.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HotelLatestTimeAdapter extends BaseAdapter {
    private Activity activity;

    /**
     * These labels decide both the text of each cell and the count of 5 that getCount reports.
     */
    private String[] timeLabels;
    private int[] timeHours;
    /**
     * -1 means no explicit choice, which lets getView apply the default highlight.
     */
    private int selectedPosition = -1;
    boolean defaultFirstSelected = false;
    /**
     * 0 leaves every slot enabled and, unless defaultFirstSelected is set, highlights no default
     * slot.
     */
    private int latestHour = 0;


    public HotelLatestTimeAdapter(Activity activity) {
        this.activity = activity;
        timeLabels = new String[]{"18:00", "20:00", "21:00", "22:00", "23:59"};
        timeHours = new int[]{18, 20, 21, 22, 23};
    }

    public void setLatestHour(int latestHour) {
        this.latestHour = latestHour;
    }

    public void setDefaultFirstSelected(boolean defaultFirstSelected) {
        this.defaultFirstSelected = defaultFirstSelected;
    }

    /**
     * A negative position falls back to the first label, so -1 gives "18:00". A position of 5 or
     * more throws ArrayIndexOutOfBoundsException.
     */
    public String getTimeLabel(int position) {
        return position < 0 ? timeLabels[0] : timeLabels[position];
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return timeLabels == null ? 0 : timeLabels.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers read the labels through getTimeLabel
        // instead.
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All three drawables are loaded on each getView call, not cached.
        Drawable drawableDown = activity.getResources().getDrawable(R.drawable.item_gridview_check_down);
        Drawable drawableUp = activity.getResources().getDrawable(R.drawable.item_gridview_check_up);
        Drawable drawableDisable = activity.getResources().getDrawable(R.drawable.item_disable_click_default);
        ViewHolder holder = null;
        // A holder is created once for each newly inflated cell and kept as its tag. Recycled
        // cells reuse the holder they already carry.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_fill_order_latest_date_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        holder.getDateText().setText(timeLabels[position]);

        // Disables every slot before the one matching latestHour, e.g. latestHour 22 disables
        // positions 0 to 2 (18:00, 20:00, 21:00). Values other than 20 to 23 disable nothing. A
        // recycled view is re-enabled first.
        convertView.setEnabled(true);
        if (latestHour != 0) {
            switch (latestHour) {
                case 20:
                    if (position < 1) {
                        convertView.setEnabled(false);
                    }
                    break;
                case 21:
                    if (position < 2) {
                        convertView.setEnabled(false);
                    }
                    break;
                case 22:
                    if (position < 3) {
                        convertView.setEnabled(false);
                    }

                    break;
                case 23:
                    if (position < 4) {
                        convertView.setEnabled(false);
                    }

                    break;
            }
        }


        // The selection check comes first, so a selected slot shows the pressed drawable even when
        // the block above disabled it.
        if (selectedPosition == position) {
            holder.getDateText().setTextColor(Color.WHITE);
            holder.getLayout().setBackgroundDrawable(drawableDown);
        } else if (!convertView.isEnabled()) {
            holder.getDateText().setTextColor(Color.WHITE);
            holder.getLayout().setBackgroundDrawable(drawableDisable);
        } else {
            holder.getDateText().setTextColor(Color.BLACK);
            holder.getLayout().setBackgroundDrawable(drawableUp);
        }

        // Only applies when selectedPosition is negative. With defaultFirstSelected, slot 0 is
        // highlighted whatever latestHour is. Otherwise the slot matching latestHour is
        // highlighted, for example 22 highlights position 3 ("22:00"), which is the first slot
        // still enabled. This repaints the cell but changes neither selectedPosition nor the
        // enabled state.
        if (selectedPosition < 0) {
            if (defaultFirstSelected) {
                if (position == 0) {
                    highlightItem(holder, drawableDown);
                }
            } else {
                switch (latestHour) {
                    case 18:
                        if (position == 0) {
                            highlightItem(holder, drawableDown);
                        }
                        break;
                    case 20:
                        if (position == 1) {
                            highlightItem(holder, drawableDown);
                        }
                        break;
                    case 21:
                        if (position == 2) {
                            highlightItem(holder, drawableDown);
                        }
                        break;
                    case 22:
                        if (position == 3) {
                            highlightItem(holder, drawableDown);
                        }
                        break;
                    case 23:
                        if (position == 4) {
                            highlightItem(holder, drawableDown);
                        }
                        break;
                }
            }
        }
        return convertView;
    }

    /**
     * Gives the same white text and pressed background as the selected branch above.
     */
    private void highlightItem(ViewHolder holder, Drawable drawableDown) {
        holder.getDateText().setTextColor(Color.WHITE);
        holder.getLayout().setBackgroundDrawable(drawableDown);
    }


    /**
     * Binds its two fields through ButterKnife in the constructor and is carried as the cell
     * view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.item_fill_order_latest_date_text)
        TextView itemFillOrderLatestDateText;
        @Bind(R.id.item_fill_order_latest_layout)
        LinearLayout itemFillOrderLatestLayout;

        public TextView getDateText() {
            return itemFillOrderLatestDateText;
        }

        public LinearLayout getLayout() {
            return itemFillOrderLatestLayout;
        }

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }


}
