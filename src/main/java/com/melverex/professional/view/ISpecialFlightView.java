package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

/**
 * showLoading: the hot cities are in PublicData (the city chips are built); hideLoading: the hot
 * flights of the chosen city are.
 */
public interface ISpecialFlightView extends BaseView {
}
