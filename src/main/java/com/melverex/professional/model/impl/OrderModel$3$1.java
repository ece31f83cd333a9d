/*
 * Type token letting fastjson parse the verification-code check reply of OrderModel$3 into
 * CheckRandCodeAnsynResponse.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.CheckRandCodeAnsynResponse;

class OrderModel$3$1 extends TypeReference<CheckRandCodeAnsynResponse> {
    final OrderModel$3 listener;

    OrderModel$3$1(OrderModel$3 listener) {
        this.listener = listener;
    }
}
