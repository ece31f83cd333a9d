/*
 * Train order list callbacks: show the orders or the signed-out state, and mark when loading
 * starts and ends.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.OrderDetail;

import java.util.List;

public interface ITrainOrderCenterView extends BaseView {

    void showOrders(List<OrderDetail> orderDetails);

    void showSignOut();

    void onLoadStart();

    void onLoadEnd();
}
