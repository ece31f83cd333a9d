/*
 * Success listener for cancelling an unfinished order. It logs the body, parses it into
 * CancelNoCompleteMyOrderResponse, shows any server message, then posts
 * CancelNoCompleteMyOrderEvent on the bus. The event carries true only when the data block exists
 * and reports no error. A missing data block, a null body or parse result, or a caught exception
 * all fall through to the single false post at the end.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.CancelNoCompleteMyOrder;
import com.melverex.professional.model.event.CancelNoCompleteMyOrderEvent;
import com.melverex.professional.model.response.CancelNoCompleteMyOrderResponse;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$35 implements Response.Listener<String> {
    final OrderModel orderModel;

    OrderModel$35(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onResponse(String response) {

        VolleyLog.v("Response:%s", response);

        try {
            if (response != null) {

                CancelNoCompleteMyOrderResponse resp = JSON.parseObject(response, new OrderModel$35$1(this));
                if (resp != null) {
                    // showMessageError runs before the data check, so server messages reach the
                    // user even when the outcome is a failure.
                    CommonUtils.showMessageError(resp);
                    CancelNoCompleteMyOrder cancelNoCompleteMyOrder = resp.getData();
                    if (cancelNoCompleteMyOrder != null) {
                        // An existError of "N" means no error and is treated as success, and any
                        // other value, including null, as failure; keep this exact comparison since
                        // it decides the outcome.
                        if (!"N".equals(cancelNoCompleteMyOrder.getExistError())) {
                            // A server-reported error also shows an info message before the false
                            // event; the early return keeps the trailing false post from firing a
                            // second time.
                            CommonUtils.showInfo("取消失败");
                            BusProvider.getInstance().post(new CancelNoCompleteMyOrderEvent(false));
                            return;
                        } else {
                            BusProvider.getInstance().post(new CancelNoCompleteMyOrderEvent(true));
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            VolleyLog.e("Error: ", e.getMessage());
        }
        // Reached when the body, the parsed object or the data block is null, or after a caught
        // exception.
        BusProvider.getInstance().post(new CancelNoCompleteMyOrderEvent(false));
    }
}
