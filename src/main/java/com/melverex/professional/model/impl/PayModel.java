/*
 * Implements the payment model as chained asynchronous requests whose results reach subscribers
 * only through events on the bus. The main chain starts at continuePayNoCompleteMyOrder and runs
 * pay init, pay check, pay gateway, webBusiness, the Alipay gateway and QR polling. Each listener
 * parses its reply, stores the result in PublicData and calls the next request method, which reads
 * that result back. Any failure in the chain posts PayEvent(false), and only the polling step
 * posts PayEvent(true). getPayList, getPayDetail, agentDetail and queryPaySwitch are separate
 * one-step queries with their own event types.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Request;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.greendao.Order;
import com.melverex.professional.model.IPayModel;
import com.melverex.professional.model.entities.AlipayGateway;
import com.melverex.professional.model.entities.PayForm;
import com.melverex.professional.model.entities.PayGateway;
import com.melverex.professional.model.entities.WebBusiness;
import com.melverex.professional.model.entities.PayTypeItem;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.model.event.PayDetailEvent;
import com.melverex.professional.model.event.PayEvent;
import com.melverex.professional.model.event.PayListEvent;
import com.melverex.professional.model.response.PayDetailResponse;
import com.melverex.professional.model.response.PayListResponse;
import com.melverex.professional.utils.LyRequestManager;
import com.melverex.professional.utils.RequestManager;
import com.melverex.professional.utils.UrlParamUtils;

import java.util.Map;
import java.util.TreeMap;

public class PayModel implements IPayModel {

    /**
     * Base for the two backend calls below; the action name such as pay_list is appended directly.
     */
    static final String PAY_API = "http://user.ticketapp.example/index.php?r=pay/";

    //应用后台的订单（乐游火车票、机票、酒店）可用的支付方式
    @Override
    public void getPayList(int orderType, String orderId) {
        // The response class goes to the NewLyListener constructor, and this model is passed last
        // to send. Success and failure both post a PayListEvent, with a null list signalling
        // failure.
        NewLyListener.send(PAY_API + "pay_list", payForm(orderType, orderId), new NewLyListener<PayListResponse>(PayListResponse.class) {
            @Override
            void onSuccess(PayListResponse response) {
                BusProvider.getInstance().post(new PayListEvent(response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new PayListEvent(null));
            }
        }, this);
    }

    //按选定的支付方式取支付详情
    @Override
    public void getPayDetail(final PayTypeItem payTypeItem, int orderType, String orderId) {
        // Starts from the shared form and adds pay_type; the TreeMap places it between order_type
        // and user_id.
        Map<String, String> form = payForm(orderType, orderId);
        form.put("pay_type", payTypeItem.getPayType());
        NewLyListener.send(PAY_API + "pay_detail", form, new NewLyListener<PayDetailResponse>(PayDetailResponse.class) {
            @Override
            void onSuccess(PayDetailResponse response) {
                // payTypeItem is final so both callbacks can report which item the details belong
                // to, even on failure.
                BusProvider.getInstance().post(new PayDetailEvent(payTypeItem, response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new PayDetailEvent(payTypeItem, null));
            }
        }, this);
    }

    /**
     * Builds the form shared by getPayList and getPayDetail. Without a logged-in user, user_id is
     * sent as an empty string, and orderType is turned into text, so 3 becomes "3".
     */
    final Map<String, String> payForm(int orderType, String orderId) {
        Map<String, String> form = new TreeMap<>();
        User user = PublicData.getInstance().getUser();
        form.put("user_id", user == null ? "" : user.getUser_id());
        form.put("order_id", orderId);
        form.put("order_type", "" + orderType);
        return form;
    }


    @Override
    public void agentDetail(final Order order) {
        // The Order goes to both the request, which encodes it into the query field, and the
        // listener, which needs it to repeat this call after a session_id reply.
        PayModel$23 stringRequest = new PayModel$23(this, Request.Method.POST,
                "http://client.app-backend.example/train/www/index.php?m=TradeOrderClientV2&a=agentDetailAll",
                new PayModel$21(this, order), new PayModel$22(this), order);
        LyRequestManager.getInstance().enqueue(stringRequest, this);
    }


    @Override
    public void continuePayNoCompleteMyOrder(final String sequenceNo) {
        // Entry point of the payment chain. This step and the ones after it use RequestManager,
        // while agentDetail and queryPaySwitch use LyRequestManager.
        PayModel$20 stringRequest = new PayModel$20(this,
                "https://kyfw.12306.cn/otn/queryOrder/continuePayNoCompleteMyOrder",
                new PayModel$18(this), new PayModel$19(this), sequenceNo);
        RequestManager.getInstance().enqueue(stringRequest, this);
    }

    @Override
    public void queryPaySwitch() {
        // The listener calls this method again itself when the reply carries a session_id.
        CookieStringRequest stringRequest = new CookieStringRequest(Request.Method.GET,
                "http://client.app-backend.example/train/www/index.php?m=TradeOrderClientV2&a=paySwitch",
                new PayModel$24(this), new PayModel$25(this));
        LyRequestManager.getInstance().enqueue(stringRequest, this);
    }

    //在线支付--初始化支付订单
    final void requestPayInit() {
        // Called only from PayModel$18, once the server reports existError N.
        PayModel$3 stringRequest = new PayModel$3(this, "https://kyfw.12306.cn/otn/payOrder/init",
                new PayModel$1(this), new PayModel$2(this));
        RequestManager.getInstance().enqueue(stringRequest, this);
    }

    //在线支付--支付校验
    final void requestPayCheck() {
        // Called from PayModel$1 after pay init returns any non-null body.
        PayModel$6 stringRequest = new PayModel$6(this, "https://kyfw.12306.cn/otn/payOrder/paycheckNew",
                new PayModel$4(this), new PayModel$5(this));
        RequestManager.getInstance().enqueue(stringRequest, this);
    }

    //在线支付--支付网关
    final void requestPayGateway() {
        // The form comes from PublicData, where PayModel$4 stored it. A null form fails the chain
        // here without a network call.
        final PayForm form = PublicData.getInstance().getPayForm();
        if (form == null) {
            BusProvider.getInstance().post(new PayEvent(false));
            return;
        }
        PayModel$9 stringRequest = new PayModel$9(this, Request.Method.POST, "https://epay.12306.cn/pay/payGateway",
                new PayModel$7(this), new PayModel$8(this), form);
        RequestManager.getInstance().enqueue(stringRequest, this);
    }

    //在线支付--提交支付网关表单
    final void requestWebBusiness() {
        // PayModel$7 stores the gateway just before calling this method; a null gateway fails
        // without a request.
        final PayGateway payGateway = PublicData.getInstance().getPayGateway();
        if (payGateway == null) {
            BusProvider.getInstance().post(new PayEvent(false));
            return;
        }
        PayModel$12 stringRequest = new PayModel$12(this, Request.Method.POST, "https://epay.12306.cn/pay/webBusiness",
                new PayModel$10(this), new PayModel$11(this), payGateway);
        RequestManager.getInstance().enqueue(stringRequest, this);
    }


    //在线支付--第三方在线平台交易
    final void requestAlipayPayment() {
        // Reads the WebBusiness stored by PayModel$10; null fails without a request.
        final WebBusiness webBusiness = PublicData.getInstance().getWebBusiness();
        if (webBusiness == null) {
            BusProvider.getInstance().post(new PayEvent(false));
            return;
        }
        PayModel$15 stringRequest = new PayModel$15(this, Request.Method.POST, "https://mapi.alipay.com/gateway.do",
                new PayModel$13(this), new PayModel$14(this), webBusiness);
        RequestManager.getInstance().enqueue(stringRequest, this);
    }

    //在线支付--支付查询
    final void requestQrPayLoopCheck() {
        // Reads the QR fields stored by PayModel$13. On null, the previous poll result is also
        // cleared before the failed event, as in PayModel$16's own failure path for a body without
        // JSON.
        final AlipayGateway alipayGateway = PublicData.getInstance().getAlipayGateway();
        if (alipayGateway == null) {
            PublicData.getInstance().setQrPayLoopCheck(null);
            BusProvider.getInstance().post(new PayEvent(false));
            return;
        }

        UrlParamUtils urlParamUtils = new UrlParamUtils();
        // qrTokenId is sent empty and _input_charset is fixed to utf-8. The current time in
        // milliseconds, sent as the _ parameter, gives each poll a distinct URL.
        urlParamUtils.appendParam("qrTokenId", "");
        urlParamUtils.appendParam("qrContextId", alipayGateway.getQrContextId());
        urlParamUtils.appendParam("_input_charset", "utf-8");
        urlParamUtils.appendParam("_", "" + System.currentTimeMillis());

        // The scraped qrPayLoopCheckUrl is used as is, and the query is appended after a question
        // mark.
        CookieStringRequest stringRequest = new CookieStringRequest(
                alipayGateway.getQrPayLoopCheckUrl() + "?" + urlParamUtils.getQuery(),
                new PayModel$16(this), new PayModel$17(this));
        RequestManager.getInstance().enqueue(stringRequest, this);
    }
}
