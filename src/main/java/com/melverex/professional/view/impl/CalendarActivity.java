package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.timecal.CalendarPickerView;
import com.syrotra.huochepiaotong.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker covering today through one year ahead. The chosen date becomes the hotel check-out
 * date or the travel date in shared state, depending on the date type.
 */
public class CalendarActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.content_calendar)
    CalendarPickerView contentCalendar;

    private int dateType = 0;

    @Override
    protected void initViews() {


        // The pick code set by HomeFragment (0 check-in, 1 check-out); -1 means none was set, so
        // the default 0 is kept. Anything other than 1 writes the travel date.
        if (-1 != PublicData.getInstance().getPickDateCode()) {
            dateType = PublicData.getInstance().getPickDateCode();
        }

        Date date = new Date();
        Calendar nextTowWeek = Calendar.getInstance();
        nextTowWeek.setTime(date);
        // The range end is one year after today, despite the variable name.
        nextTowWeek.add(Calendar.YEAR, 1);
        contentCalendar.init(date, nextTowWeek.getTime());

        contentCalendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                if (1 == dateType) {
                    PublicData.getInstance().setHotelCheckOutDate(date);
                } else {
                    PublicData.getInstance().setCalendarDate(date);
                }
                finish();
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
