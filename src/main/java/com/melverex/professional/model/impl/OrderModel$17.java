/*
 * Handles the reply to an order-queue submission. It parses the reply into
 * ResultOrderForDcQueueResponse, shows any server message, and posts one ResultOrderEvent on the
 * bus. The event is true only when the data reports a submit status of true. Every other path
 * posts false, including a null body, a null parse, null data and a parse exception.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.ResultOrderForDcQueue;
import com.melverex.professional.model.event.ResultOrderEvent;
import com.melverex.professional.model.response.ResultOrderForDcQueueResponse;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$17 implements Response.Listener<String> {
    final OrderModel orderModel;

    OrderModel$17(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onResponse(String response) {
        VolleyLog.v("Response:%s", response);
        if (response != null) {
            try {
                // The anonymous type token carries the generic type for fastjson. A malformed body
                // throws here and lands in the catch, which then falls through to the false event.
                ResultOrderForDcQueueResponse domain = JSON.parseObject(response, new OrderModel$17$1(this));
                if (domain != null) {
                    CommonUtils.showMessageError(domain);
                    ResultOrderForDcQueue rs = domain.getData();
                    if (rs != null) {
                        if (rs.isSubmitStatus()) {
                            BusProvider.getInstance().post(new ResultOrderEvent(true));
                            // Returning here skips the false event at the end, so subscribers
                            // never receive both outcomes for one reply.
                            return;
                        } else if (!(rs.getErrMsg() == null || rs.getErrMsg().equals(""))) {
                            // An error message is shown only when it is non-null and non-empty.
                            // The method then still falls through and posts false.
                            CommonUtils.showInfo(rs.getErrMsg());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BusProvider.getInstance().post(new ResultOrderEvent(false));
    }
}
