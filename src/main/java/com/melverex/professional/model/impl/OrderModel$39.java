/*
 * Error listener for the order upload. It logs the Volley error, shows a generic toast and posts
 * UploadOrderEvent(false) so that subscribers waiting on the upload are released.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.UploadOrderEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$39 implements Response.ErrorListener {
    final OrderModel orderModel;

    OrderModel$39(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());

        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new UploadOrderEvent(false));
    }
}
