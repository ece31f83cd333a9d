/*
 * Backs the hotel order detail screen. It loads and cancels the order, fetches refund reasons, and
 * starts payment, and each server reply arrives as an Otto event. The order is carried in the
 * FlightOrder type throughout. Refund reasons are cached in PublicData before the refund screen
 * opens, so that screen reads them from there.
 */
package com.melverex.professional.presenter;

import android.os.Bundle;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.IPayModel;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.event.HotelCancelOrderEvent;
import com.melverex.professional.model.event.HotelOrderDetailEvent;
import com.melverex.professional.model.event.HotelRefundReasonEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.model.impl.PayModel;
import com.melverex.professional.view.IHotelOrderDetailView;
import com.squareup.otto.Subscribe;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;

public class HotelOrderDetailPresenter extends BasePresenter {
    private IHotelOrderDetailView view;
    private IOrderModel orderModel;
    private IPayModel payModel;

    public HotelOrderDetailPresenter(IHotelOrderDetailView view) {
        super(view);
        this.view = view;
        orderModel = new OrderModel();
        payModel = new PayModel();
        addModel(orderModel);
        addModel(payModel);
    }

    /**
     * Follows the flight version but with type 3. The type is set even for a null order; only a
     * non-null order records its id and opens WXPayEntryActivity with "order" and "type" in the
     * bundle.
     */
    public void startPayment(FlightOrder hotelOrder) {
        PublicData.getInstance().setOrderType(3);
        if (hotelOrder != null) {
            PublicData.getInstance().setOrderId(hotelOrder.getOrderId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", hotelOrder);
            bundle.putInt("type", 3);
            PublicData.getInstance().setOrderType(3);
            view.startActivityWithBundle(WXPayEntryActivity.class, bundle);
        }
    }

    /**
     * No progress is shown for this load, though the reply handler hides it either way.
     */
    public void loadOrderDetail(String orderId) {
        orderModel.getHotelOrderDetail(orderId);
    }

    public void cancelOrder(String orderId) {
        view.showProgress();
        orderModel.hotelCancelOrder(orderId);
    }
    @Subscribe
    public void cancelOrderReturn(HotelCancelOrderEvent event){
        view.hideProgress();
        // Only a successful cancel closes the screen; a failure just hides the progress.
        if(event.isStatus()){
            view.closeAfterCancel();
        }
    }

    /* 清空订单详情 */
    public void clearOrderDetail() {
        view.hideProgress();
        view.showOrder(null);
    }

    /* 获取退票原因列表 */
    public void loadRefundReasons() {
        view.showProgress();
        orderModel.hotelGetRefundOrderReasons();
    }

    @Subscribe
    public void getHotelOrderDetailReturn(HotelOrderDetailEvent event){
        view.hideProgress();
        FlightOrder hotelOrder=event.getHotelOrder();
        // The order is shown even when null, which clears the view the same way clearOrderDetail
        // does.
        view.showOrder(hotelOrder);
    }
    @Subscribe
    public void refundReasonReturn(HotelRefundReasonEvent event){
        view.hideProgress();
        // With no reason list the refund screen does not open, and the user stays on this screen
        // with the progress hidden.
        if (event.getReasonList()!=null){
            PublicData.getInstance().setHotelRefundReasons(event.getReasonList().getHotelRefundReasons());
            view.openRefundScreen();
        }
    }
}
