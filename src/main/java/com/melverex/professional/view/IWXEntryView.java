package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IWXEntryView extends BaseView {

    /**
     * Shows and hides loading for the entry screen.
     */
    void showEntryLoading();

    void hideEntryLoading();

}
