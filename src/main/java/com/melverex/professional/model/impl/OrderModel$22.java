/*
 * Builds the form body for booking a chosen train. The train's secret string and both station
 * names come from the objects passed in; the travel date and the return date come from PublicData.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.TrainItem;

import java.util.Map;
import java.util.TreeMap;

class OrderModel$22 extends CookieStringRequest {
    final OrderModel orderModel;
    /**
     * The train item and both stations must be non-null. They are read only when the request body
     * is built, not at construction.
     */
    final TrainStation fromStation;
    final TrainItem trainItem;
    final TrainStation toStation;

    OrderModel$22(OrderModel orderModel, String url, Response.Listener listener, Response.ErrorListener errorListener, TrainItem trainItem, TrainStation fromStation, TrainStation toStation) {
        super(url, listener, errorListener);
        this.orderModel = orderModel;
        this.trainItem = trainItem;
        this.fromStation = fromStation;
        this.toStation = toStation;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new TreeMap<>();
        // The secret string and station names are sent as returned, while the dates and the two
        // flags go through b.
        map.put("secretStr", this.trainItem.getSecretStr());
        map.put("train_date", b(PublicData.getInstance().getSelectedDate()));
        // The return date is filled with today's date from PublicData.
        map.put("back_train_date", b(PublicData.getInstance().getTodayDate()));
        map.put("tour_flag", b("dc"));
        map.put("purpose_codes", b("ADULT"));
        map.put("query_from_station_name", this.fromStation.getStationName());
        map.put("query_to_station_name", this.toStation.getStationName());
        // The field named undefined is always sent empty.
        map.put("undefined", "");
        return map;
    }
}
