/*
 * Backs the order detail screen: shows, cancels and pays for the order held in PublicData, and
 * runs a two-step ticket refund. returnTicketAffirm sends the chosen ticket for confirmation.
 * onReturnTicketAffirm keeps the server's copy as pendingTicket and asks the view to confirm.
 * refreshOrder then sends the refund, and onReturnTicket records it in the local database. Results
 * arrive through Otto @Subscribe handlers, and each one hides the loading indicator first.
 */
package com.melverex.professional.presenter;

import android.webkit.WebView;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.RefundOrder;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.IPayModel;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.QrPayLoopCheck;
import com.melverex.professional.model.entities.Ticket;
import com.melverex.professional.model.event.CancelNoCompleteMyOrderEvent;
import com.melverex.professional.model.event.PayEvent;
import com.melverex.professional.model.event.ReturnTicketAffirmEvent;
import com.melverex.professional.model.event.ReturnTicketEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.model.impl.PayModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.view.IOrderDetailView;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;
import com.squareup.otto.Subscribe;

public class OrderDetailPresenter extends BasePresenter {

    private IPayModel payModel;
    private IOrderModel orderModel;
    private IOrderDetailView orderDetailView;

    /**
     * submittedTicket is the ticket the user picked; pendingTicket is the confirmed copy returned
     * by the server, and it is the one recorded when the refund succeeds.
     */
    private Ticket pendingTicket, submittedTicket;

    public OrderDetailPresenter(IOrderDetailView orderDetailView) {
        super(orderDetailView);
        this.orderDetailView = orderDetailView;
        this.orderModel = new OrderModel();
        this.payModel = new PayModel();
        addModel(payModel);
    }

    public void showOrderDetail() {
        orderDetailView.updateData(PublicData.getInstance().getOrder());
    }

    public void cancelOrder() {
        OrderDTOData order = PublicData.getInstance().getOrder();
        // With no order in PublicData nothing is sent and no loading indicator appears.
        if (order != null) {
            orderDetailView.showLoading();
            orderModel.cancelNoCompleteMyOrder(order.getSequence_no());
        }
    }

    public void payByWeChat() {
        OrderDTOData order = PublicData.getInstance().getOrder();
        if (order != null) {
            // The order's sequence number goes into PublicData before the screen changes, so the
            // WeChat pay screen can read which order to pay.
            PublicData.getInstance().setOrderId(order.getSequence_no());
            orderDetailView.next(WXPayEntryActivity.class);
        }
    }

    public void refreshOrder() {
        orderDetailView.showLoading();
        // Sends the refund step. onReturnTicket records a refund only if onReturnTicketAffirm has
        // already set pendingTicket.
        orderModel.returnTicket();
    }

    @Subscribe
    public void onCancelNoCompleteMyOrder(CancelNoCompleteMyOrderEvent event) {
        orderDetailView.hideLoading();
        if (event.isSuccess()) {
            orderDetailView.goBackAfterOrderCancel();
        }
    }

    @Subscribe
    public void onPay(PayEvent event) {
        orderDetailView.hideLoading();
        if (event.isSuccess()) {
            WebView webView = orderDetailView.createWebView();
            if (webView != null) {
                // The QR payment data is read from PublicData and its code is loaded as a URL into
                // the view-created WebView. A null WebView or missing data skips the load.
                QrPayLoopCheck loopCheck = PublicData.getInstance().getQrPayLoopCheck();
                if (loopCheck != null) {
                    webView.loadUrl(loopCheck.getQrCode());
                }
            }
        }
    }

    @Subscribe
    public void onReturnTicket(ReturnTicketEvent event) {
        orderDetailView.hideLoading();
        // Without a confirmed pendingTicket, a successful refund is not recorded and the screen
        // stays open.
        if (event.isSuccess() && pendingTicket != null) {
            RefundOrder refundOrder = new RefundOrder();
            refundOrder.setTicket_no(pendingTicket.getTicket_no());
            refundOrder.setSequenceNo(pendingTicket.getSequence_no());
            refundOrder.setPassenger_id_no(pendingTicket.getPassengerDTO().getPassenger_id_no());
            // Appending an empty string converts the refund cost into the text form the
            // RefundOrder field takes.
            refundOrder.setReturn_cost(pendingTicket.getReturn_cost() + "");
            // The refund row is saved through the greenDAO session before the same object is
            // passed to diffOrder.
            DatabaseManager.getInstance().getDaoSession().getRefundOrderDao().insert(refundOrder);
            orderModel.diffOrder(refundOrder);
            CommonUtils.showInfo("退票成功，如该订单是微信支付的，将会在3-7个工作日到账");
            orderDetailView.goBackAfterTicketReturn();
        }
    }

    @Subscribe
    public void onReturnTicketAffirm(ReturnTicketAffirmEvent event) {
        orderDetailView.hideLoading();
        if (event.getTicket() != null) {
            this.pendingTicket = event.getTicket();
            // The passenger ID number from the ticket the user submitted replaces the one in the
            // server's copy, so the saved refund carries the submitted value.
            if (submittedTicket != null) {
                pendingTicket.getPassengerDTO().setPassenger_id_no(submittedTicket.getPassengerDTO().getPassenger_id_no());
            }
            orderDetailView.confirmReturnTicket(event.getTicket());
        } else {
            CommonUtils.showInfo("请返回订单列表刷新后重试");
        }
    }

    public void returnTicketAffirm(Ticket ticket) {
        if (ticket != null) {
            this.submittedTicket = ticket;
            orderDetailView.showLoading();
            orderModel.returnTicketAffirm(ticket);
        }
    }
}
