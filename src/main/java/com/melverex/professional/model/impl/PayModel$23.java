/*
 * Agent detail POST whose single form field, query, holds the order's pay type and id as JSON
 * passed through CoreUtils.encrypt.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.greendao.Order;
import com.melverex.professional.utils.CoreUtils;

import java.util.Map;
import java.util.TreeMap;

 class PayModel$23 extends CookieStringRequest
 {
  
   PayModel$23(PayModel payModel, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Order order)
   {
    super(method, url, listener, errorListener);
	this.order = order;
	this.payModel = payModel;
   }
 
	final PayModel payModel;   final Order order;

     @Override
     protected Map<String, String> getParams() {
         // Both values pass through b before they go into the JSON object, and the encrypted text
         // passes through b again before it becomes the query value.
         Map<String, String> params = new TreeMap<>();
         JSONObject data = new JSONObject();
         data.put("paytype", b(order.getPayType()));
         data.put("orderId", b(order.getOrderId()));
         String encrypt = CoreUtils.encrypt(data.toJSONString());
         params.put("query", b(encrypt));
         return params;
     }
}
