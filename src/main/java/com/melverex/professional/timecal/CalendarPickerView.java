package com.melverex.professional.timecal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 按月排列的日期选择列表：每个月一张七列的日历格，init(minDate, maxDate) 给出可选范围
 * （含 minDate 当天，不含 maxDate 当天），范围外的日子不可点。点选一天后回调 OnDateSelectedListener，
 * 原先选中的一天先收到 onDateUnselected。
 */
public class CalendarPickerView extends ListView {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");
    private static final int COLOR_WEEKEND = Color.parseColor("#F39800");
    private static final int COLOR_SELECTED = Color.parseColor("#0CDAAF");

    private final MonthAdapter adapter = new MonthAdapter();
    private Calendar minCal;
    private Calendar maxCal;
    private Calendar selectedCal;
    private int monthCount;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context) {
        super(context);
        setUp();
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setAdapter(adapter);
    }

    /**
     * 设定可选的日期范围并回到第一个月。
     */
    public void init(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        minCal = dayOf(minDate);
        maxCal = dayOf(maxDate);
        selectedCal = null;
        monthCount = (maxCal.get(Calendar.YEAR) - minCal.get(Calendar.YEAR)) * 12
                + maxCal.get(Calendar.MONTH) - minCal.get(Calendar.MONTH) + 1;
        adapter.notifyDataSetChanged();
        setSelection(0);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public Date getSelectedDate() {
        return selectedCal == null ? null : selectedCal.getTime();
    }

    private static Calendar dayOf(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private boolean isSelectable(Calendar day) {
        return !day.before(minCal) && day.before(maxCal);
    }

    private void selectDay(Calendar day) {
        Calendar old = selectedCal;
        selectedCal = day;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            if (old != null && !old.equals(day)) {
                listener.onDateUnselected(old.getTime());
            }
            listener.onDateSelected(day.getTime());
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView cell(Context context, int height) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
        return text;
    }

    /**
     * 一个月：标题、星期行和六行日子格。
     */
    private final class MonthView extends LinearLayout {
        final TextView title;
        final TextView[] days = new TextView[42];

        MonthView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setPadding(0, 0, 0, dp(8));
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(COLOR_TEXT);
            title.setPadding(0, dp(10), 0, dp(6));
            addView(title);
            LinearLayout header = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                TextView week = cell(context, dp(28));
                week.setText(WEEK_DAYS[i]);
                week.setTextColor(i == 0 || i == 6 ? COLOR_WEEKEND : COLOR_TEXT);
                header.addView(week);
            }
            addView(header);
            for (int row = 0; row < 6; row++) {
                LinearLayout line = new LinearLayout(context);
                for (int col = 0; col < 7; col++) {
                    TextView day = cell(context, dp(44));
                    days[row * 7 + col] = day;
                    line.addView(day);
                }
                addView(line);
            }
        }

        void bind(int position) {
            Calendar month = (Calendar) minCal.clone();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, position);
            title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < days.length; i++) {
                TextView day = days[i];
                int dayOfMonth = i - offset + 1;
                // 最后一行全空时整行收起
                if (i % 7 == 0) {
                    ((View) day.getParent()).setVisibility(dayOfMonth > length ? GONE : VISIBLE);
                }
                day.setOnClickListener(null);
                day.setBackgroundColor(Color.TRANSPARENT);
                if (dayOfMonth < 1 || dayOfMonth > length) {
                    day.setText("");
                    day.setEnabled(false);
                    day.setClickable(false);
                    continue;
                }
                final Calendar date = (Calendar) month.clone();
                date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                boolean selectable = isSelectable(date);
                day.setText(String.valueOf(dayOfMonth));
                day.setEnabled(selectable);
                if (date.equals(selectedCal)) {
                    day.setBackgroundColor(COLOR_SELECTED);
                    day.setTextColor(Color.WHITE);
                } else if (!selectable) {
                    day.setTextColor(COLOR_DISABLED);
                } else {
                    day.setTextColor(i % 7 == 0 || i % 7 == 6 ? COLOR_WEEKEND : COLOR_TEXT);
                }
                if (selectable) {
                    day.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectDay(date);
                        }
                    });
                } else {
                    day.setClickable(false);
                }
            }
        }
    }

    private final class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(parent.getContext());
            view.bind(position);
            return view;
        }
    }
}
