/*
 * Hotel order detail callbacks, with the order as a FlightOrder: show it, close after a cancel, or
 * open the refund screen.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.FlightOrder;

public interface IHotelOrderDetailView extends BaseView {
    void showOrder(FlightOrder flightOrder);

    void closeAfterCancel();

    void openRefundScreen();
}
