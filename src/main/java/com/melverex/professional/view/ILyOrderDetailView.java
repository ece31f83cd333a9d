package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.OrderDetail;

public interface ILyOrderDetailView extends BaseView {
    /**
     * Receives the train order to show; null keeps what is shown.
     */
    void showOrderDetail(OrderDetail orderDetail);
}
