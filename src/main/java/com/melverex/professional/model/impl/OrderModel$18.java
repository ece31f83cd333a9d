/*
 * Handles a network failure of the order-queue submission. It logs the Volley error, shows a toast
 * and posts ResultOrderEvent(false). Subscribers waiting on the success listener's event therefore
 * still get an outcome.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.ResultOrderEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$18 implements Response.ErrorListener {
    final OrderModel orderModel;

    OrderModel$18(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new ResultOrderEvent(false));
    }
}
