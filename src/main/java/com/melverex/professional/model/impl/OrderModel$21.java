/*
 * Network-failure counterpart of OrderModel$20. It logs the error, shows a toast and posts
 * SubmitOrderRequestEvent(null). That is the same signal the success listener sends for an
 * unusable reply, so subscribers handle both cases alike.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.SubmitOrderRequestEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$21 implements Response.ErrorListener {
    final OrderModel orderModel;

    OrderModel$21(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new SubmitOrderRequestEvent(null));
    }
}
