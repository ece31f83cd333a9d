/*
 * Holds the station list for the airport picker, filters it by search text and maps index letters
 * to list positions as a SectionIndexer. The list arrives only in onAirport, the bus reply to
 * queryAirportList or refreshAirportList, so filtering and section lookups need that reply to have
 * arrived first.
 */
package com.melverex.professional.presenter;

import android.text.TextUtils;
import android.widget.SectionIndexer;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.greendao.Station;
import com.melverex.professional.model.IStationModel;
import com.melverex.professional.model.event.StationEvent;
import com.melverex.professional.model.impl.StationModel;
import com.melverex.professional.view.IAirportView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AirportPresenter extends BasePresenter implements SectionIndexer {

    private int lastSectionPosition = -1;
    List<Station> stations;
    IAirportView airportView;
    IStationModel stationModel;

    public AirportPresenter(IAirportView iAirportView) {
        super(iAirportView);
        airportView = iAirportView;
        stationModel = new StationModel();
        addModel(stationModel);
    }

    public void filterStations(String string) {
        //如果搜索为空的话  就显示全部的车站
        // 并且把那个~没找到~的布局提示给影藏了
        boolean isSearch = true;
        boolean isFiltered = false;
        List<Station> filterStations = new ArrayList<>();
        // Empty text shows the held list itself, not a copy; isSearch then becomes false below
        // unless that list is empty.
        if (TextUtils.isEmpty(string)) {
            filterStations = stations;
            airportView.hideNotFoundText();
        } else {
            filterStations.clear();
            //  遍历所有的车站
            for (Station station : stations) {
                //拿到城市字段
                String cityName = station.getStationName();
                //拿到全拼
                String quanPinYin = station.getQuanPin();
                //拿到缩写
                String jianPinYin = station.getJianPin();
                // Null names or pinyin become empty strings so startsWith cannot throw; an empty
                // field then matches no non-empty query.
                if (cityName == null) cityName = "";
                if (quanPinYin == null) quanPinYin = "";
                if (jianPinYin == null) jianPinYin = "";
                //如果搜索到,则进行添加
                if (cityName.startsWith(string.toString()) || quanPinYin.startsWith(string
                        .toString()) || jianPinYin.startsWith(string.toString())) {
                    filterStations.add(station);
                }
            }
            isFiltered = true;
        }
        // 没找到的话 显示~没找到~的提示, 并按搜索结果显示
        if (filterStations.size() == 0) {
            airportView.showNotFoundText();
        } else {
            //如果找到的话  就显示
            airportView.hideNotFoundText();
            isSearch = isFiltered;
        }
        airportView.showStations(filterStations, isSearch);
        airportView.scrollToTop();
    }

    public void queryAirportList() {
        stationModel.getAirportList();
    }

    public void refreshAirportList() {
        // The progress shown here is hidden by onAirport whatever list that event carries.
        airportView.showProgress();
        stationModel.downloadAirportList();
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first station whose upper-cased first sort letter equals the section
        // code: section 'B' returns the first station sorted under "b" or "B", and -1 when none.
        for (int i = 0; i < stations.size(); i++) {
            //  拿到字母
            String sortString = stations.get(i).getSortLetters();
            //        将字母转为大写 , 拿到第一位   做匹配
            char firstChar = sortString.toUpperCase().charAt(0);
            if (firstChar == section) {
                //如果有相同的 则返回
                return i;
            }
        }
        //没有相同的 就返回-1
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions past the end map to section 0; otherwise the first sort letter is returned as
        // its char code without upper-casing.
        if (stations.size() <= position) {
            return 0;
        }
        //得到缩写的地方   第零个
        return stations.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }


    /**
     * Replaces the station list, then hides loading even when the list is null; a null list (a
     * sync that failed or found the list up to date) leaves the old list and display in place.
     */
    @Subscribe
    public void onAirport(StationEvent event) {
        airportView.hideProgress();
        if (event.getList() != null) {
            stations = event.getList();
            airportView.showStations(stations, false);
        }
    }
}
