package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IRefundView extends BaseView {
    /**
     * Called once the refund has been accepted.
     */
    void closeAfterRefund();
}
