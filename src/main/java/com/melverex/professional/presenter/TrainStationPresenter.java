/*
 * Supplies the station picker. Stations come through the station model's loadStations or
 * fetchStations, and onTrainStation keeps the list it receives, which is then filtered as the user
 * types. The class also acts as the list's SectionIndexer, mapping letter sections to positions by
 * each station's sort letters.
 */
package com.melverex.professional.presenter;

import android.text.TextUtils;
import android.widget.SectionIndexer;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.ITrainStationModel;
import com.melverex.professional.model.event.TrainStationEvent;
import com.melverex.professional.model.impl.TrainStationModel;
import com.melverex.professional.view.ITrainStationView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TrainStationPresenter extends BasePresenter implements SectionIndexer {

    ITrainStationModel trainStationModel;
    ITrainStationView trainStationView;
    /**
     * Stays null until the first TrainStationEvent; filtering before then does nothing and indexing throws.
     */
    List<TrainStation> stations;
    private int selectedIndex = -1;

    public TrainStationPresenter(ITrainStationView trainStationView) {
        super(trainStationView);
        this.trainStationView = trainStationView;
        this.trainStationModel = new TrainStationModel();
        addModel(trainStationModel);
    }

    public void loadStations() {
        // Shows no loading indicator, unlike requestStations, which relies on onTrainStation to
        // hide the one it shows.
        trainStationModel.loadStations();
    }

    public void requestStations() {
        trainStationView.showLoading();
        trainStationModel.fetchStations();
    }

    public void filterData(String filterStr) {
        if (stations == null) {
            return;
        }
        List<TrainStation> filterDataList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query passes the full station list itself to the view, not a copy.
            filterDataList = stations;
            trainStationView.hideNotFoundText();
        } else {
            filterDataList.clear();
            for (TrainStation station : stations) {
                String name = station.getStationName();
                String quanPin = station.getQuanPin();
                String jianPin = station.getJianPin();
                // A station matches when its name, quanPin or jianPin starts with the query.
                // startsWith is case-sensitive, so "bj" does not match a jianPin of "BJ".
                if (name.startsWith(filterStr.toString()) || quanPin.startsWith(filterStr.toString())
                        || jianPin.startsWith(filterStr.toString())) {
                    filterDataList.add(station);
                }
            }
        }
        // The view gets the result first; then the not-found text is toggled by whether the result
        // is empty, and the list is scrolled to the top.
        trainStationView.updateTrainStationList(filterDataList);
        if (filterDataList.size() == 0) {
            trainStationView.showNotFoundText();
        } else {
            trainStationView.hideNotFoundText();
        }
        trainStationView.scrollToTop();
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied; the two lookups below work on letter char codes
        // instead.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first station whose upper-cased first sort letter equals the section as a
        // char code, or -1 when none does. For example, section 66 matches a sort string starting
        // with "b" or "B".
        for (int i = 0; i < stations.size(); i++) {
            String sortStr = stations.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions past the end give section 0. Otherwise the result is the first sort letter's
        // char code as stored, for example 65 for "A".
        return stations.size() <= position ? 0 : stations.get(position).getSortLetters().charAt(0);
    }

    @Subscribe
    public void onTrainStation(TrainStationEvent event) {
        trainStationView.hideLoading();
        // The list is replaced even when the event carries null, which makes later filtering do
        // nothing again.
        this.stations = event.getList();
        if (stations != null) {
            trainStationView.updateTrainStationList(stations);
        }
    }
}
