/*
 * Type token so fastjson can parse the reply handled by OrderModel$26 into
 * QueryMyOrderNoCompleteResponse.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.QueryMyOrderNoCompleteResponse;

class OrderModel$26$1 extends TypeReference<QueryMyOrderNoCompleteResponse> {
    final OrderModel$26 listener;

    OrderModel$26$1(OrderModel$26 listener) {
        this.listener = listener;
    }
}
