/*
 * Failure path for the booking-page init request. It logs, shows a toast and posts
 * InitDcEvent(false), leaving the tokens in PublicData untouched.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.InitDcEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$24 implements Response.ErrorListener {
    final OrderModel orderModel;

    OrderModel$24(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new InitDcEvent(false));
    }
}
