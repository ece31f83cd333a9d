/*
 * Listener for the agent detail request. When the reply carries a session_id, it derives a code
 * from it, stores the code in LyRequestManager and re-issues agentDetail for the same captured
 * Order. Otherwise it posts an AgentDetailEvent with the reply's data. A null body or any
 * exception during parsing posts an AgentDetailEvent with null.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.greendao.Order;
import com.melverex.professional.model.entities.AgentDetail;
import com.melverex.professional.model.event.AgentDetailEvent;
import com.melverex.professional.model.response.AgentResponse;
import com.melverex.professional.utils.CoreUtils;
import com.melverex.professional.utils.LyRequestManager;

class PayModel$21
   implements Response.Listener<String>
 {
 
	 @Override
	 public void onResponse(String response)
	 {
	   VolleyLog.v("Response:%s", new Object[] { response });
	   if (response != null)
	   {
                try {
                    AgentResponse resp = JSON.parseObject(response, new PayModel$21$1(this));
                    // A null parse result throws here and lands in the catch, so it ends in the
                    // null event below.
                    if (resp.getSession_id() != null) {
                        String code = CoreUtils.code(resp.getSession_id());
                        LyRequestManager.getInstance().setCode(code);
                        this.model.agentDetail(order);
                        return;
                    }
                    AgentDetail data = resp.getData();
                    BusProvider.getInstance().post(new AgentDetailEvent(data));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
            }
            BusProvider.getInstance().post(new AgentDetailEvent(null));
		}
	 
	PayModel$21(PayModel payModel, Order order1)
	{
		model = payModel;
	      order = order1;
	 }
    final Order order;
    final PayModel model;
}
