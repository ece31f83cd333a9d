package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IPersonalView extends BaseView {
    /**
     * The boolean state is the current login state to display.
     */
    void showLoginState(boolean state);

    /**
     * Refreshes the app account row.
     */
    void showLoading();

    /**
     * Refreshes the 12306 account row.
     */
    void hideLoading();
}
