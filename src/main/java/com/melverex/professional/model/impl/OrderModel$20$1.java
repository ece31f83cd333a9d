/*
 * Type token letting fastjson parse the reply handled by OrderModel$20 into BaseResponse.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.app.BaseResponse;

class OrderModel$20$1 extends TypeReference<BaseResponse> {
    final OrderModel$20 listener;

    OrderModel$20$1(OrderModel$20 listener) {
        this.listener = listener;
    }
}
