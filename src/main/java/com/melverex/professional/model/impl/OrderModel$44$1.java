/*
 * fastjson TypeReference that lets OrderModel$44 parse a return reply into the plain BaseResponse.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.app.BaseResponse;

class OrderModel$44$1 extends TypeReference<BaseResponse> {
            final OrderModel$44 listener;

            OrderModel$44$1(OrderModel$44 listener) {
                super();
                this.listener = listener;
            }
            }
