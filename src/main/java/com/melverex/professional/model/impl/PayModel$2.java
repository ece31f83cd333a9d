/*
 * Error listener for the pay-init request. It logs the Volley error message, shows the blank toast
 * and posts a failed PayEvent.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.PayEvent;
import com.melverex.professional.utils.CommonUtils;

class PayModel$2
   implements Response.ErrorListener
 {
 	final PayModel payModel;
 
	 @Override
	 public void onErrorResponse(VolleyError error)
	 {
	   VolleyLog.e("Error: ", new Object[] { error.getMessage() });
	   CommonUtils.showBlankToast();
	   // A transport error ends the payment chain at this step, and no retry is made.
	   BusProvider.getInstance().post(new PayEvent(false));
	 }
 
	PayModel$2(PayModel payModel)
	{
		this.payModel = payModel;
	 }
}
