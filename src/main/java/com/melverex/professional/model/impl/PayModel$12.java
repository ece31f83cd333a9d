/*
 * POST request for the webBusiness step, sending back the eight values scraped from the pay
 * gateway page. The PayGateway is captured at construction, so replacing it in PublicData later
 * does not change which object this request reads.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.model.entities.PayGateway;

import java.util.Map;
import java.util.TreeMap;

class PayModel$12
   extends CookieStringRequest
 {
  
   PayModel$12(PayModel payModel, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, PayGateway payGateway)
   {
    super(method, url, listener, errorListener);
	gateway = payGateway;
	this.payModel = payModel;
   }
 
    final PayGateway gateway;
 	final PayModel payModel;
 
 	@Override
	 protected Map<String, String> getParams()
	 {
	   // The TreeMap yields keys in natural String order: appId, bankId, channelId, merCustomIp,
	   // merSignMsg, orderTimeoutDate, tranData, transType, whatever the insertion order. Every
	   // value passes through b.
	   Map<String, String> map = new TreeMap<>();
	   map.put("tranData", b(this.gateway.getTranData()));
	   map.put("transType", b(this.gateway.getTransType()));
	   map.put("channelId", b(this.gateway.getChannelId()));
	   map.put("appId", b(this.gateway.getAppId()));
	   map.put("merSignMsg", b(this.gateway.getMerSignMsg()));
	   map.put("merCustomIp", b(this.gateway.getMerCustomIp()));
	   map.put("orderTimeoutDate", b(this.gateway.getOrderTimeoutDate()));
	   map.put("bankId", b(this.gateway.getBankId()));
	   return map;
	 }

}
