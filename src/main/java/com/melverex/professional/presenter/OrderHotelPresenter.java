/*
 * Loads pages of the signed-in user's hotel orders and shows them in the hotel order center.
 * loadHotelOrders shows the signed-out state and ends the refresh when no user is stored in
 * PublicData. Otherwise it calls getHotelOrderList with the page as a string and a null third
 * argument. The answer is read from a FlightOrderListEvent, and its list is shown when it is
 * non-null.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.entities.FlightOrderList;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.model.event.FlightOrderListEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.IHotelOrderCenterView;
import com.squareup.otto.Subscribe;

public class OrderHotelPresenter extends BasePresenter {
    private IHotelOrderCenterView view;

    private IOrderModel model;

    public OrderHotelPresenter(IHotelOrderCenterView view) {
        super(view);
        this.view = view;
        this.model = new OrderModel();
        addModel(model);
    }

    /*
     * 刷新列表
     */
    public void loadHotelOrders(int page) {
        User user = PublicData.getInstance().getUser();
        if (user == null) {
            view.showSignOut();
            view.finishRefresh();
        } else {
            // The page number is sent as text, so page 1 goes as "1".
            model.getHotelOrderList(user.getUser_id(), page + "", null);
        }
    }

    @Subscribe
    public void getHotelOrderReturn(FlightOrderListEvent event) {
        // The refresh ends on every event, including one that carries no list.
        view.finishRefresh();
        FlightOrderList data = event.getFlightOrderList();
        if (data != null) {
            view.showOrders(data);
        }
    }
}
