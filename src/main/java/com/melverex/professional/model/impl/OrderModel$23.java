/*
 * Parses the booking-page HTML returned by the init request. It extracts four values with regular
 * expressions and queues a separate fetch of the page's dynamic script when the script id is
 * found. It stores three form tokens in PublicData for later submissions such as OrderModel$19.
 * InitDcEvent(true) is posted only when all three tokens matched; otherwise InitDcEvent(false) is
 * posted.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.InitDcEvent;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.RequestManager;

class OrderModel$23 implements Response.Listener<String> {
    final OrderModel orderModel;

    OrderModel$23(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onResponse(String response) {
        VolleyLog.v("Response:%s", response);
        if (response != null) {
            // Pull the dynamic script id and the form tokens out of the booking page
            String regexDynamicJs = CommonUtils.regexGroup(response, "/otn/dynamicJs/([A-Za-z0-9]+)\"");
            String regexGlobalRepeatSubmitToken = CommonUtils.regexGroup(response, "globalRepeatSubmitToken = '([A-Za-z0-9]+)'");
            String regexKeyCheckIsChange = CommonUtils.regexGroup(response, "key_check_isChange':'([A-Za-z0-9]+)'");
            String regexLeftTicketStr = CommonUtils.regexGroup(response, "ypInfoDetail':'([A-Za-z0-9]+)'");
            // The script fetch is independent of the token check. It is queued even when tokens
            // are missing, and its result is never waited on.
            if (regexDynamicJs != null) {
                RequestManager.getInstance().addRequest(new CookieStringRequest("https://kyfw.12306.cn/otn/dynamicJs/" + regexDynamicJs, new OrderModel$23$1(this), new OrderModel$23$2(this)));
            }
            // All three tokens must be found. A page with only some of them stores none and
            // reports failure, so PublicData keeps its previous tokens.
            if (!(regexGlobalRepeatSubmitToken == null || regexKeyCheckIsChange == null || regexLeftTicketStr == null)) {
                PublicData.getInstance().setGlobalRepeatSubmitToken(regexGlobalRepeatSubmitToken);
                PublicData.getInstance().setLeftTicketStr(regexLeftTicketStr);
                PublicData.getInstance().setKeyCheckIsChange(regexKeyCheckIsChange);
                BusProvider.getInstance().post(new InitDcEvent(true));
                return;
            }
        }
        BusProvider.getInstance().post(new InitDcEvent(false));
    }
}
