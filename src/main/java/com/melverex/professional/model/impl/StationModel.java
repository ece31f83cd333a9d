/*
 * Supplies sorted lists of train stations, airports and hotel cities. It downloads them, stores
 * them through greenDAO as rows of type 3 and caches them in static lists shared by all instances.
 * The train and airport downloads give each item a sort letter from its pinyin, sort with
 * StationComparator and replace the stored rows, then post a copy in a StationEvent. The get
 * methods fill an empty cache from the database and post a copy the same way. All three kinds
 * arrive as the same StationEvent type, and failures post it with null.
 */
package com.melverex.professional.model.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.core.StationComparator;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.greendao.AirportDao;
import com.melverex.professional.greendao.HotelCity;
import com.melverex.professional.greendao.HotelCityDao;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.greendao.TrainStationDao;
import com.melverex.professional.model.IStationModel;
import com.melverex.professional.model.entities.AirportList;
import com.melverex.professional.model.entities.HotelProvinceList;
import com.melverex.professional.model.event.StationEvent;
import com.melverex.professional.model.response.AirportListResponse;
import com.melverex.professional.model.response.HotelLocationResponse;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.utils.NewLyRequestManager;
import com.melverex.professional.utils.NewUrlParamUtils;
import com.melverex.professional.utils.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StationModel implements IStationModel {

    /**
     * The caches are static, so every StationModel instance shares them. Downloads overwrite them,
     * and the get methods reload them from the database only while they are null or empty.
     */
    static List<TrainStation> trainStationList = null;
    static List<Airport> airportList = null;
    static List<HotelCity> hotelCityList = null;
    /**
     * Orders each list both after download and after every database read, since the queries here
     * set no order.
     */
    StationComparator stationComparator = new StationComparator();


    /**
     * Turns a station id field into a long, returning 0 instead of throwing: "123" gives 123,
     * while "", "12a" or null give 0, because Long.parseLong throws NumberFormatException for
     * each.
     */
    private long parseLong(String str) {
        long v;
        try {
            v = Long.parseLong(str);
        } catch (NumberFormatException e) {
            v = 0;
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Downloads the railway station script as a plain GET with no signed parameters. The shape
     * check is strict: the text must contain exactly two single quotes, so that split yields three
     * parts, and each entry must have exactly six fields. Entries of any other shape are dropped
     * silently. A wrong overall shape shows a parse-error notice and posts null.
     */
    @Override
    public void downloadTrainStationList() {
        StringRequest stringRequest = new StringRequest("https://kyfw.12306.cn/otn/resources/js/framework/station_name.js",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        VolleyLog.v("Response:%s", response);
                        // The station data sits between single quotes; entries are separated by '@', fields by '|'
                        String[] res1 = response.split("'");
                        if (res1 != null && res1.length == 3) {
                            String[] res2 = res1[1].split("@");
                            if (res2 != null && res2.length != 0) {
                                List<TrainStation> results = new ArrayList<TrainStation>();
                                for (String res3 : res2) {
                                    // An empty piece, such as the one before a leading @, is
                                    // skipped.
                                    if (res3 != null && res3.length() > 0) {
                                        String[] res4 = res3.split("\\|");
                                        // Fields map in order to name, stationName, stationCode,
                                        // quanPin, jianPin and stationId. So "a|b|c|d|e|7" gives
                                        // stationId 7, while "a|b|c|d|e|x" still yields a station
                                        // with stationId 0.
                                        if (res4 != null && res4.length == 6) {
                                            TrainStation station = new TrainStation();
                                            station.setName(res4[0]);
                                            station.setStationName(res4[1]);
                                            station.setStationCode(res4[2]);
                                            station.setQuanPin(res4[3]);
                                            station.setJianPin(res4[4]);
                                            station.setStationId(parseLong(res4[5]));
                                            // Type 3 is the value every query and delete in this
                                            // class filters on, so rows of any other type are left
                                            // untouched.
                                            station.setType(3);
                                            String pinyin = station.getQuanPin();
                                            // The sort letter is the upper-cased first letter of
                                            // quanPin: "xian" gives "X", while a leading digit or
                                            // other non A–Z character gives "#".
                                            String sortString = pinyin.substring(0, 1).toUpperCase();
                                            if (sortString.matches("[A-Z]")) {
                                                station.setSortLetters(sortString);
                                            } else {
                                                station.setSortLetters("#");
                                            }
                                            results.add(station);
                                        }
                                    }
                                }
                                Collections.sort(results, stationComparator);
                                TrainStationDao trainStationDao = DatabaseManager.getInstance().getDaoSession().getTrainStationDao();
                                Log.d("professional", "delete begin");
                                // Earlier type-3 rows are deleted first so the table afterwards
                                // holds only this download. The delete runs in SQL without
                                // detaching entities already held by the DAO session, and it runs
                                // separately from the insert transaction below.
                                trainStationDao.queryBuilder().where(TrainStationDao.Properties.Type.eq(3)).buildDelete()
                                        .executeDeleteWithoutDetachingEntities();
                                Log.d("professional", "delete end");
                                Log.d("professional", "insert begin");
                                trainStationDao.insertInTx(results);
                                Log.d("professional", "insert end");
                                trainStationList = results;
                                // The cache keeps the list itself while the event carries a
                                // shallow copy, so a subscriber that adds or removes items does
                                // not change the cache.
                                List<TrainStation> list = new ArrayList<>(trainStationList);
                                BusProvider.getInstance().post(new StationEvent(list));
                            } else {
                                CommonUtils.showInfo("解析错误");
                                BusProvider.getInstance().post(new StationEvent(null));
                            }
                        } else {
                            CommonUtils.showInfo("解析错误");
                            BusProvider.getInstance().post(new StationEvent(null));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure shows a connection-failed notice rather than the blank
                        // toast the other downloads use, then posts null.
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showInfo("网络连接失败");
                        BusProvider.getInstance().post(new StationEvent(null));
                    }
                });
        RequestManager.getInstance().enqueue(stringRequest, this);
    }

    /**
     * Downloads the airport list and writes it only when the server's version is newer than the
     * one saved in PublicData. With 5 saved and 6 from the server, the type-3 rows and the cache
     * are replaced and 6 is saved. With 5 from the server, nothing is written. A version that is
     * not newer, a null or empty list, a parse failure or a bad code all end in a null
     * StationEvent. So a null here does not by itself mean the download failed.
     */
    @Override
    public void downloadAirportList() {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.sign(null);
        StringRequest stringRequest = new StringRequest("http://api.flight.ticketapp.example/index.php?r=leyoucity/city_list"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                AirportListResponse stationResponse = JSON.parseObject(response, new TypeReference<AirportListResponse>() {
                                });
                                if (stationResponse != null) {
                                    if (stationResponse.getCode() == 200) {
                                        AirportList stationList = stationResponse.getData();
                                        if (stationList != null && PublicData.getInstance().getAirportVersion() < stationList.getVersion()) {
                                            List<Airport> airports = stationList.getList();
                                            if (airports != null && airports.size() > 0) {
                                                for (Airport airport : airports) {
                                                    if (airport != null) {
                                                        airport.setType(3);
                                                        String pinyin = airport.getPinyin();
                                                        String sortString = pinyin.substring(0, 1).toUpperCase();
                                                        // 正则表达式，判断首字母是否是英文字母
                                                        if (sortString.matches("[A-Z]")) {
                                                            airport.setSortLetters(sortString);
                                                        } else {
                                                            airport.setSortLetters("#");
                                                        }
                                                    }
                                                }
                                                Collections.sort(airports, stationComparator);
                                                AirportDao airportDao = DatabaseManager.getInstance().getDaoSession().getAirportDao();
                                                Log.d("professional", "delete begin");
                                                airportDao.queryBuilder().where(AirportDao.Properties.Type.eq(3)).buildDelete().executeDeleteWithoutDetachingEntities();
                                                Log.d("professional", "delete end");
                                                Log.d("professional", "insert begin");
                                                airportDao.insertInTx(airports);
                                                Log.d("professional", "insert end");
                                                airportList = airports;
                                                List<Airport> list = new ArrayList<>(airportList);
                                                // The version is saved only after the delete and
                                                // insert complete; if either throws, the catch
                                                // leaves the old version, so the next call downloads
                                                // again.
                                                PublicData.getInstance().setAirportVersion(stationList.getVersion());
                                                BusProvider.getInstance().post(new StationEvent(list));
                                                return;
                                            }
                                        }
                                    } else {
                                        CommonUtils.showResponseError(stationResponse);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                VolleyLog.e("Error: ", e.getMessage());
                            }
                            BusProvider.getInstance().post(new StationEvent(null));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new StationEvent(null));
                    }
                });
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Downloads hotel provinces by POST and hands them to CommonUtils.saveHotelCities rather than
     * writing rows here. The event then comes from getHotelCityList rereading the table. A non-200
     * code posts null without showing the server message. Any exception inside the try, including
     * one from a null parse result, also ends in the null event.
     */
    @Override
    public void downloadHotelCityList() {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.sign(null);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://api.hotel.ticketapp.example/index.php?r=client/get_location_list"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                HotelLocationResponse hotelLocationResponse = JSON.parseObject(response, HotelLocationResponse.class);
                                if (hotelLocationResponse.getCode() == 200) {
                                    HotelProvinceList provinceList = hotelLocationResponse.getData();
                                    if (provinceList != null) {
                                        CommonUtils.saveHotelCities(provinceList);
                                        // Clearing the cache forces getHotelCityList to query the
                                        // database again; without it the old cached list would be
                                        // posted instead of the newly saved cities.
                                        hotelCityList = null;
                                        getHotelCityList();
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                VolleyLog.e("Error: ", e.getMessage());
                            }
                            BusProvider.getInstance().post(new StationEvent(null));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new StationEvent(null));
                    }
                });
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Posts the cached train stations, loading type-3 rows from the database on first use and
     * reading it on the calling thread. An empty cache counts as unloaded. With an empty table,
     * every call therefore queries again and posts an empty list, not null.
     */
    @Override
    public void getTrainStationList() {
        if (trainStationList == null || trainStationList.size() == 0) {
            trainStationList = DatabaseManager.getInstance().getDaoSession().getTrainStationDao().queryBuilder().where(TrainStationDao.Properties.Type.eq(3)).list();
            Collections.sort(trainStationList, stationComparator);
        }
        List<TrainStation> list = new ArrayList<>(trainStationList);
        BusProvider.getInstance().post(new StationEvent(list));
    }

    /**
     * Same lazy load for HotelCity rows; downloadHotelCityList clears this cache and calls this
     * method to publish what was just saved.
     */
    @Override
    public void getHotelCityList() {
        if (hotelCityList == null || hotelCityList.size() == 0) {
            hotelCityList = DatabaseManager.getInstance().getDaoSession().getHotelCityDao().queryBuilder().where(HotelCityDao.Properties.Type.eq(3)).list();
            Collections.sort(hotelCityList, stationComparator);
        }
        List<HotelCity> list = new ArrayList<>(hotelCityList);
        BusProvider.getInstance().post(new StationEvent(list));
    }

    /**
     * Same lazy load for Airport rows. downloadAirportList fills the cache directly, so this reads
     * the database only when no newer download has run or the cache is still empty.
     */
    @Override
    public void getAirportList() {
        if (airportList == null || airportList.size() == 0) {
            airportList = DatabaseManager.getInstance().getDaoSession().getAirportDao().queryBuilder().where(AirportDao.Properties.Type.eq(3)).list();
            Collections.sort(airportList, stationComparator);
        }
        List<Airport> list = new ArrayList<>(airportList);
        BusProvider.getInstance().post(new StationEvent(list));
    }

}
