/*
 * POST to the pay gateway carrying the PayForm from the pay check reply. Each value passes through
 * b, and an empty _json_att is added.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.model.entities.PayForm;

import java.util.Map;
import java.util.TreeMap;

 class PayModel$9 extends CookieStringRequest
 {
  
   PayModel$9(PayModel payModel, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, PayForm payForm)
   {
    super(method, url, listener, errorListener);
	form = payForm;
	this.payModel = payModel;
   }
 
    final PayForm form;
 	final PayModel payModel;
 
 	@Override
	 protected Map<String, String> getParams()
	 {
	   // The PayForm is captured in the constructor, so a later setPayForm in PublicData does not
	   // change what this request sends.
	   Map<String, String> map = new TreeMap<>();
	   map.put("interfaceName", b(this.form.getInterfaceName()));
	   map.put("interfaceVersion", b( this.form.getInterfaceVersion()));
	   map.put("tranData", b( this.form.getTranData()));
	   map.put("merSignMsg", b(this.form.getMerSignMsg()));
	   map.put("appId", b(this.form.getAppId()));
	   map.put("transType", b(this.form.getTransType()));
	   map.put("_json_att", "");
	   return map;
	 }

}
