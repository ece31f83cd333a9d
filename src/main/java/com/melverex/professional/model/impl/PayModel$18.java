/*
 * Handles the reply to the continue-pay request that opens the payment chain. It parses the JSON
 * and lets showMessageError surface any server message. Only when existError is exactly N does it
 * call requestPayInit. Any other value, a null data block, a null parse result or a parse
 * exception falls through to a failed PayEvent.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.ContinuePayNoCompleteMyOrder;
import com.melverex.professional.model.event.PayEvent;
import com.melverex.professional.model.response.ContinuePayNoCompleteMyOrderResponse;
import com.melverex.professional.utils.CommonUtils;

class PayModel$18
   implements Response.Listener<String>
 {
 	final PayModel payModel;
 
	 @Override
	 public void onResponse(String response)
	 {
	   VolleyLog.v("Response:%s", new Object[] { response });
	   
	   if (response != null)
        {
                try {
                    ContinuePayNoCompleteMyOrderResponse result = JSON.parseObject(response, new PayModel$18$1(this));
                    if (result != null) {
                        CommonUtils.showMessageError(result);
                        ContinuePayNoCompleteMyOrder data = result.getData();
                        // Calling equals on the literal keeps a null existError from throwing; a
                        // null simply fails the comparison, so the request is not continued.
                        if (data != null && "N".equals(data.getExistError())) {
                        	this.payModel.requestPayInit();
							return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
            }
            BusProvider.getInstance().post(new PayEvent(false));
		}
	 
	PayModel$18(PayModel payModel)
	{
		this.payModel = payModel;
	 }
}
