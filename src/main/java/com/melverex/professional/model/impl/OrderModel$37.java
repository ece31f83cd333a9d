/*
 * Builds the form for cancelling one order, identified by the sequence number captured at
 * construction. It sends that number with a fixed cancel_flag of cancel_order and an empty
 * _json_att field.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;

import java.util.Map;
import java.util.TreeMap;

class OrderModel$37 extends CookieStringRequest {
             OrderModel$37(OrderModel orderModel, String s, Response.Listener listener, Response.ErrorListener errorListener, String s2) {
                super(s, listener, errorListener);
                this.orderModel = orderModel;
                // sequenceNo is final and set only here, so every time the form is rebuilt it
                // sends the same order number.
                sequenceNo = s2;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new TreeMap();
                params.put("sequence_no", b(sequenceNo));
                params.put("cancel_flag", "cancel_order");
                params.put("_json_att", "");
                return params;
            }
         final OrderModel orderModel;
         final  String sequenceNo;
    }
