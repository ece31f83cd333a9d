package com.melverex.professional.view;

import android.webkit.WebView;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.AgentDetail;
import com.melverex.professional.model.entities.PayList;
import com.melverex.professional.model.entities.PaySwitch;

/**
 * Payment view. Agent details are handed to WeChat Pay.
 */
public interface IWXPayEntryView extends BaseView {
    /**
     * The switch settings returned by the server decide which payment options are offered.
     */
    void updatePaySwitch(PaySwitch paySwitch);

    void wechatPay(AgentDetail detail);

    /**
     * The ways an app order can be paid; shown in place of the pay switch.
     */
    void updatePayList(PayList payList);

    /**
     * The web view that shows the Alipay page.
     */
    WebView getWebView();
}
