package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IHotelDetailView extends BaseView {
    /**
     * Shows and hides loading for the hotel detail screen.
     */
    void showDetailLoading();
    void hideDetailLoading();
}
