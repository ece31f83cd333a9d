/*
 * Handles the reply to the my-orders query. It parses the reply into QueryMyOrderResponse, stores
 * the order list in PublicData and posts QueryMyOrderEvent(true). A null body, a null parse or an
 * exception posts QueryMyOrderEvent(false) and leaves the stored list as it was.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.QueryMyOrder;
import com.melverex.professional.model.event.QueryMyOrderEvent;
import com.melverex.professional.model.response.QueryMyOrderResponse;
import com.melverex.professional.utils.CommonUtils;

import java.util.ArrayList;

class OrderModel$29 implements Response.Listener<String> {
    final OrderModel orderModel;

    OrderModel$29(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onResponse(String response) {
        VolleyLog.v("Response:%s", response);
        if (response != null) {
            try {
                QueryMyOrderResponse domain = JSON.parseObject(response, new OrderModel$29$1(this));
                if (domain != null) {
                    CommonUtils.showMessageError(domain);
                    QueryMyOrder data = domain.getData();
                    if (data != null) {
                        // The list is stored as returned, so a null order list inside non-null
                        // data is passed on as null.
                        PublicData.getInstance().setMyOrders(data.getOrderDTODataList());
                    } else {
                        // A parsed response with no data counts as success with zero orders, so
                        // the list is reset to empty rather than left stale.
                        PublicData.getInstance().setMyOrders(new ArrayList());
                    }
                    BusProvider.getInstance().post(new QueryMyOrderEvent(true));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                VolleyLog.e("Error: ", e.getMessage());
            }
        }
        BusProvider.getInstance().post(new QueryMyOrderEvent(false));
    }
}
