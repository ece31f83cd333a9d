package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IHotelDetailView extends BaseView {
    /**
     * showLoading: the hotel info has loaded into PublicData; hideLoading: the room was pre-booked
     * and the order form opens.
     */
    void showLoading();
    void hideLoading();
}
