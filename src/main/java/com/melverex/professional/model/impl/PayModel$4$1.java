/*
 * Carries the PayCheckNewResponse generic type so fastjson can parse the pay check reply into that
 * class.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.PayCheckNewResponse;

 class PayModel$4$1 extends TypeReference<PayCheckNewResponse>
 {
 	final PayModel$4 listener;
   PayModel$4$1(PayModel$4 listener)
   {
   	this.listener = listener;
   	}
 }
