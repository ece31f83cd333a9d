/*
 * Carries the PaySwitchResponse generic type so fastjson can parse the pay switch reply into that
 * class.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.PaySwitchResponse;

 class PayModel$24$1 extends TypeReference<PaySwitchResponse>
 {
 	final PayModel$24 listener;
   PayModel$24$1(PayModel$24 listener)
   {
   	this.listener = listener;
   	}
 }
