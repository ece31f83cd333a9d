/*
 * Submits hotel and flight refund requests through OrderModel while showing a progress indicator,
 * and turns the matching Otto replies into a refund status on the view. A successful flight refund
 * passes 1 to showRefundStatus and a successful hotel refund passes 2; a failed reply only hides
 * the progress.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.event.FlightOrderRefundEvent;
import com.melverex.professional.model.event.HotelRefundEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.IFlightRefundView;
import com.squareup.otto.Subscribe;

public class FlightRefundPresenter extends BasePresenter {
    private IFlightRefundView view;
    private IOrderModel orderModel;

    public FlightRefundPresenter(IFlightRefundView view) {
        super(view);
        this.view = view;
        orderModel=new OrderModel();
        addModel(orderModel);
    }

    public void refundHotelOrder(String userName, String mobile, String orderId) {
        view.showProgress();
        orderModel.hotelRefund(userName,mobile,orderId);
    }
    /**
     * All five values go straight to the model; none are checked here.
     */
    public void refundFlightOrder(String orderId, String passengerName, String appliedCause, int reasonType, String reasonDetail) {
        view.showProgress();
        orderModel.flightOrderRefund(orderId,passengerName,appliedCause,reasonType,reasonDetail);
    }

    @Subscribe
    public void flightRefundReturn(FlightOrderRefundEvent event){
        view.hideProgress();
        // On failure the only visible change is the hidden progress, since nothing else is called.
        if(event.isStatus()){
            view.showRefundStatus(1);
        }
    }

    @Subscribe
    public void hotelRefundReturn(HotelRefundEvent event){
        view.hideProgress();
        if(event.isStatus()){
            view.showRefundStatus(2);
        }
    }
}
