/*
 * Carries the QrPayLoopCheck generic type so fastjson can parse the polling reply into that class.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.entities.QrPayLoopCheck;

 class PayModel$16$1 extends TypeReference<QrPayLoopCheck>
 {
 	final PayModel$16 listener;
   PayModel$16$1(PayModel$16 listener)
   {
   	this.listener = listener;
   	}
 }
