/*
 * Error listener for the return-confirmation query. It logs the Volley error, shows a generic
 * toast and posts ReturnTicketAffirmEvent(null), the same null payload the success listener uses
 * for failure.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.ReturnTicketAffirmEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$42 implements Response.ErrorListener {
    final OrderModel orderModel;

    OrderModel$42(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());

        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new ReturnTicketAffirmEvent(null));
    }
}
