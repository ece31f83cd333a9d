/*
 * Handles the reply to uploading a trade order. If the server returns a session id, it derives a
 * code with CoreUtils, stores it in LyRequestManager and calls orderModel.addTradeOrder again with
 * the same order and pay type. Otherwise, on a true status with at least one entry, it copies the
 * first UploadOrder into a new greenDAO Order, inserts it and posts UploadOrderEvent(true). Any
 * other outcome with a non-null body posts UploadOrderEvent(false). A null body posts no event.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.greendao.Order;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.UploadOrder;
import com.melverex.professional.model.event.UploadOrderEvent;
import com.melverex.professional.model.response.UploadOrderResponse;
import com.melverex.professional.utils.CoreUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.utils.LyRequestManager;

class OrderModel$38 implements Response.Listener<String> {
    final OrderModel orderModel;
    /**
     * The order and pay type are kept so that the session-id path can resend the identical upload,
     * and so that the saved Order records the pay type.
     */
    final OrderDTOData orderDTO;
    final String payType;

    OrderModel$38(OrderModel orderModel, OrderDTOData orderDTO, String payType) {
        this.orderModel = orderModel;
        this.orderDTO = orderDTO;
        this.payType = payType;
    }

    @Override
    public void onResponse(String response) {

        if (response != null) {
            try {
                UploadOrderResponse resp = JSON.parseObject(response, new OrderModel$38$1(this));
                // A null parse result makes this call throw; the catch then leads to the false
                // event.
                if (resp.getSession_id() != null) {
                    //需要二次验证
                    String code = CoreUtils.code(resp.getSession_id());
                    // The code is stored before addTradeOrder is called. This path posts no event
                    // itself.
                    LyRequestManager.getInstance().setCode(code);

                    orderModel.addTradeOrder(orderDTO, payType);
                } else {
                    if (resp.isStatus() && resp.getData() != null
                            && resp.getData().size() > 0) {
                        // Only the first entry is used; any further entries in data are ignored.
                        UploadOrder uploadOrder = resp.getData().get(0);
                        if (uploadOrder != null) {
                            final Order order = new Order();
                            // The sequence number comes from the local orderDTO, not from the
                            // server reply, tying the stored row to the order that was uploaded.
                            order.setSequenceNo(orderDTO.getSequence_no());
                            order.setOrderId(uploadOrder.getOrderId());
                            order.setAgentId(uploadOrder.getAgentId());
                            order.setAgentOrderId(uploadOrder.getAgentOrderId());
                            order.setAliTradeNo(uploadOrder.getAliTradeNo());
                            order.setPayMaxTime(uploadOrder.getPayMaxTime());
                            order.setPrePayId(uploadOrder.getPrePayId());
                            order.setUserMobile(uploadOrder.getUserMobile());
                            order.setPayTimeOut(uploadOrder.getPayTimeOut());
                            order.setPayType(payType);
                            order.setSource(0);

                            // If the insert throws, the catch posts the false event, so the true
                            // event is posted only after the row is written.
                            DatabaseManager.getInstance().getDaoSession().getOrderDao().insert(order);

                            BusProvider.getInstance().post(new UploadOrderEvent(true));
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                VolleyLog.e("Error: ", e.getMessage());
            }
            // Reached for a false status, null or empty data, a null first entry, or a caught
            // exception.
            BusProvider.getInstance().post(new UploadOrderEvent(false));
        }
    }
}
