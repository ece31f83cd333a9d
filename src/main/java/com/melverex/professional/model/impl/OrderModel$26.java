/*
 * Handles the reply to the unfinished-orders query. It parses the reply, records the result in
 * PublicData and posts QueryMyOrderNoCompleteEvent. When the data holds an order cache entry, the
 * stored list is cleared and the user sees either the cache message or a wait-time notice.
 * Otherwise the database order list is stored. The event is true whenever data was parsed, and
 * false for a null body, a parse error, a null response or null data.
 */
package com.melverex.professional.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.CacheMessage;
import com.melverex.professional.model.entities.QueryMyOrderNoComplete;
import com.melverex.professional.model.event.QueryMyOrderNoCompleteEvent;
import com.melverex.professional.model.response.QueryMyOrderNoCompleteResponse;
import com.melverex.professional.utils.CommonUtils;

import java.util.ArrayList;

class OrderModel$26 implements Response.Listener<String> {
    final OrderModel orderModel;

    OrderModel$26(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onResponse(String response) {
        VolleyLog.v("Response:%s", response);
        if (response != null) {
            try {
                QueryMyOrderNoCompleteResponse domain = JSON.parseObject(response, new OrderModel$26$1(this));
                if (domain != null) {
                    CommonUtils.showMessageError(domain);
                    QueryMyOrderNoComplete data = domain.getData();
                    if (data != null) {
                        if (data.getOrderCacheDTO() != null) {
                            // An empty list rather than null, so readers of the stored list see no
                            // orders while the cache entry exists.
                            PublicData.getInstance().setNoCompleteOrders(new ArrayList());
                            CacheMessage cacheMessage = data.getOrderCacheDTO().getMessage();
                            if (cacheMessage == null || TextUtils.isEmpty(cacheMessage.getMessage())) {
                                // Fallback when the cache has no usable message. The notice embeds
                                // getWaitTime, so a wait time of 30 yields a notice of about 30
                                // seconds.
                                CommonUtils.showInfo("您有订单正在排队，大约需要" + data.getOrderCacheDTO().getWaitTime() + "秒，您可以稍后再试再试");
                            } else {
                                CommonUtils.showInfo(cacheMessage.getMessage());
                            }
                        } else {
                            // The list is passed to the setter as returned, null included.
                            PublicData.getInstance().setNoCompleteOrders(data.getOrderDBList());
                        }
                        // This is reached from both branches, so a true event does not mean the
                        // user has no pending order.
                        BusProvider.getInstance().post(new QueryMyOrderNoCompleteEvent(true));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                VolleyLog.e("Error: ", e.getMessage());
            }
        }
        BusProvider.getInstance().post(new QueryMyOrderNoCompleteEvent(false));
    }
}
