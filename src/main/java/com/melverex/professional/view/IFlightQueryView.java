package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IFlightQueryView extends BaseView {
    /**
     * Re-declares the BaseView loading methods, adding error and empty states.
     */
    @Override
    void showLoading();

    @Override
    void hideLoading();

    void showError();

    void showEmpty();
}
