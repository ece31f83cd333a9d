/*
 * Station search screen contract: replaces the shown station list, scrolls it to the top, and
 * shows or hides a not-found message.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.greendao.TrainStation;

import java.util.List;

public interface ITrainStationView extends BaseView {
    void hideNotFoundText();

    void showNotFoundText();

    void scrollToTop();

    void updateTrainStationList(List<TrainStation> trainStationList);
}
