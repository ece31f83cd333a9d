/*
 * Builds a request whose form holds only an empty _json_att entry; the URL and listeners given to
 * the constructor decide what the request does and where its reply goes.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;

import java.util.Map;
import java.util.TreeMap;

class OrderModel$46 extends CookieStringRequest {
               OrderModel$46(OrderModel orderModel, String s, Response.Listener listener, Response.ErrorListener errorListener) {
                super(s, listener, errorListener);
                this.orderModel = orderModel;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new TreeMap();
                params.put("_json_att", "");

                return params;
            }
        final OrderModel orderModel;
    }
