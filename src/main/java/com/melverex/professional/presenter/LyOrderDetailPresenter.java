/*
 * Drives an order detail screen: it loads an order by id, cancels an order, or shows the detail
 * already cached in PublicData. Load and cancel requests go to an OrderModel, and the results come
 * back as Otto events. A loaded detail is shown, and a cancel or delete that reports success
 * closes the screen.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.IPayModel;
import com.melverex.professional.model.entities.OrderDetail;
import com.melverex.professional.model.event.CancelOrderEvent;
import com.melverex.professional.model.event.DeleteOrderEvent;
import com.melverex.professional.model.event.GetOrderDetailEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.model.impl.PayModel;
import com.melverex.professional.view.ILyOrderDetailView;
import com.squareup.otto.Subscribe;

public class LyOrderDetailPresenter extends BasePresenter {
  private IOrderModel orderModel;
  private ILyOrderDetailView view;

  private IPayModel payModel;

  public LyOrderDetailPresenter(ILyOrderDetailView view) {
    super(view);
    this.view = view;
    this.orderModel = new OrderModel();
    this.payModel = new PayModel();
    addModel(payModel);
  }

  /**
   * No progress is shown here, yet getOrderDetailReturn still calls hideProgress when the answer
   * arrives.
   */
  public void loadOrderDetail(String orderId) {
    orderModel.getOrderDetail(orderId);
  }

  public void cancelOrder(String orderId) {
    view.showProgress();
    orderModel.cancelOrder(orderId);
  }

  /**
   * Makes no network request; it shows the detail that the presenters opening
   * LyOrderDetailActivity stored in PublicData beforehand, and a null stored detail is passed on
   * as is.
   */
  public void showPayInfo() {
    view.hideProgress();
    view.showOrderDetail(PublicData.getInstance().getOrderDetail());
  }

  @Subscribe
  public void getOrderDetailReturn(GetOrderDetailEvent event) {
    view.hideProgress();
    OrderDetail orderDetail = event.getOrderDetail();
    // A null detail leaves the screen as it was, apart from the hidden progress.
    if (orderDetail != null) {
      view.showOrderDetail(orderDetail);
    }
  }

  /*
   * 处理取消订单的返回消息
   */
  @Subscribe
  public void onCancelOrder(CancelOrderEvent event) {
    view.hideProgress();
    // A failed cancel only hides progress; the screen stays open.
    if (event.isStatus()) {
      view.finish();
    }
  }

  /*
   * 处理删除订单的返回消息
   */
  @Subscribe
  public void onDeleteOrder(DeleteOrderEvent event) {
    view.hideProgress();
    // Delete follows the same rule: the screen closes only when the event reports success.
    if (event.isStatus()) {
      view.finish();
    }
  }
}
