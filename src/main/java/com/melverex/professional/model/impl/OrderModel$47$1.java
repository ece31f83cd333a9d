/*
 * fastjson TypeReference that lets OrderModel$47 parse a refund reply into LyBaseResponse.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.app.LyBaseResponse;

class OrderModel$47$1 extends TypeReference<LyBaseResponse> {
            final OrderModel$47 listener;

            OrderModel$47$1(OrderModel$47 listener) {
                super();
                this.listener = listener;
            }
            }
