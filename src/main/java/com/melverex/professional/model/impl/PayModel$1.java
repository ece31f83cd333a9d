/*
 * Response listener for the pay-init request. Any non-null body moves the chain on to the pay
 * check step, and a null body ends it with a failed PayEvent.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.PayEvent;

class PayModel$1
   implements Response.Listener<String>
 {
 	/**
 	 * Outer model whose requestPayCheck carries the chain forward.
 	 */
 	final PayModel payModel;
 
	 @Override
	 public void onResponse(String response)
	 {
	   VolleyLog.v("Response:%s", new Object[] { response });
	   if (response != null)
	   {
	     this.payModel.requestPayCheck();
	     return;
	   }
	   BusProvider.getInstance().post(new PayEvent(false));
	 }
 
	PayModel$1(PayModel payModel)
	{
		this.payModel = payModel;
	 }
}
