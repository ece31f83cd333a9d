/*
 * POST request to the Alipay gateway carrying the seventeen fields that PayModel$10 parsed into a
 * WebBusiness. The WebBusiness is fixed at construction, and each value passes through b before it
 * is added.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.model.entities.WebBusiness;

import java.util.Map;
import java.util.TreeMap;

class PayModel$15
   extends CookieStringRequest
 {
  
   PayModel$15(PayModel payModel, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, WebBusiness webBusiness)
   {
    super(method, url, listener, errorListener);
	business = webBusiness;
	this.payModel = payModel;
   }
 
    final WebBusiness business;
 	final PayModel payModel;
 
 	@Override
	 protected Map<String, String> getParams()
	 {
	   // Every key read in PayModel$10 is sent back under the same name, _input_charset included,
	   // so a field added there must also be added here or the request omits it. In the TreeMap,
	   // _input_charset comes first because an underscore sorts before any lowercase letter.
	   Map<String, String> map = new TreeMap<>();
	  map.put("sign_type", b( business.getSign_type()));
	  map.put("sign", b( business.getSign()));
	  map.put("service", b( business.getService()));
	  map.put("return_url", b( business.getReturn_url()));
	  map.put("req_client_ip_ext", b( business.getReq_client_ip_ext()));
	  map.put("req_access_type", b( business.getReq_access_type()));
	  map.put("partner", b( business.getPartner()));
	  map.put("ord_time_ext", b( business.getOrd_time_ext()));
	  map.put("ord_pmt_timeout", b( business.getOrd_pmt_timeout()));
	  map.put("ord_name", b( business.getOrd_name()));
	  map.put("ord_id_ext", b( business.getOrd_id_ext()));
	  map.put("ord_desc", b( business.getOrd_desc()));
	  map.put("ord_cur", b( business.getOrd_cur()));
	  map.put("ord_amt", b( business.getOrd_amt()));
	  map.put("notify_url", b( business.getNotify_url()));
	  map.put("dispatch_cluster_target", b( business.getDispatch_cluster_target()));
	  map.put("_input_charset", b( business.getInput_charset()));
	   return map;
	 }

}
