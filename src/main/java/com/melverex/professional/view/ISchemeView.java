package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface ISchemeView extends BaseView {
    /**
     * Nothing to open for the link: goes on to the splash screen.
     */
    void openSplash();
}
