/*
 * Error listener for that script fetch. It only logs, so a failed fetch does not change the
 * InitDcEvent that OrderModel$23 has already posted.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class OrderModel$23$2 implements Response.ErrorListener {
    final OrderModel$23 listener;

    OrderModel$23$2(OrderModel$23 listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
    }
}
