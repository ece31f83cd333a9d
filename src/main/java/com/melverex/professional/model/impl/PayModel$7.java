/*
 * Parses the pay gateway page into a PayGateway and, when all eight values are found, hands off to
 * requestWebBusiness. Seven values come from hidden inputs. bankId comes from the onclick handler
 * of the link whose title is the literal in its pattern. On a missing value the stored PayGateway
 * is cleared and a failed PayEvent is posted; a null body also fails.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.PayGateway;
import com.melverex.professional.model.event.PayEvent;
import com.melverex.professional.utils.CommonUtils;

class PayModel$7
   implements Response.Listener<String>
 {
 	final PayModel payModel;
 
	 @Override
	 public void onResponse(String response)
	 {
	   VolleyLog.v("Response:%s", new Object[] { response });
	   if (response != null)
	   {
	     // Line feeds are removed so each pattern runs over one continuous string.
	     String res = response.replaceAll("\n", "");

			      // These patterns expect the value attribute before name and a self-closing tag
			      // ending in a space and slash, so a page that writes name first yields null
			      // here.
			      String tranData=   CommonUtils.regexGroup(res, "<input type=\"hidden\" value=\"([^\"]*)\" name=\"tranData\" />");
				  String transType=CommonUtils.regexGroup(res, "<input type=\"hidden\" value=\"([^\"]*)\" name=\"transType\" />");
				  String channelId=CommonUtils.regexGroup(res, "<input type=\"hidden\" value=\"([^\"]*)\" name=\"channelId\" />");
				  String appId=CommonUtils.regexGroup(res, "<input type=\"hidden\" value=\"([^\"]*)\" name=\"appId\" />");
				  String merSignMsg=CommonUtils.regexGroup(res, "<input type=\"hidden\" value=\"([^\"]*)\" name=\"merSignMsg\" />");
				  String merCustomIp=CommonUtils.regexGroup(res, "<input type=\"hidden\" value=\"([^\"]*)\" name=\"merCustomIp\" />");
				  String orderTimeoutDate=CommonUtils.regexGroup(res, "<input type=\"hidden\" value=\"([^\"]*)\" name=\"orderTimeoutDate\" />");
				  // bankId captures only the digits inside formsubmit('...'); for example,
				  // formsubmit('33') gives 33. The title must match the literal exactly.
				  String bankId=CommonUtils.regexGroup(res, "title=\"支付宝\" onclick=\"javascript:formsubmit\\('([0-9]+)'\\)");

					if (tranData == null
							|| transType == null
							|| channelId == null
							|| appId == null
							|| merSignMsg == null
							|| merCustomIp == null
							|| orderTimeoutDate == null
			 || bankId == null
							)
					{
                        PublicData.getInstance().setPayGateway(null);
                        BusProvider.getInstance().post(new PayEvent(false));
                        return;
                    }
                    PayGateway payGateway = new PayGateway();
                    payGateway.setTranData(tranData);
                    payGateway.setTransType(transType);
					payGateway.setChannelId(channelId);
					payGateway.setAppId(appId);
					payGateway.setMerSignMsg(merSignMsg);
					payGateway.setMerCustomIp( merCustomIp);
					payGateway.setOrderTimeoutDate(orderTimeoutDate);
					 payGateway.setBankId(bankId);
                    // requestWebBusiness reads the gateway back from PublicData, so it must be
                    // stored before that call.
                    PublicData.getInstance().setPayGateway(payGateway);
                    if (PublicData.getInstance().getPayGateway() != null) {
                        this.payModel.requestWebBusiness();
							return;
					}
				}
				 BusProvider.getInstance().post(new PayEvent(false));
	 }
 
	PayModel$7(PayModel payModel)
	{
		this.payModel = payModel;
	 }
}
