/*
 * Train detail screen contract: toggles a refresh indicator, shows the chosen date or a date
 * picker, and displays the train and its stopover list.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.TrainNoItem;

import java.util.List;

public interface ITrainDetailView extends BaseView {
    void startRefreshing();

    void stopRefreshing();

    void showSelectedDate();

    void showDatePicker();

    void showTrain();

    void showStopovers(List<TrainNoItem> items);
}
