/*
 * Runs the flight results screen. Each query reads the airports and date from PublicData, saves
 * the route to the shared recent-route map, shows loading, and calls FlightQueryModel with type 0.
 * The answer arrives as a FlightQueryEvent, and only type 0 events are handled; they store the
 * list in PublicData for the view to read. Day stepping moves the shared date and then repeats the
 * query, so the header and the results stay in step.
 */
package com.melverex.professional.presenter;

import android.text.TextUtils;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.model.IFlightQueryModel;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.model.entities.FlightQueryRecord;
import com.melverex.professional.model.event.FlightQueryEvent;
import com.melverex.professional.model.impl.FlightQueryModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.LRULinkedHashMap;
import com.melverex.professional.view.IFlightQueryView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryPresenter extends BasePresenter {
    IFlightQueryView view = null;
    IFlightQueryModel queryModel = null;
    /**
     * Reloaded from PublicData on every save rather than kept across calls.
     */
    LRULinkedHashMap<String, FlightQueryRecord> queryRecords;

    public FlightQueryPresenter(IFlightQueryView view) {
        super(view);
        this.view = view;
        queryModel = new FlightQueryModel();
        addModel(queryModel);
    }

    /**
     * 保存查询记录
     * @param departureAirport
     * @param arrivalAirport
     */
    private void saveQueryRecord(Airport departureAirport, Airport arrivalAirport) {
        // Unlike the home form, this overwrites an existing key in place without removing it
        // first.
        queryRecords = PublicData.getInstance().getFlightQueryRecords();
        String key = departureAirport.getCityname() + "-" + arrivalAirport.getCityname();
        if (!TextUtils.isEmpty(key)) {
            queryRecords.put(key, new FlightQueryRecord(departureAirport, arrivalAirport));
        }
        PublicData.getInstance().setFlightQueryRecords(queryRecords);
    }

    /**
     * previousDay shifts the shared date before refreshQuery runs, so both the header and the new
     * query see the new day.
     */
    public void selectPreviousDay() {
        PublicData.getInstance().previousDay();
        refreshQuery();
    }

    public void selectNextDay() {
        PublicData.getInstance().nextDay();
        refreshQuery();
    }

    /**
     * 刷新
     */
    public void refreshQuery() {
        // The header is drawn first and the request sent second, so the route and date shown match
        // the ones queried.
        view.showDateAndRoute();
        queryFlights();
    }

    /**
     * 查询机票信息
     */
    public void queryFlights() {
        Airport departureAirport = PublicData.getInstance().getDepartureAirport();
        Airport arrivalAirport = PublicData.getInstance().getArrivalAirport();
        if (departureAirport == null) {
            CommonUtils.showInfo("请选择出发地");
        } else if (arrivalAirport == null) {
            CommonUtils.showInfo("请选择到达地");
        } else {
            // The route is saved before the request, so it is recorded even if the query later
            // fails or returns nothing.
            this.saveQueryRecord(departureAirport, arrivalAirport);
            view.showLoading();

            queryModel.query(departureAirport, arrivalAirport,
                    PublicData.getInstance().getSelectedDate(), 0);
        }
    }

    // 机票查询
    @Subscribe
    public void onFlightEvent(FlightQueryEvent event) {
        // Type 0 matches the value passed to query above. Events of other types pass through
        // without changing the loading state.
        if(event.getType()==0) {
            view.hideLoading();
            List<Flight> list = event.getList();
            // A null list is stored as an empty one, so showFlights always finds a list rather
            // than null.
            if (list == null) {
                list = new ArrayList<Flight>();
            }
            PublicData.getInstance().setFlightList(list);
            view.showFlights();
        }
    }
}
