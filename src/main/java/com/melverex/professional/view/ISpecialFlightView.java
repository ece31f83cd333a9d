package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface ISpecialFlightView extends BaseView {
    /**
     * Shows and hides loading for the special flight screen.
     */
    void showSpecialLoading();
    void hideSpecialLoading();
}
