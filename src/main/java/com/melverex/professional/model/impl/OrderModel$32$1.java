/*
 * Type token so fastjson can parse a reply into QueryMyOrderResponse for OrderModel$32, the same
 * target type that OrderModel$29 uses.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.QueryMyOrderResponse;

class OrderModel$32$1 extends TypeReference<QueryMyOrderResponse> {
    final OrderModel$32 listener;

    OrderModel$32$1(OrderModel$32 listener) {
        this.listener = listener;
    }
}
