/*
 * Success listener for the dynamic script fetch started by OrderModel$23. It only logs the body,
 * and nothing else reads it.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyLog;

class OrderModel$23$1 implements Response.Listener<String> {
    final OrderModel$23 listener;

    OrderModel$23$1(OrderModel$23 listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        VolleyLog.v("Response:%s", response);
    }
}
