/*
 * Main screen contract: shows a welcome and opens train query or order center.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IMainView extends BaseView {

    void showWelcome();

    void openTrainQuery();

    void openOrderCenter();
}
