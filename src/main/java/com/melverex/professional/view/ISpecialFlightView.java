package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

/**
 * showHotCities: the hot cities are in PublicData (the city chips are built); showHotFlights: the
 * hot flights of the chosen city are.
 */
public interface ISpecialFlightView extends BaseView {
    void showHotCities();

    void showHotFlights();
}
