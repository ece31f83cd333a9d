/*
 * Loads pages of the signed-in user's flight orders through an OrderModel and shows them in the
 * order center view. loadFlightOrders reads the user from PublicData. With no user it shows the
 * signed-out state and ends the refresh at once; otherwise it requests the given page by user id.
 * getFlightOrderList ends the refresh when the FlightOrderListEvent arrives and shows the list
 * only when it is non-null.
 */
package com.melverex.professional.presenter;

import android.util.Log;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.entities.FlightOrderList;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.model.event.FlightOrderListEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.IFlightOrderCenterView;
import com.squareup.otto.Subscribe;

public class OrderFlightPresenter extends BasePresenter {
    private IFlightOrderCenterView view;
    private IOrderModel model;

    public OrderFlightPresenter(IFlightOrderCenterView view) {
        super(view);
        this.view = view;
        this.model = new OrderModel();
        addModel(model);
    }

    /*
     * 刷新列表
     */
    public void loadFlightOrders(int page) {
        User user = PublicData.getInstance().getUser();
        if (user == null) {
            view.showSignOut();
            // The refresh is ended here because no request is made, so no event will arrive to end
            // it.
            view.finishRefresh();
        } else {
            model.getFlightOrderList(user.getUser_id(), page);
        }
    }

    /*
     * 收到所有机票订单的NetEVent
     */
    @Subscribe
    public void getFlightOrderList(FlightOrderListEvent event) {
        // The refresh ends before the null check, so an empty result still stops the indicator.
        view.finishRefresh();
        FlightOrderList data = event.getFlightOrderList();
        Log.e("", "");
        if (data != null) {
            view.showOrders(data);
        }
    }
}
