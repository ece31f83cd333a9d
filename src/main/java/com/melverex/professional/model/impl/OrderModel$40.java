package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.utils.CoreUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Upload request carrying the order. Unlike the cookie requests this passes an explicit method
 * code to the base class.
 */
class OrderModel$40 extends CookieStringRequest {
           OrderModel$40(OrderModel orderModel, int i, String s, Response.Listener listener, Response.ErrorListener errorListener, OrderDTOData orderDTOData1, String s2) {
            super(i, s, listener, errorListener);
            this.orderModel = orderModel;
            orderDTO = orderDTOData1;
            payType = s2;
        }
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new TreeMap();
                // Parameters are built and encrypted inside getParams(), so each time the form is built it
                // reflects the order and pay type held by this request.
                params.put("order_detail", b(CoreUtils.encrypt(orderModel.buildOrderParams(orderDTO, payType))));
                return params;
            }
         final OrderModel orderModel;
         final OrderDTOData orderDTO;
           final String payType;
    }
