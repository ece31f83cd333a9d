/*
 * fastjson TypeReference that lets OrderModel$35 parse a cancel reply straight into
 * CancelNoCompleteMyOrderResponse while keeping its generic type.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.CancelNoCompleteMyOrderResponse;

class OrderModel$35$1 extends TypeReference<CancelNoCompleteMyOrderResponse> {
            final OrderModel$35 listener;

            OrderModel$35$1(OrderModel$35 listener) {
                super();
                this.listener = listener;
            }
            }
