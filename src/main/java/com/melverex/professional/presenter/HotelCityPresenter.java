/*
 * Holds the hotel city list and filters it as the user types, telling the view which cities to
 * show and whether to show a not-found text. The cities arrive through a StationEvent after
 * loadHotelCities or downloadHotelCities; until then, filtering returns without touching the view.
 * The class also serves as a SectionIndexer over the full list, mapping the first sort letter of
 * each city to list positions.
 */
package com.melverex.professional.presenter;

import android.text.TextUtils;
import android.widget.SectionIndexer;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.greendao.Station;
import com.melverex.professional.model.IStationModel;
import com.melverex.professional.model.event.StationEvent;
import com.melverex.professional.model.impl.StationModel;
import com.melverex.professional.view.IHotelCityView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HotelCityPresenter extends BasePresenter implements SectionIndexer {
    IHotelCityView view;
    private int cachedIndex = -1;
    IStationModel stationModel;
    /**
     * The full list from the last StationEvent; filtering never changes it. It is null until a
     * reply arrives.
     */
    List<Station> stations;

    public HotelCityPresenter(IHotelCityView view) {
        super(view);
        this.view = view;
        stationModel = new StationModel();
        addModel(stationModel);
    }

    /**
     * 按城市名称过滤
     *
     * @param filter
     */
    public void filterStations(String filter) {
        List<Station> result = new ArrayList<>();

        final boolean isSearch;
        // 空结果时为 true，否则与 isSearch 相同
        boolean searchMode = true;
        // 先判断用户输入的字符串是否为空，如果不为空， 遍历站名称；如果为空则使用全部城市
        if (TextUtils.isEmpty(filter)) {
            isSearch = false;
            // An empty filter shows every city in the non-search mode. Before the cities load,
            // it returns with no view update.
            if (stations == null) {
                return;
            }
            result = stations;
            view.hideNotFoundText();
        } else {
            isSearch = true;
            result.clear();
            if (stations == null) {
                return;
            } else {
                // A city matches when its name, quanPin or jianPin starts with the filter. Missing
                // fields count as empty strings, and the match is case-sensitive, so the filter
                // "sh" matches "shanghai" but not "Shanghai".
                for (Station station : stations) {
                    String stationName = station.getStationName();
                    String quanPin = station.getQuanPin();
                    String jianPin = station.getJianPin();
                    if (stationName == null) {
                        stationName = "";
                    }
                    if (quanPin == null) {
                        quanPin = "";
                    }
                    if (jianPin == null) {
                        jianPin = "";
                    }
                    if (stationName.startsWith(filter.toString())
                            || quanPin.startsWith(filter.toString())
                            || jianPin.startsWith(filter.toString())) {
                        result.add(station);
                    }
                }
            }
        }

        // An empty result always reports search mode as true, even for an empty filter on an empty
        // city list.
        if (result.size() == 0) {
            // 不显示任何城市
            view.showNotFoundText();
        } else {
            view.hideNotFoundText();
            searchMode = isSearch;
        }
        view.showCities(result, searchMode);
        // Scrolls to the top after every filter so the list starts at its first match.
        view.scrollToTop();
    }

    public void loadHotelCities(){
        stationModel.getHotelCityList();
    }

    /**
     * Only the download path shows progress; onHotelCity hides it after either reply.
     */
    public void downloadHotelCities() {
        view.showProgress();
        stationModel.downloadHotelCityList();
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // Compares the upper-cased first sort letter with section as a char code. For example,
        // section 66 ('B') finds the first city whose letters start with "b" or "B"; if none does,
        // the result is -1.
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
        // Returns the char code of the first sort letter, or 0 for a position past the end of the
        // list.
        return stations.size() <= position ? 0 : stations.get(position).getSortLetters().charAt(0);
    }

    @Subscribe
    public void onHotelCity(StationEvent event) {
        view.hideProgress();
        // The new list replaces the old one even when null, which makes later filtering return
        // early. A non-null list is shown in non-search mode.
        stations = event.getList();
        if (stations != null) {
            view.showCities(stations,false);
        }
    }
}
