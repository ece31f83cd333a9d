/*
 * Handles the pay check reply. It parses the JSON and passes it to showMessageError. When data
 * reports flag true, it stores the PayForm in PublicData and moves on to requestPayGateway, which
 * reads that form back. A false flag, null data, a null body or a parse exception ends in a failed
 * PayEvent.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.PayCheckNew;
import com.melverex.professional.model.entities.PayForm;
import com.melverex.professional.model.event.PayEvent;
import com.melverex.professional.model.response.PayCheckNewResponse;
import com.melverex.professional.utils.CommonUtils;

class PayModel$4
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
                    PayCheckNewResponse result = JSON.parseObject(response, new PayModel$4$1(this));
                    if (result != null) {
                        CommonUtils.showMessageError(result);
                        PayCheckNew data = result.getData();
                        if (data != null && data.isFlag()) {
                            PayForm payForm = data.getPayForm();
                            // A null PayForm is stored as is; requestPayGateway then finds it null
                            // and posts the failed PayEvent itself.
                            PublicData.getInstance().setPayForm(payForm);
                            this.payModel.requestPayGateway();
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
	 
	PayModel$4(PayModel payModel)
	{
		this.payModel = payModel;
	 }
}
