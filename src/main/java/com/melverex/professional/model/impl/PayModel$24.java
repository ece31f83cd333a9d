/*
 * Listener for the pay switch query. A reply carrying a session_id makes it derive a code with
 * CoreUtils, store that code in LyRequestManager and call queryPaySwitch again. A reply without
 * one posts a PaySwitchEvent with its data, which may itself be null. A null body or any parse
 * exception posts a PaySwitchEvent with null.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.PaySwitch;
import com.melverex.professional.model.event.PaySwitchEvent;
import com.melverex.professional.model.response.PaySwitchResponse;
import com.melverex.professional.utils.CoreUtils;
import com.melverex.professional.utils.LyRequestManager;

class PayModel$24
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
                    PaySwitchResponse resp = JSON.parseObject(response, new PayModel$24$1(this));
                    // A null parse result throws on this call and is caught, ending in the null
                    // event below.
                    if (resp.getSession_id() != null) {
                        String code = CoreUtils.code(resp.getSession_id());
                        LyRequestManager.getInstance().setCode(code);
                        this.payModel.queryPaySwitch();
                        return;
                    }
                    PaySwitch data = resp.getData();
                    BusProvider.getInstance().post(new PaySwitchEvent(data));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
            }
                BusProvider.getInstance().post(new PaySwitchEvent(null));
	 }
 
	PayModel$24(PayModel payModel)
	{
		this.payModel = payModel;
	 }
}
