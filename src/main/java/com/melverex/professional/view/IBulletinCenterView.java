package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.Bulletin;

import java.util.List;

/**
 * The bulletin list screen; showProgress/hideProgress start and stop its pull-to-refresh.
 */
public interface IBulletinCenterView extends BaseView {
    void showBulletins(List<Bulletin> bulletins);
}
