/*
 * fastjson TypeReference that lets OrderModel$41 parse a return-confirmation reply into
 * ReturnTicketAffirmResponse.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.ReturnTicketAffirmResponse;

class OrderModel$41$1 extends TypeReference<ReturnTicketAffirmResponse> {
            final OrderModel$41 listener;

            OrderModel$41$1(OrderModel$41 listener) {
                super();
                this.listener = listener;
            }
            }
