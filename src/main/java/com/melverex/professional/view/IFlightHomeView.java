/*
 * Flight home callbacks: recent queries come in an LRULinkedHashMap of at most five, plus date,
 * airport and query-tracking hooks.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.FlightQueryRecord;
import com.melverex.professional.utils.LRULinkedHashMap;

public interface IFlightHomeView extends BaseView {
    void showQueryRecords(LRULinkedHashMap<String, FlightQueryRecord> queryRecordsMap);

    void showDate();

    void showAirports();

    void trackQueryEvent();
}
