package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IFlightQueryView extends BaseView {
    /**
     * Re-declares the BaseView loading methods, adding the date and route title and the flight list.
     */
    @Override
    void showLoading();

    @Override
    void hideLoading();

    void showDateAndRoute();

    void showFlights();
}
