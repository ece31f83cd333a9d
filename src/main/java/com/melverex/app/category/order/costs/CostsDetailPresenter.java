/*
 * Presenter for the costs detail popup that only reads the current service type and order from the
 * shared AppModel. It loads nothing itself, so the order must already be stored there before the
 * view asks for it.
 */
package com.melverex.app.category.order.costs;

import android.support.annotation.NonNull;

import com.melverex.app.pojo.LyOrder;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;

import e.h.a.a.AppModel;
import e.h.a.b.g.a.CostsDetailContract;
import e.h.a.b.g.a.CostsDetailView;

//价格详情_支付弹出框
public class CostsDetailPresenter implements CostsDetailContract {

    public final CostsDetailView view;

    public AppModel appModel;

    public CostsDetailPresenter(@NonNull CostsDetailView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void onBack() {
        view.finish();
    }

    @Override
    public ServiceTypeEnum getServiceType() {
        return appModel.getServiceType();
    }

    /**
     * Reads from AppModel on every call, so it always returns the most recently stored order.
     */
    @Override
    public LyOrder getOrder() {
        return appModel.getOrder();
    }
}
