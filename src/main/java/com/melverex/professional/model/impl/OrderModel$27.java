/*
 * Failure path of the unfinished-orders query. It logs the error, shows a toast and posts
 * QueryMyOrderNoCompleteEvent(false), without touching the list stored in PublicData.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.QueryMyOrderNoCompleteEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$27 implements Response.ErrorListener {
    final OrderModel orderModel;

    OrderModel$27(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new QueryMyOrderNoCompleteEvent(false));
    }
}
