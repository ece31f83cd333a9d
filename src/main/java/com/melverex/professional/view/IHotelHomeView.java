package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IHotelHomeView extends BaseView {
    /**
     * Called when the hotel selectors have loaded: fillSelectors fills the star and price grids,
     * fillSelectorsAndOpenSheet (the options button asked for them) also opens the sheet.
     */
    void fillSelectors();
    void fillSelectorsAndOpenSheet();
}
