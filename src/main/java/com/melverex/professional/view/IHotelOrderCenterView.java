/*
 * Same three callbacks as the flight order list, and also fed a FlightOrderList of orders.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.FlightOrderList;

public interface IHotelOrderCenterView extends BaseView {
    void showOrders(FlightOrderList orders);

    void finishRefresh();

    void showSignOut();
}
