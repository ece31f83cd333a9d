/*
 * Forwards a recommendation hit count to an OtherModel, which it registers with addModel; no event
 * handlers are declared here, so this presenter never updates the view.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.impl.OtherModel;

public class RecommendPresenter extends BasePresenter {

    private IOtherModel model;
    private BaseView view;

    public RecommendPresenter(BaseView view) {
        super(view);
        this.view = view;
        model = new OtherModel();
        addModel(model);
    }

    public void updateHitCount(int count) {
        model.setHitCount(count);
    }
}
