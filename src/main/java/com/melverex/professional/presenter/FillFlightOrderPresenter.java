/*
 * Submits a flight order and opens the payment screen once the server returns its details.
 * submitFlightOrder creates the order, onAddOrder keeps the new order id and asks for its details,
 * and onOrderDetail hands the order to WXPayEntryActivity. Because orderId is kept, a repeat
 * submit fetches the same order's details instead of creating another.
 */
package com.melverex.professional.presenter;

import android.os.Bundle;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.entities.FlightInsurance;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.model.event.AddFlightOrderEvent;
import com.melverex.professional.model.event.FlightOrderDetailEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.IFillFlightOrderView;
import com.squareup.otto.Subscribe;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;

import java.util.Map;

public class FillFlightOrderPresenter extends BasePresenter {

  private IFillFlightOrderView fillFlightOrderView;
  private IOrderModel orderModel;
  private String orderId;

  public FillFlightOrderPresenter(IFillFlightOrderView iFillFlightOrderView) {
    super(iFillFlightOrderView);
    this.fillFlightOrderView = iFillFlightOrderView;
    orderModel = new OrderModel();
    addModel(orderModel);
  }

  public void submitFlightOrder(Map<Long, FlightInsurance> checkedMap) {
    User user = PublicData.getInstance().getUser();
    if (user == null) {
      fillFlightOrderView.showToast("未登录");
    } else {

      fillFlightOrderView.showLoading();
      if (orderId == null) {
        orderModel.addFlightOrder(user.getUser_id(), checkedMap);
      } else {
        orderModel.getFlightOrderDetail(orderId);
      }
    }
  }

  @Subscribe
  public void onAddOrder(AddFlightOrderEvent event) {
    FlightOrder order = event.getFlightOrder();
    if (order != null) {
      // The id is stored before the detail request so onOrderDetail can save it to PublicData.
      orderId = order.getOrderId();
      orderModel.getFlightOrderDetail(orderId);
    } else {
      // No order came back, so the loading shown by submit is hidden and orderId stays null,
      // letting the next submit create again.
      fillFlightOrderView.hideLoading();
    }
  }

  @Subscribe
  public void onOrderDetail(FlightOrderDetailEvent event) {
    fillFlightOrderView.hideLoading();
    FlightOrder order = event.getFlightOrder();
    if (order != null) {
      PublicData.getInstance().setOrderId(orderId);
      Bundle bundle = new Bundle();
      bundle.putSerializable("order", order);
      // Type 2 goes into both the bundle and PublicData's order type for the payment screen.
      bundle.putInt("type", 2);
      PublicData.getInstance().setOrderType(2);
      fillFlightOrderView.startActivityWithBundle(WXPayEntryActivity.class, bundle);
    }
  }
}
