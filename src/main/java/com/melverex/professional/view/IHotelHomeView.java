package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IHotelHomeView extends BaseView {
    /**
     * Shows and hides loading for the hotel home screen.
     */
    void showHomeLoading();
    void hideHomeLoading();
}
