/*
 * Handles the QR polling reply, the last step of the payment chain. It parses the body from its
 * first brace as a QrPayLoopCheck, stores it in PublicData and posts a successful PayEvent. Every
 * other path, including a parse exception or a null parse result, posts a failed PayEvent.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.QrPayLoopCheck;
import com.melverex.professional.model.event.PayEvent;

class PayModel$16
   implements Response.Listener<String>
 {
 	final PayModel payModel;
 
	 @Override
	 public void onResponse(String response)
	 {
	   VolleyLog.v("Response:%s", new Object[] { response });
	   if (response != null)
	   {
	    // The JSON may be preceded by other text, so parsing starts at the first brace; for a body
	    // cb({"k":1}), indexOf returns 3. With no brace, the stored poll result is cleared before
	    // the failure is posted.
	    int startIndex = response.indexOf("{");
                    if (startIndex < 0) {
                        PublicData.getInstance().setQrPayLoopCheck(null);
                        BusProvider.getInstance().post(new PayEvent(false));
                        return;
                    }
                    String json = response.substring(startIndex);
					  

                    try {
                        QrPayLoopCheck qrPayLoopCheck = JSON.parseObject(json, new PayModel$16$1(this));
                        if (qrPayLoopCheck != null) {
                            PublicData.getInstance().setQrPayLoopCheck(qrPayLoopCheck);
                            BusProvider.getInstance().post(new PayEvent(true));
								return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                BusProvider.getInstance().post(new PayEvent(false));
            
	 }
 
	PayModel$16(PayModel payModel)
	{
		this.payModel = payModel;
	 }
}
