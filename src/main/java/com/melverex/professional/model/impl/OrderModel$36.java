/*
 * Error listener for the cancel-order request. It logs the Volley error, shows a generic toast and
 * posts CancelNoCompleteMyOrderEvent(false), the same event the success listener posts on any
 * failure.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.CancelNoCompleteMyOrderEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$36 implements Response.ErrorListener {
     final OrderModel orderModel;

     OrderModel$36(OrderModel orderModel) {
        this.orderModel = orderModel;
     }

     @Override
     public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());

        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new CancelNoCompleteMyOrderEvent(false));
    }
}
