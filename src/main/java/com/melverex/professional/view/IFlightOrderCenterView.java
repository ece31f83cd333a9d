/*
 * Flight order list callbacks: show a page of orders, end the refresh, or show the signed-out
 * state.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.FlightOrderList;

public interface IFlightOrderCenterView extends BaseView {
    void showOrders(FlightOrderList orders);

    void finishRefresh();

    void showSignOut();
}
