/*
 * Sends a refund request for an order through an OrderModel and closes the view once the
 * RefundOrderEvent reports success.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.event.RefundOrderEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.IRefundView;
import com.squareup.otto.Subscribe;

public class RefundPresenter extends BasePresenter {
    private IRefundView view;
    private IOrderModel model;

    public RefundPresenter(IRefundView view) {
        super(view);
        this.view = view;
        model = new OrderModel();
        addModel(model);
    }

    /*
     * 退订火车票订单
     */
    public void refundOrder(String orderId) {
        // The progress shown here is hidden by onRefundOrder whatever the result.
        view.showProgress();
        model.refundOrder(orderId);
    }

    @Subscribe
    public void onRefundOrder(RefundOrderEvent event) {
        view.hideProgress();
        // On failure only the progress is hidden, and the view stays open.
        if (event.isStatus()) {
            //退单成功
            view.closeAfterRefund();
        }
    }
}
