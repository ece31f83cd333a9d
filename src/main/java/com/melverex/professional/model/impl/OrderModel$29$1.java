/*
 * Type token so fastjson parses the reply handled by OrderModel$29 into QueryMyOrderResponse.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.QueryMyOrderResponse;

class OrderModel$29$1 extends TypeReference<QueryMyOrderResponse> {
    final OrderModel$29 listener;

    OrderModel$29$1(OrderModel$29 listener) {
        this.listener = listener;
    }
}
