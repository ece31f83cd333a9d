/*
 * Shows the train order center. It requests an order list for a train number and station code, and
 * opens the detail screen for a chosen order. Both requests go to an OrderModel. onGetOrderList
 * ends the loading state and shows a non-null list. onGetOrderDetail stores a non-null detail in
 * PublicData before starting LyOrderDetailActivity.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.entities.OrderDetail;
import com.melverex.professional.model.event.GetOrderDetailEvent;
import com.melverex.professional.model.event.GetOrderListEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.ITrainOrderCenterView;
import com.melverex.professional.view.impl.LyOrderDetailActivity;
import com.squareup.otto.Subscribe;

import java.util.List;

public class TrainOrderCenterPresenter extends BasePresenter {
    private ITrainOrderCenterView view;
    private IOrderModel model;

    public TrainOrderCenterPresenter(ITrainOrderCenterView view) {
        super(view);
        this.view = view;
        model = new OrderModel();
        addModel(model);
    }

    /*
     * 获取订单详情
     */
    public void loadOrderDetail(String orderNo) {
        // The progress shown here is hidden by onGetOrderDetail; a null detail hides it without
        // opening any screen.
        view.showProgress();
        model.getOrderDetail(orderNo);
    }

    /*
     * 获取订单列表
     */
    public void loadOrderList(String trainNo, String stationCode) {

        // A null train number sends no request, so only the signed-out panel is shown here.
        if (trainNo == null) {
            view.showSignOut();
        } else {
            // onLoadStart is paired with onLoadEnd in onGetOrderList, which runs whatever the
            // result.
            view.onLoadStart();
            model.getOrderList(trainNo, stationCode);
        }
    }

    @Subscribe
    public void onGetOrderDetail(GetOrderDetailEvent event) {
        view.hideProgress();
        OrderDetail detail = event.getOrderDetail();
        if (detail != null) {
            // The detail must be stored before startActivity, because it reaches the next screen
            // only through PublicData.
            PublicData.getInstance().setOrderDetail(detail);
            view.startActivity(LyOrderDetailActivity.class);
        }
    }

    @Subscribe
    public void onGetOrderList(GetOrderListEvent event) {
        view.onLoadEnd();
        List<OrderDetail> data = event.getList();
        if (data != null) {
            view.showOrders(data);
        }
    }
}
