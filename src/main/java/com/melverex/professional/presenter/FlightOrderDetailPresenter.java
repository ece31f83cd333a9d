/*
 * Backs the flight order detail screen. It starts detail and cancel requests on OrderModel and
 * reacts to the Otto events that carry their results, updating the view and hiding the progress
 * indicator. Detail, cancel, log and refund results each arrive through their own subscriber, so a
 * request and its reply are linked only by event type. Payment hands the order to
 * WXPayEntryActivity in a Bundle and records the order id and order type 2 in PublicData.
 */
package com.melverex.professional.presenter;

import android.os.Bundle;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.IPayModel;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.FlightOrderLogList;
import com.melverex.professional.model.event.FlightOrderCancelEvent;
import com.melverex.professional.model.event.FlightOrderDetailEvent;
import com.melverex.professional.model.event.FlightOrderLogEvent;
import com.melverex.professional.model.event.FlightOrderRefundEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.model.impl.PayModel;
import com.melverex.professional.view.IFlightOrderDetailView;
import com.squareup.otto.Subscribe;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;

public class FlightOrderDetailPresenter extends BasePresenter {
    private IFlightOrderDetailView view;
    private IOrderModel orderModel;
    private IPayModel payModel;

    public FlightOrderDetailPresenter(IFlightOrderDetailView view) {
        super(view);
        this.view = view;
        orderModel = new OrderModel();
        payModel = new PayModel();
        addModel(orderModel);
        addModel(payModel);
    }

    /**
     * Order type 2 is set in PublicData even when the order is null, but the id, the bundle and
     * the screen change happen only for a non-null order. The payment screen receives the bundle
     * keys "order" and "type".
     */
    public void startPayment(FlightOrder hotelOrder) {
        PublicData.getInstance().setOrderType(2);
        if (hotelOrder != null) {
            PublicData.getInstance().setOrderId(hotelOrder.getOrderId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", hotelOrder);
            bundle.putInt("type",2);
            PublicData.getInstance().setOrderType(2);
            view.startActivityWithBundle(WXPayEntryActivity.class, bundle);
        }
    }

    /* 获取订单详情 */
    public void loadOrderDetail(String orderId) {
        // Shows no progress indicator, although getFlightOrderReturn still hides it when the reply
        // comes.
        orderModel.getFlightOrderDetail(orderId);
    }

    /* 取消订单 */
    public void cancelOrder(String orderId) {
        view.showProgress();
        orderModel.flightOrderCancel(orderId);
    }

    /* 清空订单详情 */
    public void clearOrderDetail() {
        // Passing null to showOrder leaves the view with no order to display.
        view.hideProgress();
        view.showOrder(null);
    }
    @Subscribe
    public void getFlightOrderReturn(FlightOrderDetailEvent event) {
        view.hideProgress();
        FlightOrder flightOrder=event.getFlightOrder();
        view.showOrder(flightOrder);
    }

    @Subscribe
    public void onCancelOrder(FlightOrderCancelEvent event) {
        view.hideProgress();
        // Only a successful cancel leaves the screen; on failure the user stays with the progress
        // hidden.
        if (event.isStatus()) {
            view.goBackAfterOrderCancel();
        }
    }

    /**
     * 查看进度结果
     * @param event
     */
    @Subscribe
    public void onRefreshLog(FlightOrderLogEvent event) {
        FlightOrderLogList list=event.getFlightOrderLogList();
        // A null log list is ignored, so the view keeps the logs it already shows. This handler
        // does not touch the progress indicator.
        if(list!=null){
            view.showOrderLogs(list.getList());
        }

    }
    @Subscribe
    public void onRefund(FlightOrderRefundEvent event){
        view.hideProgress();
        // Success leaves through goBackAfterRefund; a failed refund only hides the progress.
        if(event.isStatus()){
            view.goBackAfterRefund();
        }
    }
}
