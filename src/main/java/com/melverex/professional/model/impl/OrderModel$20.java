/*
 * Handles the reply to the submit-order request. It parses the reply into BaseResponse, shows any
 * server message, and posts SubmitOrderRequestEvent carrying the parsed response. The payload is
 * null when the body is null, cannot be parsed or parses to null. A non-null payload does not by
 * itself mean the server accepted the order, so subscribers must inspect it.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.SubmitOrderRequestEvent;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$20 implements Response.Listener<String> {
    final OrderModel orderModel;

    OrderModel$20(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onResponse(String response) {
        VolleyLog.v("Response:%s", response);
        if (response != null) {
            try {
                BaseResponse domain = JSON.parseObject(response, new OrderModel$20$1(this));
                // This is called before the null check, so it receives null when parsing yields
                // nothing.
                CommonUtils.showMessageError(domain);
                if (domain != null) {
                    BusProvider.getInstance().post(new SubmitOrderRequestEvent(domain));
                    return;
                }
            } catch (Exception e) {
                // Logging sits in its own try, so even a failure while logging still falls through
                // to the null event.
                try {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        BusProvider.getInstance().post(new SubmitOrderRequestEvent(null));
    }
}
