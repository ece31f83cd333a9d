/*
 * Loads the bulletin list for the bulletin center screen. requestBulletinList shows progress and
 * asks the model for the list. The result comes back later as a BulletinListEvent, delivered
 * through Otto to the subscribed handler. That handler hides progress, caches the list in
 * PublicData and passes it to the view.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.entities.Bulletin;
import com.melverex.professional.model.entities.BulletinList;
import com.melverex.professional.model.event.BulletinListEvent;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.view.IBulletinCenterView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class BulletinCenterPresenter extends BasePresenter {
    private IBulletinCenterView view;
    private IOtherModel model;

    public BulletinCenterPresenter(IBulletinCenterView view) {
        super(view);
        this.view = view;
        model = new OtherModel();
        addModel(model);
    }

    public void requestBulletinList() {
        view.showProgress();
        model.getBulletinList(false);
    }


    @Subscribe
    public void getBulletinList(BulletinListEvent event) {
        // Progress is hidden before the null checks, so the spinner clears even when the event
        // carries no usable list.
        view.hideProgress();
        BulletinList bulletinList = event.getBulletinList();
        if (bulletinList != null) {
            List<Bulletin> list = bulletinList.getList();
            // With a null list nothing is cached or shown, so the view keeps whatever it displayed
            // before.
            if (list != null) {
                PublicData.getInstance().setBulletinList(list);
                view.showBulletins(list);
            }
        }
    }
}
