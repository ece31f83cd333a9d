package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IHotelDetailView extends BaseView {
    /**
     * showHotel: the hotel info has loaded into PublicData; openOrderForm: the room was pre-booked
     * and the order form opens.
     */
    void showHotel();
    void openOrderForm();
}
