/*
 * Builds the refund submission form. getParams asks orderModel.buildRefundParams for the query
 * text of the RefundOrder captured at construction, encrypts it with CoreUtils.encrypt and sends
 * it as the single query field.
 */
package com.melverex.professional.model.impl;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.greendao.RefundOrder;
import com.melverex.professional.utils.CoreUtils;

import java.util.Map;
import java.util.TreeMap;

class OrderModel$49 extends CookieStringRequest {
       OrderModel$49(OrderModel orderModel, int i, String s, Response.Listener listener, Response.ErrorListener errorListener, RefundOrder refundOrder1) {
            super(i, s, listener, errorListener);
            this.orderModel = orderModel;
            refundOrder = refundOrder1;
        }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new TreeMap();
                // Building the query inside getParams means it reflects the refund record as it is
                // when the form is built, not when the request was created.
                String queryData = orderModel.buildRefundParams(refundOrder);
                // Logs that the query was built, without its contents.
                Log.i("fff","refund query built");
                params.put("query", b(CoreUtils.encrypt(queryData)));
                return params;
            }
        final OrderModel orderModel;
        final RefundOrder refundOrder;
    }
