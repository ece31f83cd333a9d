/*
 * Pay-init request for the payment chain, built by requestPayInit and answered by PayModel$1 and
 * PayModel$2.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;

import java.util.Map;
import java.util.TreeMap;

 class PayModel$3 extends CookieStringRequest
 {
  
   PayModel$3(PayModel payModel, String url, Response.Listener listener, Response.ErrorListener errorListener)
   {
    super(url, listener, errorListener);
	this.payModel = payModel;
   }
 
 	final PayModel payModel;
 
 	@Override
	 protected Map<String, String> getParams()
	 {
	   // The repeat-submit token is read from PublicData each time getParams runs, not in the
	   // constructor. cancel_flag is fixed to cancel_order.
	   Map<String, String> map = new TreeMap<>();
	   map.put("REPEAT_SUBMIT_TOKEN", b( PublicData.getInstance().getGlobalRepeatSubmitToken()));
	   map.put("cancel_flag", "cancel_order");
	   map.put("_json_att", "");
	   return map;
	 }

}
