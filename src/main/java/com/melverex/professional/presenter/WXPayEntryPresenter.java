/*
 * Drives the order payment screen. payOrder records the chosen pay type, shows loading and asks
 * the order model to confirm the queued order; everything after that happens in Otto @Subscribe
 * handlers that react to model events. When the list of not-complete orders arrives, the first one
 * is matched by sequence number against the local greenDAO Order table. Its pay type is saved, and
 * payment continues through the pay model for "alipay" or by loading agent details for any other
 * type. Later events hand agent details, pay-switch settings or a QR code URL back to the view.
 * The payType field is the state shared between payOrder and the handlers, so payOrder must run
 * first.
 */
package com.melverex.professional.presenter;

import android.webkit.WebView;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Order;
import com.melverex.professional.greendao.OrderDao;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.IPayModel;
import com.melverex.professional.model.entities.AgentDetail;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.PayDetail;
import com.melverex.professional.model.entities.PaySwitch;
import com.melverex.professional.model.entities.PayTypeItem;
import com.melverex.professional.model.entities.QrPayLoopCheck;
import com.melverex.professional.model.event.AgentDetailEvent;
import com.melverex.professional.model.event.PayDetailEvent;
import com.melverex.professional.model.event.PayEvent;
import com.melverex.professional.model.event.PayListEvent;
import com.melverex.professional.model.event.PaySwitchEvent;
import com.melverex.professional.model.event.QueryMyOrderNoCompleteEvent;
import com.melverex.professional.model.event.UploadOrderEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.model.impl.PayModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.view.IWXPayEntryView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class WXPayEntryPresenter extends BasePresenter {
    /**
     * The view this presenter drives: loading is shown before model calls and hidden again in the
     * event handlers.
     */
    private IWXPayEntryView view6;
    private IOrderModel orderModel;
    private IPayModel payModel;

    /**
     * Set only by payOrder and read by the order handlers. While it is still null,
     * "alipay".equals(payType) is false, so those handlers take the agent-detail branch.
     */
    private String payType;

    /**
     * The app order being paid (type 0, 2 or 3), set by loadPayList.
     */
    private int orderType;
    private String orderId;


    public WXPayEntryPresenter(IWXPayEntryView view) {
        super(view);
        view6 = view;
        orderModel = new OrderModel();
        payModel = new PayModel();
        addModel(orderModel);
        addModel(payModel);
    }

    //加载AgentDetail
    private void loadAgentDetail(Order order) {
        payModel.agentDetail(order);
    }

    public void queryPayState() {
        // Loading stays visible until one of the handlers below calls hideLoading.
        view6.showLoading();
        payModel.queryPaySwitch();
    }


    @Subscribe
    public void onAgentDetail(AgentDetailEvent event) {
        view6.hideLoading();
        AgentDetail agentDetail = event.getAgentDetail();
        // A null AgentDetail only hides loading, and no payment is started.
        if (agentDetail != null) {
            view6.wechatPay(agentDetail);
        }
    }

    @Subscribe
    public void onPay(PayEvent event) {
        view6.hideLoading();
        if (event.isSuccess()) {
            WebView webView = view6.getWebView();
            if (webView != null) {
                // The QR code comes from the shared PublicData store, not from the event. If
                // nothing is stored there, or the view has no WebView, a successful event only
                // hides loading.
                QrPayLoopCheck qrPayLoopCheck = PublicData.getInstance().getQrPayLoopCheck();
                if (qrPayLoopCheck != null) {
                    webView.loadUrl(qrPayLoopCheck.getQrCode());
                }
            }
        }
    }

    @Subscribe
    public void onPaySwitch(PaySwitchEvent event) {
        view6.hideLoading();
        PaySwitch paySwitch = event.getPaySwitch();
        if (paySwitch != null) {
            view6.updatePaySwitch(paySwitch);
        }
    }


    @Subscribe
    public void onQueryMyOrderNoComplete(QueryMyOrderNoCompleteEvent event) {
        if (event.isSuccess()) {
            List<OrderDTOData> orders = PublicData.getInstance().getNoCompleteOrders();
            if (orders != null && orders.size() > 0) {
                OrderDTOData orderDTOData = orders.get(0);
                // Records the first not-complete order's sequence number as the current order id
                // before any local lookup.
                PublicData.getInstance().setOrderId(orderDTOData.getSequence_no());

                //取第一个未完成订单，更新本地数据库中的支付方式
                Order order = DatabaseManager.getInstance().getDaoSession().getOrderDao().queryBuilder().where(OrderDao.Properties.SequenceNo.eq(orderDTOData.getSequence_no())).unique();
                // unique() gives null when no local row has this sequence number. In that case the
                // server order is confirmed together with the pay type instead of a row being
                // updated.
                if (order == null) {
                    orderModel.confirmSingleOrder(orderDTOData,payType);

                } else {
                    // The local row is written before payment continues, so the stored pay type
                    // matches the one chosen in payOrder.
                    order.setPayType(payType);
                    DatabaseManager.getInstance().getDaoSession().getOrderDao().update(order);
                    if ("alipay".equals(payType)) {
                        payModel.continuePayNoCompleteMyOrder(orderDTOData.getSequence_no());
                    } else {
                        loadAgentDetail(order);
                    }
                }
                // Returns without hideLoading because another request is now under way. Loading is
                // hidden at the end only on failure or when the list is empty.
                return;
            } else {
                // An empty or missing list means no order is left to pay, so the user is told the
                // payment timed out.
                CommonUtils.showInfo("订单支付超时，请返回刷新订单");
            }

        }
        view6.hideLoading();
    }

    @Subscribe
    public void onUploadOrder(UploadOrderEvent event) {
        if (event.isSuccess()) {
            List<OrderDTOData> orders = PublicData.getInstance().getNoCompleteOrders();
            if (orders != null && orders.size() > 0) {
                OrderDTOData orderDTOData = orders.get(0);
                // Same lookup as in onQueryMyOrderNoComplete, but the row and the order id are not
                // updated, and only loading is hidden if no local row matches.
                Order order = DatabaseManager.getInstance().getDaoSession().getOrderDao().queryBuilder().where(OrderDao.Properties.SequenceNo.eq(orderDTOData.getSequence_no())).unique();
                if (order != null) {
                    if ("alipay".equals(payType)) {
                        payModel.continuePayNoCompleteMyOrder(orderDTOData.getSequence_no());
                    } else {
                        loadAgentDetail(order);
                    }
                    return;
                }
            }
            view6.hideLoading();
        } else {
            // A failed upload hides loading here; on success it stays visible only while payment
            // continues.
            view6.hideLoading();
        }
    }

    //应用后台的订单：取可用的支付方式
    public void loadPayList(int orderType, String orderId) {
        this.orderType = orderType;
        this.orderId = orderId;
        view6.showLoading();
        payModel.getPayList(orderType, orderId);
    }

    //按选定的支付方式取支付详情
    public void loadPayDetail(PayTypeItem payTypeItem) {
        if (payTypeItem != null) {
            view6.showLoading();
            payModel.getPayDetail(payTypeItem, orderType, orderId);
        }
    }

    @Subscribe
    public void onPayList(PayListEvent event) {
        view6.hideLoading();
        if (event.getPayList() != null) {
            view6.updatePayList(event.getPayList());
        }
    }

    @Subscribe
    public void onPayDetail(PayDetailEvent event) {
        view6.hideLoading();
        PayDetail payDetail = event.getPayDetail();
        if (payDetail != null) {
            if ("wxpay".equals(event.getPayTypeItem().getPayType())) {
                view6.wechatPay(payDetail);
            } else {
                WebView webView = view6.getWebView();
                if (webView != null) {
                    webView.loadUrl(payDetail.getPayUrl());
                }
            }
        }
    }

    public void payOrder(String payType) {
        // Stored before the request so the handlers can read it when their events arrive. Example:
        // payOrder("alipay") leads to continuePayNoCompleteMyOrder, and any other value leads to
        // loadAgentDetail.
        this.payType = payType;
        view6.showLoading();
        orderModel.confirmQueueOrder();
    }
}
