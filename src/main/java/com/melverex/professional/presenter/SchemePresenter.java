/*
 * Loads a flight, hotel or train order by id and opens the matching detail screen, falling back to
 * the splash screen when nothing is returned. The load methods show progress and call the
 * OrderModel. Each Otto handler hides progress, stores what the next screen needs in PublicData or
 * a Bundle, and starts that screen. The flight and hotel handlers close this screen only on
 * success, while the train handler closes it in both cases. isCurrentUser compares an id with the
 * signed-in user held in PublicData.
 */
package com.melverex.professional.presenter;

import android.os.Bundle;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.OrderDetail;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.model.event.FlightOrderDetailEvent;
import com.melverex.professional.model.event.GetOrderDetailEvent;
import com.melverex.professional.model.event.HotelOrderDetailEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.ISchemeView;
import com.melverex.professional.view.impl.FlightOrderDetailActivity;
import com.melverex.professional.view.impl.HotelOrderDetailActivity;
import com.melverex.professional.view.impl.LyOrderDetailActivity;
import com.squareup.otto.Subscribe;

public class SchemePresenter extends BasePresenter {
  private IOrderModel model;
  private ISchemeView view;

  public SchemePresenter(ISchemeView view) {
    super(view);
    this.view = view;
    model = new OrderModel();
    addModel(model);
  }

  public void loadFlightOrderDetail(String orderId) {
    view.showProgress();
    model.getFlightOrderDetail(orderId);
  }

  public void loadHotelOrderDetail(String orderId) {
    view.showProgress();
    model.getHotelOrderDetail(orderId);
  }

  /*
   * 判断当前userid编号的用户是否与当前登录用户一致
   */
  public boolean isCurrentUser(String userId) {
    // Returns false when nobody is signed in; otherwise the result is a plain equals on the user
    // id, so "42" against "42" gives true.
    User user = PublicData.getInstance().getUser();
    if (user != null) {
      if (user.getUser_id().equals(userId)) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }

  }

  /************************************** Event Bus ******************************************/

  /*
   * 获得机票订单消息
   */
  @Subscribe
  public void getFlightOrderReturn(FlightOrderDetailEvent event) {
    view.hideProgress();
    FlightOrder data = event.getFlightOrder();
    if (data != null) {
      // The order goes into the Bundle under "flight_order" together with type 2, and order type 2
      // is also recorded in PublicData.
      Bundle bundle = new Bundle();
      bundle.putSerializable("flight_order", data);
      bundle.putInt("type", 2);
      PublicData.getInstance().setOrderType(2);
      view.startActivityWithBundle(FlightOrderDetailActivity.class, bundle);
      // This screen closes only after the detail screen has been opened; on failure it stays open
      // and opens the splash screen.
      view.finish();
    } else {
      view.openSplash();
    }
  }

  @Subscribe
  public void getHotelOrderReturn(HotelOrderDetailEvent event) {
    view.hideProgress();
    FlightOrder data = event.getHotelOrder();
    if (data != null) {
      Bundle bundle = new Bundle();
      // The hotel order is carried as a FlightOrder under "hotel_order", without the type extra,
      // and order type 3 is recorded in PublicData.
      bundle.putSerializable("hotel_order", data);
      PublicData.getInstance().setOrderType(3);
      view.startActivityWithBundle(HotelOrderDetailActivity.class, bundle);
      view.finish();
    } else {
      view.openSplash();
    }
  }

  /*
   * 获得火车票订单消息
   */
  @Subscribe
  public void getTrainOrderReturn(GetOrderDetailEvent event) {
    view.hideProgress();
    OrderDetail data = event.getOrderDetail();
    if (data != null) {
      // The train detail travels through PublicData rather than a Bundle; that is where
      // LyOrderDetailPresenter.showPayInfo reads it.
      PublicData.getInstance().setOrderDetail(data);
      view.startActivity(LyOrderDetailActivity.class);
    } else {
      view.openSplash();
    }
    // Unlike the flight and hotel handlers, this finish runs on both branches, after either the
    // detail screen or the splash screen has been started.
    view.finish();
  }
}
