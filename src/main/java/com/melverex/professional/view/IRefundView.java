package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IRefundView extends BaseView {
    /**
     * Shows a loading state during the refund flow.
     */
    void showRefundLoading();
}
