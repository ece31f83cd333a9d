/*
 * Creates a hotel order, loads its detail and opens the payment screen, and separately fetches
 * prices for the chosen rate plan. createHotelOrder posts the order; sumbitReturn keeps the
 * returned id and asks for the detail; getOrderDetailReturn hands that order to WXPayEntryActivity
 * with type 3. Prices use the room and the check-in and check-out dates from PublicData and are
 * written back there before the view is told to show them.
 */
package com.melverex.professional.presenter;

import android.os.Bundle;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IHotelQueryModel;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.event.HotelCreateOrderEvent;
import com.melverex.professional.model.event.HotelOrderDetailEvent;
import com.melverex.professional.model.event.HotelPricesEvent;
import com.melverex.professional.model.impl.HotelQueryModel;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.IFillHotelOrderView;
import com.squareup.otto.Subscribe;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;

public class FillHotelOrderPresenter extends BasePresenter {

  private IFillHotelOrderView fillHotelOrderView;
  private IOrderModel orderModel;
  private IHotelQueryModel hotelQueryModel;
  private String hotelOrderId;

  public FillHotelOrderPresenter(IFillHotelOrderView iFillHotelOrderView) {
    super(iFillHotelOrderView);
    this.fillHotelOrderView = iFillHotelOrderView;
    hotelQueryModel = new HotelQueryModel();
    addModel(hotelQueryModel);
    orderModel = new OrderModel();
    addModel(orderModel);
  }

  public void createHotelOrder(String userId, String hotelId, String roomTypeId, String ratePlanId,
      String startDate, String endDate, String roomNum, String useCouponIds,
      String latestArrivalTime, String totalAmount, String contactName, String contactMobile,
      String guestNameListString, String activitySessionId, String activityId, String mailInfo) {
    // Once an order id is held, a repeat call skips creation and only reloads that order's detail,
    // so one booking is not created twice.
    if (hotelOrderId == null) {
      orderModel
          .hotelCreateOrder(userId, hotelId, roomTypeId, ratePlanId, startDate, endDate, roomNum,
              useCouponIds, latestArrivalTime, totalAmount, contactName, contactMobile,
              guestNameListString, activitySessionId, activityId, mailInfo);
    } else {
      orderModel.getHotelOrderDetail(hotelOrderId);
    }
  }

  public void loadHotelPrice() {
    // Nothing is requested unless the rate plan and both dates are set; the room info itself must
    // be present, as its rate plan is read first.
    if (PublicData.getInstance().getRoomInfo().getRatePlanId() != null
        && PublicData.getInstance().getHotelCheckInDate() != null
        && PublicData.getInstance().getHotelCheckOutDate() != null) {
      String ratePlanId = PublicData.getInstance().getRoomInfo().getRatePlanId();
      String startTime = PublicData.getInstance().getHotelCheckInDate();
      String endTime = PublicData.getInstance().getHotelCheckOutDate();
      hotelQueryModel.getHotelPrice(ratePlanId, startTime, endTime);
    }
  }

  @Subscribe
  public void getHotelPriceReturn(HotelPricesEvent event) {
    if (event.getHotelPriceList() != null) {
      // Prices are stored in PublicData before showPrices is called; a null price list leaves the
      // stored prices unchanged.
      PublicData.getInstance().setHotelPrices(event.getHotelPriceList().getHotelPrices());
      fillHotelOrderView.showPrices();
    }
  }

  @Subscribe
  public void getOrderDetailReturn(HotelOrderDetailEvent event) {
    fillHotelOrderView.hideLoading();
    FlightOrder order = event.getHotelOrder();
    if (order != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("order", order);
      // The detail event carries a FlightOrder, which is passed on with type 3 in both the bundle
      // and PublicData.
      bundle.putInt("type", 3);
      PublicData.getInstance().setOrderType(3);
      fillHotelOrderView.startActivityWithBundle(WXPayEntryActivity.class, bundle);
    }
  }

  @Subscribe
  public void sumbitReturn(HotelCreateOrderEvent event) {
    if (event.getHotelOrder() != null) {
      // An order with no package only hides loading and keeps hotelOrderId null, so the next
      // submit creates a new order.
      if (event.getHotelOrder().getHotelOrderPackage() == null) {
        fillHotelOrderView.hideLoading();
      } else {
        hotelOrderId = event.getHotelOrder().getOrderId();
        orderModel.getHotelOrderDetail(hotelOrderId);
      }
    }
  }
}
