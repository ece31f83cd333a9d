/*
 * Handles a successful reply to the order-history query. It logs the raw body and parses it with
 * fastjson into a QueryMyOrderResponse through the OrderModel$32$1 type reference. It then stores
 * the order list in the PublicData singleton and posts a QueryMyOrderHistoryEvent on the bus.
 * Subscribers get true once a response object was parsed, even one with no data block. They get
 * false for a null body, a null parse result or any caught exception.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.QueryMyOrder;
import com.melverex.professional.model.event.QueryMyOrderHistoryEvent;
import com.melverex.professional.model.response.QueryMyOrderResponse;
import com.melverex.professional.utils.CommonUtils;

import java.util.ArrayList;

class OrderModel$32 implements Response.Listener<String> {
    final OrderModel orderModel;

    OrderModel$32(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onResponse(String response) {

        VolleyLog.v("Response:%s", response);

        try {
            if (response != null) {

                // A parse failure throws and lands in the catch below, which leads to the false
                // event at the end.
                QueryMyOrderResponse resp = JSON.parseObject(response, new OrderModel$32$1(this));
                if (resp != null) {
                    CommonUtils.showMessageError(resp);
                    QueryMyOrder myOrder = resp.getData();
                    if (myOrder != null) {
                        // When there is no data block, the stored history is still replaced, with
                        // an empty list, so the previous query's orders are not kept after this
                        // reply.
                        PublicData.getInstance().setMyOrdersHistory(myOrder.getOrderDTODataList());
                    } else {
                        PublicData.getInstance().setMyOrdersHistory(new ArrayList<>());
                    }

                    BusProvider.getInstance().post(new QueryMyOrderHistoryEvent(true));
                    // The return skips the trailing false post, so that post is reached only on
                    // the failure paths.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            VolleyLog.e("Error: ", e.getMessage());
        }

        BusProvider.getInstance().post(new QueryMyOrderHistoryEvent(false));
    }
}
