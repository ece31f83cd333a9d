/*
 * Train home callbacks: recent queries come in an LRULinkedHashMap of at most five, plus hooks to
 * track the query click and show the date and stations.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.TrainQueryRecord;
import com.melverex.professional.utils.LRULinkedHashMap;

public interface ITrainHomeView extends BaseView {

    void showQueryRecords(LRULinkedHashMap<String, TrainQueryRecord> queryRecordsMap);

    void trackQueryClick();

    void showSelectedDate();

    void showStations();
}
