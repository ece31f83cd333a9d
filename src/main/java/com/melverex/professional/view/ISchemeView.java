package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface ISchemeView extends BaseView {
    /**
     * Shows a loading state for the scheme screen.
     */
    void showSchemeLoading();
}
