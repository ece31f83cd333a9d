/*
 * Drives the flight search form. It reads the chosen airports, the date and the recent routes from
 * the PublicData singleton, asks the view to redraw them, and opens either the airport picker or
 * the results screen. loadQueryRecords should run before submitSearch, because it caches the
 * shared recent-route map in a field that submitSearch updates and writes back. Airport choice
 * works by setting a departure or arrival flag in PublicData before starting AirportActivity, so
 * the picker knows which end to fill.
 */
package com.melverex.professional.presenter;

import android.text.TextUtils;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.IUserModel;
import com.melverex.professional.model.entities.FlightQueryRecord;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.model.impl.UserModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.LRULinkedHashMap;
import com.melverex.professional.view.IFlightHomeView;
import com.melverex.professional.view.impl.AirportActivity;
import com.melverex.professional.view.impl.FlightQueryActivity;

import java.util.Calendar;

public class FlightHomePresenter extends BasePresenter {
    private IFlightHomeView view;
    private IUserModel userModel;
    private IOtherModel otherModel;

    /**
     * Reference to the recent-route map held in PublicData, keyed "departure city-arrival city".
     * It stays null until loadQueryRecords runs, and while it is null submitSearch skips record
     * keeping.
     */
    private LRULinkedHashMap<String, FlightQueryRecord> flightQueryRecords;

    public FlightHomePresenter(IFlightHomeView view) {
        super(view);
        this.view = view;
        userModel = new UserModel();
        addModel(userModel);

        otherModel = new OtherModel();
        addModel(otherModel);
    }

    /**
     * Redraws the date and airports first, then fetches and shows the stored routes; the field is
     * set only here.
     */
    public void loadQueryRecords() {
        view.showDate();

        view.showAirports();
        this.flightQueryRecords = PublicData.getInstance().getFlightQueryRecords();
        view.showQueryRecords(flightQueryRecords);
    }



    /**
     * 提交查询
     */
    public void submitSearch() {
        Airport departureAirport = PublicData.getInstance().getDepartureAirport();
        Airport arrivalAirport = PublicData.getInstance().getArrivalAirport();
        Calendar today = Calendar.getInstance();
        Calendar seletedDate = PublicData.getInstance().getCalendar();
        // Checks run in the order departure, arrival, date. Only the first failure is shown, and
        // nothing is saved or opened.
        if (departureAirport == null) {
            CommonUtils.showInfo("请选择出发地");
        } else if (arrivalAirport == null) {
            CommonUtils.showInfo("请选择目的地");
        } else if (CommonUtils.isBeforeDay(seletedDate, today)) {
            CommonUtils.showInfo("不能选择今天之前的日期");
        } else {
            if (flightQueryRecords != null) {
                // A route from city "A" to city "B" gives the key "A-B", so two searches between
                // the same cities share one record and the latest airports replace the earlier
                // ones.
                String key = departureAirport.getCityname() +
                        "-" +
                        arrivalAirport.getCityname();
                if (!TextUtils.isEmpty(key)) {
                    // Removing before putting makes a repeated route a new entry instead of
                    // overwriting the old one in place.
                    if (flightQueryRecords.containsKey(key)) {
                        flightQueryRecords.remove(key);
                    }
                    flightQueryRecords.put(key, new FlightQueryRecord(departureAirport, arrivalAirport));
                }
                // Writes the map back so PublicData holds the updated routes before the results
                // screen opens.
                PublicData.getInstance().setFlightQueryRecords(flightQueryRecords);
            }
            // Tracking runs only after every check passes, just before FlightQueryActivity starts.
            view.trackQueryEvent();
            view.startActivity(FlightQueryActivity.class);
        }
    }

    public void chooseDepartureAirport() {
        PublicData.getInstance().setChoosingDeparture(true);
        view.startActivity(AirportActivity.class);
    }

    public void chooseArrivalAirport() {
        PublicData.getInstance().setChoosingDeparture(false);
        view.startActivity(AirportActivity.class);
    }

    /**
     * Clears the stored airport choice in PublicData, then redraws the airport fields to match.
     */
    public void resetSelection() {
        PublicData.getInstance().clearFlightSelection();
        view.showAirports();
    }
}
