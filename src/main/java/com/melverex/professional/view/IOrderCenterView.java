package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.OrderDTOData;

import java.util.List;

/**
 * Lists the user's orders. The pull-to-refresh spinner runs while a tab's orders load.
 */
public interface IOrderCenterView extends BaseView {
    void updateData(List<OrderDTOData> data);

    /**
     * Called when a query reply arrives, before updateData.
     */
    void stopRefreshing();

    void startRefreshing();
}
