/*
 * Re-declares BaseView's two loading hooks and adds showFlight to display the flight.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IFlightDetailView extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void showFlight();
}
