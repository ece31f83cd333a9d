package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IFillHotelOrderView extends BaseView {
    /**
     * Shows a loading state while the hotel order is filled.
     */
    void showFillOrderLoading();
}
