/*
 * Hotel city picker callbacks: show cities flagged as server or local data, toggle a not-found
 * message, and scroll to top.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.greendao.Station;

import java.util.List;

public interface IHotelCityView extends BaseView {
    void showCities(List<Station> stations, boolean isDataFromServer);
    void hideNotFoundText();
    void showNotFoundText();
    void scrollToTop();
}
