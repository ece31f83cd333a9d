/*
 * Success listener for the return-ticket confirmation query. It logs the body, parses it into
 * ReturnTicketAffirmResponse, shows any server message and posts ReturnTicketAffirmEvent carrying
 * the response's data. Failure is signalled by a null payload, which is also what the error
 * listener posts.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.ReturnTicketAffirmEvent;
import com.melverex.professional.model.response.ReturnTicketAffirmResponse;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$41 implements Response.Listener<String> {
    final OrderModel orderModel;

    OrderModel$41(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onResponse(String response) {

        VolleyLog.v("Response:%s", response);

        try {
            if (response != null) {

                ReturnTicketAffirmResponse resp = JSON.parseObject(response, new OrderModel$41$1(this));
                if (resp != null) {
                    CommonUtils.showMessageError(resp);
                    // getData may itself be null, so subscribers cannot tell a reply without data
                    // from a failed request by the payload alone.
                    BusProvider.getInstance().post(new ReturnTicketAffirmEvent(resp.getData()));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            VolleyLog.e("Error: ", e.getMessage());
        }

        BusProvider.getInstance().post(new ReturnTicketAffirmEvent(null));
    }
}
