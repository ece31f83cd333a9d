/*
 * Carries the AgentResponse generic type so fastjson can parse the agent detail reply into that
 * class.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.AgentResponse;

 class PayModel$21$1 extends TypeReference<AgentResponse>
 {
 	final PayModel$21 listener;
   PayModel$21$1(PayModel$21 listener)
   {
   	this.listener = listener;
   	}
 }
