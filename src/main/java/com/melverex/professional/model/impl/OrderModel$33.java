/*
 * Error listener for the order-history request. On a Volley error it logs the message, shows a
 * generic toast and posts QueryMyOrderHistoryEvent(false), the same event the success listener
 * posts when parsing fails, so subscribers handle both failures through one path.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.QueryMyOrderHistoryEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$33 implements Response.ErrorListener {
    final OrderModel orderModel;

    OrderModel$33(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());

        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new QueryMyOrderHistoryEvent(false));
    }
}
