/*
 * Handles the reply to submitting a locally stored refund record. A returned session id leads to a
 * derived code stored in LyRequestManager and a repeat call to orderModel.diffOrder with the same
 * record. A true status instead deletes the record from the local RefundOrder table by its ticket
 * number. No bus event is posted, and a false status leaves the row in place.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.app.LyBaseResponse;
import com.melverex.professional.greendao.RefundOrder;
import com.melverex.professional.utils.CoreUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.utils.LyRequestManager;

class OrderModel$47 implements Response.Listener<String> {
    final OrderModel orderModel;
    final RefundOrder refundOrder;

    OrderModel$47(OrderModel orderModel, RefundOrder refundOrder) {
        this.orderModel = orderModel;
        this.refundOrder = refundOrder;
    }

    @Override
    public void onResponse(String response) {

        if (response != null) {
            try {
                LyBaseResponse resp = JSON.parseObject(response, new OrderModel$47$1(this));
                // A null parse result makes this call throw; the catch only logs, leaving the
                // stored row untouched.
                if (resp.getSession_id() != null) {
                    //需要二次验证
                    String code = CoreUtils.code(resp.getSession_id());
                    LyRequestManager.getInstance().setCode(code);

                    orderModel.diffOrder(refundOrder);
                } else {
                    if (resp.isStatus()) {
                        // The row's key is its ticket number, so only the record for this refund
                        // is removed.
                        DatabaseManager.getInstance().getDaoSession().getRefundOrderDao()
                                .deleteByKey(refundOrder.getTicket_no());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                VolleyLog.e("Error: ", e.getMessage());
            }
        }
    }
}
