/*
 * Drives the airport picker: it loads stations from the app cache, sorts them with
 * StationComparator and pushes the list to the view, then narrows that list as the user types.
 * Choosing an airport stores it in AppModel as either the departure or the arrival, based on the
 * model's current selection mode. A network fetch replaces the cached airports and their version,
 * then rebuilds the station list from the cache. The stations field is shared by loading,
 * filtering and the SectionIndexer lookups, so loadStations (run from start) has to fill it before
 * filtering or section queries.
 */
package com.melverex.app.category.flight.airport;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.SectionIndexer;

import com.melverex.app.pojo.Airport;
import com.melverex.app.pojo.AirportList;
import com.melverex.app.pojo.Station;
import com.melverex.app.pojo.comparator.StationComparator;
import com.melverex.app.pojo.enumeration.CacheKeyEnum;
import com.melverex.app.pojo.enumeration.StationTypeEnum;

import com.client.app.model.AppModel;
import com.client.app.category.flight.airport.AirportPresenterContract;
import com.client.app.category.flight.airport.AirportViewContract;
import com.client.app.data.CacheStore;
import com.client.app.network.subscriber.RequestSubscriber;
import com.client.app.network.subscriber.ResponseCallback;
import com.client.app.network.subscriber.UserRequestBuilder;
import com.client.app.service.FlightService;
import com.client.app.util.CacheUtil;
import com.client.app.util.RequestExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class AirportPresenter implements AirportPresenterContract, SectionIndexer {

    public final AirportViewContract view;
    /**
     * Sorted copy of the cached station list; it is null until loadStations runs.
     */
    public List<Station> stations;
    @Inject
    public AppModel appModel;
    @Inject
    public FlightService flightService;

    public AirportPresenter(@NonNull AirportViewContract view) {
        this.view = view;
        view.attach(this);
    }

    /**
     * Static entry point so the network callback can rebuild the list on the presenter that made
     * the request.
     */
    public static void reloadStations(AirportPresenter instance) {
        instance.loadStations();
    }

    @Override
    public void loadAirports() {
        // On success with a body, the airports and version go to the cache first, so the following
        // reload reads the new data; a null body leaves the cache and the list unchanged.
        RequestExecutor.execute(flightService.getAirports().compose(new UserRequestBuilder()), new RequestSubscriber(new ResponseCallback<AirportList>() {
            @Override
            public void onSuccess(AirportList airportList) {
                if (airportList != null) {
                    appModel.getCache().saveAirports(airportList.getList());
                    CacheUtil.put(CacheKeyEnum.AIRPORT_VERSION, airportList.getVersion());
                    reloadStations(AirportPresenter.this);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        }, view));
    }

    @Override
    public void chooseAirport(Airport station) {
        if (appModel.isArrivalSelection()) {
            appModel.setArrivalAirport(station);
        } else {
            appModel.setDepartureAirport(station);
        }
    }

    @Override
    public CacheStore getCache() {
        return appModel.getCache();
    }

    /**
     * Scans from the top for the first station whose upper-cased first sort letter equals the
     * section char code. For example, section 66 ('B') returns the index of the first entry
     * starting with 'b' or 'B', and -1 if no entry does.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < stations.size(); i++) {
            String sortStr = stations.get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position past the end maps to section 0 rather than throwing.
        if (stations.size() <= position)
            return 0;
        // Returns the raw char code of the first sort letter, which is not upper-cased here,
        // unlike in getPositionForSection.
        return (int) stations.get(position).getSortLetters().charAt(0);
    }


    @Override
    public void start() {
        view.init();
        loadStations();
    }

    @Override
    public void stop() {
        view.release();
    }

    @Override
    public void filterStations(String s) {
        List<Station> filter = new ArrayList<>();
        boolean flag = false;
        // An empty query shows the whole sorted list with the flag false.
        if (TextUtils.isEmpty(s)) {
            filter = this.stations;
            flag = false;
            view.showContent();
        } else {
            filter.clear();
            if (stations == null)
                return;
            for (Station station : stations) {
                String name = station.getStationName();
                String pinyin = station.getPinyin();
                String simplePinyin = station.getShortPinyin();
                // Matching is a case-sensitive prefix test on name, pinyin or short pinyin. For
                // example, "be" matches pinyin "beijing" but not "Beijing".
                if (name.startsWith(s) || pinyin.startsWith(s) || simplePinyin.startsWith(s)) {
                    filter.add(station);
                    flag = true;
                }
            }
        }
        // An empty result shows the empty state and forces the flag true, even when the query was
        // blank and the list had no entries.
        if (filter.size() == 0) {
            view.showEmpty();
            flag = true;
        } else {
            view.showContent();
        }
        //更新listview
        view.showStations(filter, flag);
        view.refresh();

    }

    public final void loadStations() {
        // Copying into a new ArrayList lets the sort below reorder this list without reordering
        // the list the cache returned.
        this.stations = new ArrayList<>(appModel.getCache().getStations(StationTypeEnum.ALL_LIST));
        Comparator cmp = new StationComparator();
        Collections.sort(stations, cmp);
        view.showStations(stations, false);
    }

    @Override
    public void saveAirport(Airport station) {
        if (station != null) {
            // Any RECORD-type entry with the same id is removed before the airport is added to the
            // cache.
            appModel.getCache().removeStation(station.getId(), StationTypeEnum.RECORD);
            appModel.getCache().addAirport(station);
        }
    }

    @Override
    public Object[] getSections() {
        // Returns no section objects; the index lookups above work on char codes instead.
        return new Object[0];
    }
}
