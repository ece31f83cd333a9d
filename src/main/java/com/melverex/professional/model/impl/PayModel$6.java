/*
 * Pay check request, answered by PayModel$4 on success and PayModel$5 on a transport error.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;

import java.util.Map;
import java.util.TreeMap;

 class PayModel$6 extends CookieStringRequest
 {
  
   PayModel$6(PayModel payModel, String url, Response.Listener listener, Response.ErrorListener errorListener)
   {
    super(url, listener, errorListener);
	this.payModel = payModel;
   }
 
 	final PayModel payModel;
 
 	@Override
	 protected Map<String, String> getParams()
	 {
	   // Every field is sent empty except if_buy_insure_only, which is N. No value in this form is
	   // taken from the current order.
	   Map<String, String> map = new TreeMap<>();
 
	  map.put("batch_nos", "");
      map.put("coach_nos", "");
	  map.put("seat_nos", "");
	  map.put("passenger_id_types", "");
	  map.put("passenger_id_nos", "");
	  map.put("passenger_names", "");
	  map.put("insure_price_all", "");
	  map.put("insure_types", "");
	  map.put("if_buy_insure_only", "N");
	  map.put("hasBoughtIns", "");
	  map.put("_json_att", "");
	   return map;
	 }

}
