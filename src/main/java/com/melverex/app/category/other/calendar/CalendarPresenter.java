/*
 * Presenter for a calendar screen that registers itself with its view and passes every date change
 * and calendar lookup straight to the shared app model.
 */
package com.melverex.app.category.other.calendar;

import android.support.annotation.NonNull;

import lib.shared.core.model.AppModel;
import lib.shared.core.ui.contract.calendar.CalendarContract;

import java.util.Calendar;
import java.util.Date;

public class CalendarPresenter implements CalendarContract.Presenter {
    public final CalendarContract.View view;

    public AppModel appModel;

    public CalendarPresenter(@NonNull CalendarContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void setDate(Date date) {
        // appModel is a public field assigned outside the constructor, and it must be set before
        // any date call.
        appModel.setDate(date);
    }

    @Override
    public Calendar getCalendar() {
        return appModel.getCalendar();
    }

    @Override
    public void destroy() {
        view.release();
    }

    @Override
    public void setStartDate(Date date) {
        appModel.setStartDate(date);
    }

    @Override
    public void setEndDate(Date date) {
        appModel.setEndDate(date);
    }
}
