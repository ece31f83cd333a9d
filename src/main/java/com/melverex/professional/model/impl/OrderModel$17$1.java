/*
 * Type token that gives fastjson the full generic type, so OrderModel$17 can parse its reply into
 * ResultOrderForDcQueueResponse.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.ResultOrderForDcQueueResponse;

class OrderModel$17$1 extends TypeReference<ResultOrderForDcQueueResponse> {
    final OrderModel$17 listener;

    OrderModel$17$1(OrderModel$17 listener) {
        this.listener = listener;
    }
}
