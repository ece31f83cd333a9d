/*
 * Passes the refund status to the view as a plain int.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IFlightRefundView extends BaseView {
    void showRefundStatus(int value);
}
