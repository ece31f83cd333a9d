package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IPersonalView extends BaseView {
    /**
     * The boolean state says whether the recommendation section is shown.
     */
    void setRecommendVisible(boolean state);

    /**
     * Refreshes the app account row.
     */
    void showLeyouAccount();

    /**
     * Refreshes the 12306 account row.
     */
    void show12306Account();
}
