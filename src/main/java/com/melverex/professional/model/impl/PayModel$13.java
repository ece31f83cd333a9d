/*
 * Reads the Alipay gateway page for two QR fields, stores them as an AlipayGateway in PublicData
 * and starts the polling request. A null body, a missing field or a null shared value each end in
 * a failed PayEvent. On a missing field the stored AlipayGateway is also cleared, so an older one
 * is not left for requestQrPayLoopCheck.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.AlipayGateway;
import com.melverex.professional.model.event.PayEvent;
import com.melverex.professional.utils.CommonUtils;

class PayModel$13
   implements Response.Listener<String>
 {
 	final PayModel payModel;
 
	 @Override
	 public void onResponse(String response)
	 {
	   VolleyLog.v("Response:%s", new Object[] { response });
	   if (response != null)
	   {
	     String res = response.replaceAll("\n", "");

							 // These patterns expect the attribute order name, type, value with
							 // single spaces, unlike the two-space hidden inputs scraped in
							 // PayModel$10.
							 String qrPayLoopCheckUrl = CommonUtils.regexGroup(res, "name=\"qrPayLoopCheckUrl\" type=\"hidden\" value=\"([^\"]*)\"");
                String qrContextId = CommonUtils.regexGroup(res, "name=\"qrContextId\" type=\"hidden\" value=\"([^\"]*)\"");

                    if (qrPayLoopCheckUrl == null || qrContextId == null) {
                        PublicData.getInstance().setAlipayGateway(null);
                        BusProvider.getInstance().post(new PayEvent(false));
                        return;
                    }
                    AlipayGateway alipayGateway = new AlipayGateway();
                    alipayGateway.setQrContextId(qrContextId);
                    alipayGateway.setQrPayLoopCheckUrl(qrPayLoopCheckUrl);
                    PublicData.getInstance().setAlipayGateway(alipayGateway);
                    // requestQrPayLoopCheck reads the gateway from PublicData, so the store above
                    // must come first.
                    if (PublicData.getInstance().getAlipayGateway() != null) {
                        this.payModel.requestQrPayLoopCheck();
					   return;
			}
	   }
		BusProvider.getInstance().post(new PayEvent(false));
	 }
 
	PayModel$13(PayModel payModel)
	{
		this.payModel = payModel;
	 }
}
