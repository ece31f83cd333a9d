/*
 * Airport picker callbacks: show stations flagged as server or local data, scroll to top, and
 * toggle a not-found message.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.greendao.Station;

import java.util.List;

public interface IAirportView extends BaseView {
    void showStations(List<Station> stations, boolean isDataFromServer);
    void scrollToTop();
    void hideNotFoundText();
    void showNotFoundText();
}
