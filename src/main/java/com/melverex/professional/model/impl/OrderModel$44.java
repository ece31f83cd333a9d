/*
 * Success listener for the ticket return. It parses the body into BaseResponse, shows any server
 * messages, and posts ReturnTicketEvent(true) only when the status is true and the messages list
 * is null or empty. Every other case posts false.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.ReturnTicketEvent;
import com.melverex.professional.utils.CommonUtils;

import java.util.List;

class OrderModel$44 implements Response.Listener<String> {
    final OrderModel orderModel;

    OrderModel$44(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onResponse(String response) {
        VolleyLog.v("Response:%s", response);

        try {
            if (response != null) {

                BaseResponse resp = JSON.parseObject(response, new OrderModel$44$1(this));
                if (resp != null) {
                    CommonUtils.showMessageError(resp);
                    // A true status that also carries messages still counts as failure: status
                    // true plus one message falls through to the false event.
                    if (resp.isStatus()) {
                        List<String> messages = resp.getMessages();
                        if (messages == null || messages.size() == 0) {
                            //退票成功
                            BusProvider.getInstance().post(new ReturnTicketEvent(true));
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            VolleyLog.e("Error: ", e.getMessage());
        }
        BusProvider.getInstance().post(new ReturnTicketEvent(false));
    }
}
