/*
 * Train query screen contract: shows the chosen date, a date picker or the trains, and toggles
 * refreshing.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface ITrainQueryView extends BaseView {

    void showSelectedDate();

    void showTrains();

    void showDatePicker();

    void stopRefreshing();

    void startRefreshing();
}
