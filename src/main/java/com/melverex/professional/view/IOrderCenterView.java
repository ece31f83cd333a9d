package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.OrderDTOData;

import java.util.List;

/**
 * Lists the user's orders. When there are no orders, an empty state is shown instead.
 */
public interface IOrderCenterView extends BaseView {
    void updateData(List<OrderDTOData> data);

    /**
     * Called in place of updateData when the order list is empty.
     */
    void showEmptyOrders();

    void onOrdersLoaded();
}
