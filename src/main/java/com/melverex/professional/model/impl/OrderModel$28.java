/*
 * Request carrying only an empty _json_att form field. It is used with whatever URL and listeners
 * the caller supplies.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;

import java.util.Map;
import java.util.TreeMap;

class OrderModel$28 extends CookieStringRequest {
    final OrderModel orderModel;

    OrderModel$28(OrderModel orderModel, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.orderModel = orderModel;
    }

    @Override
    protected Map<String, String> getParams() {
        // A TreeMap sends the fields in sorted key order.
        Map<String, String> map = new TreeMap<>();
        map.put("_json_att", "");
        return map;
    }
}
