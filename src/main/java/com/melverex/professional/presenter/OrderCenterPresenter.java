/*
 * Loads one of three order lists for the order center tabs and pushes the result to the view.
 * refreshData starts the spinner and picks a query by tab position. The matching @Subscribe
 * handler then stops the spinner and, on success, shows the list held in PublicData rather than
 * data carried by the event.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.event.QueryMyOrderEvent;
import com.melverex.professional.model.event.QueryMyOrderHistoryEvent;
import com.melverex.professional.model.event.QueryMyOrderNoCompleteEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.IOrderCenterView;
import com.squareup.otto.Subscribe;

public class OrderCenterPresenter extends BasePresenter {

    private IOrderModel orderModel;
    private IOrderCenterView orderCenterView;

    public OrderCenterPresenter(IOrderCenterView orderCenterView) {
        super(orderCenterView);
        this.orderCenterView = orderCenterView;
        this.orderModel = new OrderModel();
        addModel(orderModel);
    }

    @Subscribe
    public void onQueryMyOrder(QueryMyOrderEvent event) {
        // The spinner stops first, so it also stops when the query failed.
        orderCenterView.stopRefreshing();
        if (event.isSuccess()) {
            // The list comes from PublicData, so the view shows whatever is stored there for this
            // query when the event arrives.
            orderCenterView.updateData(PublicData.getInstance().getMyOrders());
        }
    }

    @Subscribe
    public void onQueryMyOrderHistory(QueryMyOrderHistoryEvent event) {
        orderCenterView.stopRefreshing();
        if (event.isSuccess()) {
            orderCenterView.updateData(PublicData.getInstance().getMyOrdersHistory());
        }
    }

    @Subscribe
    public void onQueryMyOrderNoComplete(QueryMyOrderNoCompleteEvent event) {
        orderCenterView.stopRefreshing();
        if (event.isSuccess()) {
            orderCenterView.updateData(PublicData.getInstance().getNoCompleteOrders());
        }
    }

    public void refreshData(int position) {
        orderCenterView.startRefreshing();
        // Position 0 maps to the incomplete orders, 1 to queryMyOrders and 2 to queryOrders. Any
        // other position starts the spinner but issues no query.
        if (position == 0) {
            orderModel.queryNoCompleteOrders();
        } else if (position == 1) {
            orderModel.queryMyOrders();
        } else if (position == 2) {
            orderModel.queryOrders();
        }
    }
}
