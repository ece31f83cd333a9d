/*
 * Request that opens the payment chain for an unfinished order. It sends the order's sequence
 * number, passed through b, with pay_flag fixed to pay and an empty _json_att.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;

import java.util.Map;
import java.util.TreeMap;

 class PayModel$20 extends CookieStringRequest
 {
  
   PayModel$20(PayModel payModel, String url, Response.Listener listener, Response.ErrorListener errorListener, String sequenceNo)
   {
    super(url, listener, errorListener);
	this.sequenceNo = sequenceNo;
	this.payModel = payModel;
   }
 
    final String sequenceNo;
 	final PayModel payModel;
 
 	@Override
	 protected Map<String, String> getParams()
	 {
	      // In the TreeMap, _json_att sorts first because an underscore precedes lowercase
	      // letters.
	      Map<String, String> map = new TreeMap<>();
	      map.put("sequence_no", b(this.sequenceNo));
	      map.put("pay_flag", "pay");
	      map.put("_json_att", "");
	   return map;
	 }

}
