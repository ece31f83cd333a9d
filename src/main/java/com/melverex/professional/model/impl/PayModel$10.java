/*
 * Parses the HTML form returned by the webBusiness POST into a WebBusiness and, when every field
 * is found, hands off to the Alipay request step. The result is stored in PublicData, where
 * requestAlipayPayment reads it back. If any field is missing, the shared value is cleared and a
 * failed PayEvent is posted, so a WebBusiness from an earlier attempt is not left in place.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.WebBusiness;
import com.melverex.professional.model.event.PayEvent;
import com.melverex.professional.utils.CommonUtils;

class PayModel$10
   implements Response.Listener<String>
 {
 	/**
 	 * Outer model whose requestAlipayPayment continues the chain.
 	 */
 	final PayModel payModel;
 
	 @Override
	 public void onResponse(String response)
	 {
	   VolleyLog.v("Response:%s", new Object[] { response });
	   if (response != null)
	   {
	     // Removes line feeds so each pattern below runs against one continuous string; carriage
	     // returns stay in place.
	     String tranData = response.replaceAll("\n", "");

		
        // Each pattern expects a hidden input with exactly two spaces before name, followed by the
        // value attribute, and captures the quoted value. A tag written with one space or in a
        // different attribute order yields null, which is treated below as a missing field. For
        // example, a tag named ord_amt with value 10.00 gives ord_amt = 10.00.
        String ord_time_ext = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"ord_time_ext\" value=\"([^\"]*)\">");
        String ord_name = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"ord_name\" value=\"([^\"]*)\">");
        String ord_desc = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"ord_desc\" value=\"([^\"]*)\">");
        String notify_url = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"notify_url\" value=\"([^\"]*)\">");
        String sign = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"sign\" value=\"([^\"]*)\">");
        String ord_amt = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"ord_amt\" value=\"([^\"]*)\">");
        String service = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"service\" value=\"([^\"]*)\">");
        String partner = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"partner\" value=\"([^\"]*)\">");
        String dispatch_cluster_target = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"dispatch_cluster_target\" value=\"([^\"]*)\">");
        String ord_cur = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"ord_cur\" value=\"([^\"]*)\">");
        String ord_pmt_timeout = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"ord_pmt_timeout\" value=\"([^\"]*)\">");
        String req_access_type = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"req_access_type\" value=\"([^\"]*)\">");
        String _input_charset = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"_input_charset\" value=\"([^\"]*)\">");
        String ord_id_ext = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"ord_id_ext\" value=\"([^\"]*)\">");
        String sign_type = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"sign_type\" value=\"([^\"]*)\">");
        String return_url = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"return_url\" value=\"([^\"]*)\">");
        String req_client_ip_ext = CommonUtils.regexGroup(tranData, "<input type=\"hidden\"  name=\"req_client_ip_ext\" value=\"([^\"]*)\">");
		
		            // All seventeen fields are required, and a single null fails the whole step.
		            // The check is only for null, so whatever regexGroup returns for an empty
		            // value still passes.
		            if (ord_time_ext == null
                            || ord_name == null
                            || ord_desc == null
                            || notify_url == null
                            || sign == null
                            || ord_amt == null
                            || service == null
                            || partner == null || dispatch_cluster_target == null 
                            || ord_cur == null || ord_pmt_timeout == null 
			    || req_access_type == null
                            || _input_charset == null
                            || ord_id_ext == null
                            || sign_type == null
                            || return_url == null || req_client_ip_ext == null) {
                        // Clearing the shared value means a later read of getWebBusiness sees
                        // nothing left over from an earlier attempt.
                        PublicData.getInstance().setWebBusiness(null);
                        BusProvider.getInstance().post(new PayEvent(false));
                        return;
                    }
                    WebBusiness webBusiness = new WebBusiness();
					webBusiness.setOrd_time_ext(ord_time_ext);
					webBusiness.setOrd_name(ord_name);
					webBusiness.setOrd_desc(ord_desc);
					webBusiness.setNotify_url(notify_url);
					webBusiness.setSign(sign);
					webBusiness.setOrd_amt(ord_amt);
					webBusiness.setService(service);
					webBusiness.setPartner(partner);
					webBusiness.setDispatch_cluster_target(dispatch_cluster_target);
					webBusiness.setOrd_cur(ord_cur);
					webBusiness.setOrd_pmt_timeout(ord_pmt_timeout);
					webBusiness.setReq_access_type(req_access_type);
					// The form field _input_charset maps to setInput_charset, and PayModel$15
					// sends it back under the _input_charset key.
					webBusiness.setInput_charset(_input_charset);
					webBusiness.setOrd_id_ext(ord_id_ext);
					webBusiness.setSign_type(sign_type);
					webBusiness.setReturn_url(return_url);
					webBusiness.setReq_client_ip_ext(req_client_ip_ext);
					// requestAlipayPayment reads the business from PublicData instead of taking it
					// as an argument, so it must be stored before that call.
					PublicData.getInstance().setWebBusiness(webBusiness);
					
			// Re-reads the shared holder. The branch that posts a failed PayEvent runs only if the
			// holder is null at this point.
			if (PublicData.getInstance().getWebBusiness() != null) {
                            this.payModel.requestAlipayPayment();
			}
		else BusProvider.getInstance().post(new PayEvent(false));
	     } else BusProvider.getInstance().post(new PayEvent(false));
	 }
 
	PayModel$10(PayModel payModel)
	{
		this.payModel = payModel;
	 }
 
}
