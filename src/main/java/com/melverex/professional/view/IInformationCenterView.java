/*
 * Hands the view a list of Information items to display in the information center.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.Information;

import java.util.List;

public interface IInformationCenterView extends BaseView {
    void showInformationList(List<Information> informationList);
}
