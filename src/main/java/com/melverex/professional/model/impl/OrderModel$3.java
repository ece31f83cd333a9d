/*
 * Handles the reply to the verification-code check and chains into the order check. When the
 * parsed data's msg equals TRUE, it calls OrderModel.checkOrderInfo with the order info captured
 * at construction. Any other outcome, including a null body or a parse exception, shows the
 * wrong-code message and posts CheckOrderInfoEvent(false). A failed code check therefore reports
 * through the same event as the order check.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.CheckRandCodeAnsyn;
import com.melverex.professional.model.event.CheckOrderInfoEvent;
import com.melverex.professional.model.response.CheckRandCodeAnsynResponse;
import com.melverex.professional.utils.CommonUtils;

class OrderModel$3 implements Response.Listener<String> {
    final OrderModel orderModel;
    /**
     * Held until the code is confirmed, then handed to checkOrderInfo unchanged.
     */
    final String orderInfo;

    OrderModel$3(OrderModel orderModel, String orderInfo) {
        this.orderModel = orderModel;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(String response) {
        VolleyLog.v("Response:%s", response);
        if (response != null) {
            try {
                CheckRandCodeAnsynResponse domain = JSON.parseObject(response, new OrderModel$3$1(this));
                if (domain != null) {
                    CommonUtils.showMessageError(domain);
                    CheckRandCodeAnsyn data = domain.getData();
                    // The comparison is case-sensitive, so a lowercase true is treated as a wrong
                    // code. Putting the literal first keeps a null msg from throwing.
                    if (data != null && "TRUE".equals(data.getMsg())) {
                        this.orderModel.checkOrderInfo(this.orderInfo);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CommonUtils.showInfo("验证码错误");
        BusProvider.getInstance().post(new CheckOrderInfoEvent(false));
    }
}
