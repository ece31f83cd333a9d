/*
 * Drives payment for one order and receives WeChat's payment callback. initPresenter works out the
 * order type and either queries payment state or loads a pay list. The presenter then calls back
 * into updatePaySwitch, updatePayList, getWebView or wechatPay. The Alipay and WeChat buttons go
 * to loadPayDetail when a pay list is held and to payOrder otherwise. WeChat results come back
 * through handleIntent, at launch or in onNewIntent, and end in onResp; order id and type sit in
 * the PublicData singleton so a relaunch without a "type" extra can pick them up.
 */
package com.syrotra.huochepiaotong.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.AgentDetail;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.PayList;
import com.melverex.professional.model.entities.PaySwitch;
import com.melverex.professional.presenter.WXPayEntryPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.MD5;
import com.melverex.professional.view.IWXPayEntryView;
import com.melverex.professional.view.impl.OrderCenterActivity;
import com.melverex.professional.view.impl.PayResultActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syrotra.huochepiaotong.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 订单支付页，也是微信支付的回调页。12306订单（不带extra）走12306的支付流程；应用后台的订单带extra
 * "type"（0乐游火车票，2机票，3酒店）和"order"，按支付列表和支付详情支付。支付结果交给PayResultActivity
 */
public class WXPayEntryActivity extends BaseActivity implements IWXPayEntryView, IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    /**
     * Created in initPresenter; onNewIntent and the WeChat click handler rely on it being set
     * first.
     */
    private IWXAPI wxApi;
    WXPayEntryPresenter wxPayEntryPresenter;
    /**
     * 订单类型，12306订单为1
     */
    private int orderType = 1;
    /**
     * 应用后台订单的支付方式，12306订单为null
     */
    private PayList payList;
    /**
     * Created on the first getWebView call.
     */
    private WebView webView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.result_order_no)
    TextView resultOrderNo;
    @Bind(R.id.result_order_back)
    CardView resultOrderBack;
    @Bind(R.id.result_order_pay_alipay)
    CardView resultOrderPayAlipay;
    @Bind(R.id.result_order_pay_wechat)
    CardView resultOrderPayWechat;
    @Bind(R.id.result_order_pay_layout)
    LinearLayout resultOrderPayLayout;
    @Bind(R.id.result_order_pay_refresh)
    CardView resultOrderRefresh;
    @Bind(R.id.result_order_pay_wechat_tips)
    TextView resultOrderPayWechatTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_order);
        // Views are bound before initPresenter, which writes the order number into resultOrderNo.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one before the SDK parses it, so getIntent returns
        // the callback; handleIntent may then call onResp.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    protected void initPresenter() {
        resultOrderNo.setText(PublicData.getInstance().getOrderId());
        wxPayEntryPresenter = new WXPayEntryPresenter(this);
        presenter = wxPayEntryPresenter;
        //获取微信支付操作接口
        wxApi = WXAPIFactory.createWXAPI(this, null);
        //将接收intent交给api
        boolean isPayResp = wxApi.handleIntent(getIntent(), this);
        // A "type" extra marks an order from the app backend and takes the order id from the
        // FlightOrder; without it, a WeChat callback restores the type saved earlier, and a plain
        // launch stays at 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("type")) {
            orderType = extras.getInt("type");
            FlightOrder order = (FlightOrder) extras.getSerializable("order");
            if (order != null) {
                PublicData.getInstance().setOrderId(order.getOrderId());
                resultOrderNo.setText(order.getOrderId());
            }
        } else if (isPayResp) {
            orderType = PublicData.getInstance().getOrderType();
        }
        // Saved back so a later WeChat relaunch sees the same type: launched with type 2, the type
        // is stored, and a callback relaunch without the extra reads 2 and loads the pay list
        // again.
        PublicData.getInstance().setOrderType(orderType);
        // Type 1 takes the payment-state query; every other type loads its pay list.
        if (orderType == 1) {
            wxPayEntryPresenter.queryPayState();
        } else {
            wxPayEntryPresenter.loadPayList(orderType, PublicData.getInstance().getOrderId());
        }
    }

    @OnClick(R.id.result_order_back)
    public void onBack() {
        handleBackPress();
    }

    /**
     * The Alipay wallet package must be installed; a held pay list means a backend order paid
     * through its Alipay entry, otherwise the order goes through payOrder.
     */
    @OnClick(R.id.result_order_pay_alipay)
    public void onPayAlipay() {
        if (!CommonUtils.isAppInstalled(this, "com.eg.android.AlipayGphone")) {
            CommonUtils.showInfo("请先安装支付宝钱包");
        } else if (payList != null) {
            wxPayEntryPresenter.loadPayDetail(payList.getAlipay());
        } else {
            wxPayEntryPresenter.payOrder("alipay");
        }
    }

    @OnClick(R.id.result_order_pay_wechat)
    public void onPayWechar() {
        if (!wxApi.isWXAppInstalled()) {
            CommonUtils.showInfo("您没有安装微信");
        } else if (!wxApi.isWXAppSupportAPI()) {
            CommonUtils.showInfo("您的微信版本过低");
        } else {
            // The tips text appears once the WeChat checks pass, before the payment request is
            // built.
            resultOrderPayWechatTips.setVisibility(View.VISIBLE);
            if (payList != null) {
                wxPayEntryPresenter.loadPayDetail(payList.getWxpay());
            } else {
                wxPayEntryPresenter.payOrder("weixin");
            }
        }
    }

    @OnClick(R.id.result_order_pay_refresh)
    public void onPayRefresh() {
        wxPayEntryPresenter.queryPayState();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Only responses of type 5 are handled. Code 0 shows a ticketing notice, opens
     * PayResultActivity with distinguish_code 1 and closes this page; -1 shows a failure notice;
     * other codes show nothing and leave the page open.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Log.e(TAG, "onPayFinish, errCode = " + baseResp.errCode + baseResp.errStr);
        //微信支付反馈
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
                CommonUtils.showInfo("我们稍后将为您出票，请耐心等待。");
            } else if (baseResp.errCode == -1) {
                CommonUtils.showInfo("支付失败");
            }
            //支付成功时显示支付结果
            if (baseResp.errCode == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("distinguish_code", 1);
                startActivityWithBundle(PayResultActivity.class, bundle);
                finish();
            }
        }
    }

    @Override
    public void updatePaySwitch(PaySwitch paySwitch) {
        // Shows the pay buttons and hides refresh; a button is visible only when its flag is
        // exactly 1.
        resultOrderPayLayout.setVisibility(View.VISIBLE);
        resultOrderRefresh.setVisibility(View.GONE);
        if(paySwitch.getAli()==1)
            resultOrderPayAlipay.setVisibility(View.VISIBLE);
        else resultOrderPayAlipay.setVisibility(View.GONE);
        if(paySwitch.getWeixin()==1)
            resultOrderPayWechat.setVisibility(View.VISIBLE);
        else
            resultOrderPayWechat.setVisibility(View.GONE);
    }

    @Override
    public void updatePayList(PayList payList) {
        // Holding the list switches both pay buttons to loadPayDetail; a button shows only when
        // its entry is non-null.
        this.payList = payList;
        resultOrderPayLayout.setVisibility(View.VISIBLE);
        resultOrderRefresh.setVisibility(View.GONE);
        resultOrderPayAlipay.setVisibility(payList.getAlipay() != null ? View.VISIBLE : View.GONE);
        resultOrderPayWechat.setVisibility(payList.getWxpay() != null ? View.VISIBLE : View.GONE);
    }

    //支付宝的支付页面
    @Override
    public WebView getWebView() {
        // On the first call the whole content view is replaced by the new web view, so the bound
        // order views leave the screen; later calls reuse it.
        if (webView == null) {
            webView = createWebView();
            setContentView(webView);
        }
        return webView;
    }

    /**
     * Does nothing for a null detail. Otherwise registers the detail's app id with the SDK, builds
     * a PayReq from the detail plus a fresh nonce, a timestamp in seconds and the fixed package
     * value, signs it and sends it to WeChat; both SDK results are only logged.
     */
    @Override
    public void wechatPay(AgentDetail agentDetail) {
        if (agentDetail != null) {
            boolean isPaySuccess = wxApi.registerApp(agentDetail.getAppId());
            Log.e("wechat register", "" + isPaySuccess);
            String prePayId = agentDetail.getPrePayId();
            PayReq req = new PayReq();
            req.appId =agentDetail.getAppId();
            req.partnerId = agentDetail.getPartnerId();
            req.prepayId = prePayId;
            req.nonceStr = createNonceStr();
            req.timeStamp = String.valueOf(createTimeStamp());
            req.packageValue = "Sign=WXPay";
            // Keys are added in alphabetical order, and genAppSign joins them in list order, so
            // that order is what gets signed.
            List<NameValuePair> signParams = new LinkedList<NameValuePair>();
            signParams.add(new BasicNameValuePair("appid", req.appId));
            signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
            signParams.add(new BasicNameValuePair("package", req.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
            req.sign = genAppSign(agentDetail, signParams);
            isPaySuccess = wxApi.sendReq(req);
            Log.e("wechat pay", "" + isPaySuccess);
        }
    }

    @Override
    public void handleBackPress() {
        // Backend orders just close; a 12306 order opens the order centre on its first tab.
        if (orderType != 1) {
            finish();
            return;
        }
        OrderCenterActivity.currentTab = 0;
        CommonUtils.openActivityReverse(this, OrderCenterActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean r = false;
        switch (item.getItemId()) {
            // The toolbar home arrow follows the same back path.
            case android.R.id.home:
                handleBackPress();
                r = true;
                break;
            default:
                r = super.onOptionsItemSelected(item);
                break;
        }
        return r;
    }

    /**
     * Whole seconds since the epoch, truncated.
     */
    private long createTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }
    private String createNonceStr() {
        Random random = new Random();
        // MD5 hex digest of a random number from 0 to 9999, written as text.
        String nonceStr = MD5.hexDigest(String.valueOf(random.nextInt(10000)).getBytes());
        return nonceStr;
    }
    /**
     * Builds "name=value&" for each pair in order, appends key= and the partner key, and
     * upper-cases the MD5 hex digest. With only appid A and noncestr N, the signed text would be
     * appid=A&noncestr=N&key= followed by the key.
     */
    private String genAppSign(AgentDetail agentDetail, List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(agentDetail.getPartnerKey());
        String appSign = MD5.hexDigest(sb.toString().getBytes()).toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }
}
