/*
 * Error listener for the refund submission. It logs the Volley error and shows a generic toast,
 * but posts no event and does not touch the stored refund record.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$48 implements Response.ErrorListener {
    final OrderModel orderModel;

    OrderModel$48(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        CommonUtils.showBlankToast();
    }
}
