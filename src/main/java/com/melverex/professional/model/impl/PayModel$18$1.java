/*
 * Carries the ContinuePayNoCompleteMyOrderResponse generic type so fastjson can parse the
 * continue-pay reply into that class.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.ContinuePayNoCompleteMyOrderResponse;

 class PayModel$18$1 extends TypeReference<ContinuePayNoCompleteMyOrderResponse>
 {
 	final PayModel$18 listener;
   PayModel$18$1(PayModel$18 listener)
   {
   	this.listener = listener;
   	}
 }
