/*
 * Builds the form body for the queue submission from the order id and the repeat-submit token held
 * in PublicData. OrderModel$23 stores that token when it parses the booking page, so that step
 * must run first.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;

import java.util.Map;
import java.util.TreeMap;

class OrderModel$19 extends CookieStringRequest {
    final OrderModel orderModel;

    OrderModel$19(OrderModel orderModel, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.orderModel = orderModel;
    }

    @Override
    protected Map<String, String> getParams() {
        // A TreeMap sends the fields in sorted key order.
        Map<String, String> map = new TreeMap<>();
        map.put("orderSequence_no", b(PublicData.getInstance().getOrderId()));
        map.put("REPEAT_SUBMIT_TOKEN", b(PublicData.getInstance().getGlobalRepeatSubmitToken()));
        // _json_att is always sent as an empty field.
        map.put("_json_att", "");
        return map;
    }
}
