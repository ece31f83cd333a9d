/*
 * Handles a failed request in the verification-code flow. It logs the error and shows a message
 * asking the user to go back a page and book again. It then posts RefreshRandCodeEvent with a null
 * payload, which marks the failure for subscribers.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.RefreshRandCodeEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$2 implements Response.ErrorListener {
    final OrderModel orderModel;

    OrderModel$2(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        CommonUtils.showInfo("请返回上一页重新预订");
        BusProvider.getInstance().post(new RefreshRandCodeEvent(null));
    }
}
