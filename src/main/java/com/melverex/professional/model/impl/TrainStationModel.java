/*
 * Keeps the train station list in a static cache that every instance shares, filling it either
 * from the local greenDAO table or from a script file downloaded from the server, and posts it as
 * a TrainStationEvent. loadStations reads the table only when the cache is null or empty and sorts
 * the rows with TrainStationComparator. fetchStations parses the downloaded text into stations,
 * replaces every row in the table, and then stores the list in the cache, so later loadStations
 * calls return it without a database read. Parse and network failures post an event holding null.
 */
package com.melverex.professional.model.impl;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.core.TrainStationComparator;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.greendao.TrainStationDao;
import com.melverex.professional.model.ITrainStationModel;
import com.melverex.professional.model.event.TrainStationEvent;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.utils.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 车站信息业务层
 */
public class TrainStationModel implements ITrainStationModel {
    //上次加载结果
    static List<TrainStation> stationList = null;
    //车站排序规则
    TrainStationComparator stationComparator = new TrainStationComparator();

    //解析车站编号,失败时返回0
    final long parseStationId(String value) {
        // A value that is not a number gives 0, so the station is kept with id 0 instead of being
        // dropped.
        long result = 0;
        try {
            result = Long.parseLong(value);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return result;
    }

    //加载车站信息
    @Override
    public void loadStations() {
        // An empty cache counts as unloaded, so an empty table is queried again on every call.
        if (stationList == null || stationList.size() == 0) {
            //数据库查询结果
            stationList = DatabaseManager.getInstance().getDaoSession().getTrainStationDao().loadAll();
            //按首字母排序
            Collections.sort(stationList, stationComparator);

        }
        //通过otto发布事件
        BusProvider.getInstance().post(new TrainStationEvent(stationList));
    }

    //更新车站信息
    @Override
    public void fetchStations() {
        //请求服务器获得车站信息
        StringRequest stationRequest = new StringRequest("https://kyfw.12306.cn/otn/resources/js/framework/station_name.js", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                //解析请求数据
                String[] stationSrr = response.split("'");
                if (stationSrr != null && stationSrr.length == 3) {
                    // Records are separated by '@'; a leading '@' yields an empty first piece,
                    // which the length check below skips.
                    String[] stations = stationSrr[1].split("@");
                    if (stations != null && stations.length != 0) {
                        //请求结果
                        List<TrainStation> results = new ArrayList<TrainStation>();
                        //逐一解析车站信息
                        for (String station : stations) {
                            if (station != null && station.length() > 0) {
                                // The pipe is escaped because split takes a regex; any record that
                                // does not have exactly six fields is skipped without a message.
                                String[] member = station.split("\\|");
                                if (member != null && member.length == 6) {
                                    TrainStation result = new TrainStation();
                                    result.setName(member[0]);
                                    result.setStationName(member[1]);
                                    result.setStationCode(member[2]);
                                    result.setQuanPin(member[3]);
                                    result.setJianPin(member[4]);
                                    result.setStationId(parseStationId(member[5]));
                                    //设置首字母的字段
                                    String pinyin = result.getQuanPin();
                                    // The sort letter comes from the first character of the full
                                    // pinyin: "beijing" gives "B", and anything outside A-Z gives
                                    // "#".
                                    String sortString = pinyin.substring(0, 1).toUpperCase();
                                    if (sortString.matches("[A-Z]")) {
                                        result.setSortLetters(sortString);
                                    } else {
                                        result.setSortLetters("#");
                                    }
                                    results.add(result);
                                }
                            }
                        }
                        //排序
                        Collections.sort(results, stationComparator);
                        //更新数据库
                        TrainStationDao dao = DatabaseManager.getInstance().getDaoSession().getTrainStationDao();
                        Log.d("professional", "delete begin");
                        // The table is cleared first, so the download replaces the old rows rather
                        // than merging with them.
                        dao.deleteAll();
                        Log.d("professional", "delete end");
                        Log.d("professional", "insert begin");
                        dao.insertInTx(results);
                        Log.d("professional", "insert end");
                        //缓存结果
                        stationList = results;
                        //通过otto发布事件
                        BusProvider.getInstance().post(new TrainStationEvent(stationList));
                        return;
                    } else {
                        // Both parse-failure branches show a message and then fall through to the
                        // null event.
                        CommonUtils.showInfo("解析错误");
                    }
                } else {
                    CommonUtils.showInfo("解析错误");
                }
                //解析错误
                //通过otto发布事件
                BusProvider.getInstance().post(new TrainStationEvent(null));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                CommonUtils.showInfo("网络连接失败");
                //请求失败
                BusProvider.getInstance().post(new TrainStationEvent(null));
            }
        });
        //通过singleton请求队列执行请求
        RequestManager.getInstance().addRequest(stationRequest);
    }
}
