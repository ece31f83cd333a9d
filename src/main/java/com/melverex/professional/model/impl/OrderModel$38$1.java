/*
 * fastjson TypeReference that lets OrderModel$38 parse an upload reply directly into
 * UploadOrderResponse.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.UploadOrderResponse;

class OrderModel$38$1 extends TypeReference<UploadOrderResponse> {
            final OrderModel$38 listener;

            OrderModel$38$1(OrderModel$38 listener) {
                super();
                this.listener = listener;
            }
            }
