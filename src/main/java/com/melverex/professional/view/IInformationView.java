/*
 * Gives the view one information item as a raw JSON string.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IInformationView extends BaseView {
    void showInformation(String json);
}
