package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IFillHotelOrderView extends BaseView {
    /**
     * Called when the nightly prices have loaded into PublicData; the view recomputes the totals.
     */
    void showPrices();
}
