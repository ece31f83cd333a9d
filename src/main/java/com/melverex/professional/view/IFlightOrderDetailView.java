/*
 * Flight order detail callbacks: show the order and its log entries, and leave the screen after a
 * cancel or after a refund.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.FlightOrderLog;

import java.util.List;

public interface IFlightOrderDetailView extends BaseView {
    void showOrder(FlightOrder flightOrder);

    void showOrderLogs(List<FlightOrderLog> flightOrderLogs);

    void goBackAfterOrderCancel();

    void goBackAfterRefund();
}
