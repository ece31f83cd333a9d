/*
 * Handles the buttons of the payment-success screen. goHome and goApproval each store a
 * bottom-navigation item id in MainActivity.m and then return to MainActivity. They either
 * navigate to "/home/page" when MainActivity is not on the activity stack or pop back to the
 * existing instance. goApproval also sets MainTabState.addTabPosition from the service type held
 * in appModel.
 */
package com.melverex.app.category.order.result.pay;

import android.support.annotation.NonNull;

import com.melverex.app.category.main.MainActivity;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;
import com.syrotra.huochepiaotong.R;

import base.app.core.data.AppModel;
import base.app.core.ui.main.tab.MainTabState;
import base.app.core.ui.order.result.pay.PaySuccessPresenter;
import base.app.core.ui.order.result.pay.PaySuccessView;
import base.app.core.util.ActivityStack;

public class OrderPaySuccessPresenter implements PaySuccessPresenter {

    public final PaySuccessView view;


    /**
     * Not set in this class; it must be assigned before goApproval() or getServiceType() is
     * called.
     */
    public AppModel appModel;

    public OrderPaySuccessPresenter(@NonNull PaySuccessView view) {
        this.view = view;
        this.view.attach(this);
    }

    @Override
    public void goHome() {
        MainActivity.m = R.id.main_bottom_navigation_home;
        // Navigating to the route is needed only when no MainActivity instance exists; otherwise
        // going back reuses the existing one.
        if (!ActivityStack.getInstance().contains(MainActivity.class)) {
            view.navigate("/home/page");
        } else {
            ActivityStack.getInstance().backTo(MainActivity.class);
        }
    }

    @Override
    public void goApproval() {
        // Hotel maps to tab 2, flight to 1, train to 0. Any other service type falls back to the
        // initial 0.
        int tab = 0;
        if (appModel.getServiceType() == ServiceTypeEnum.HOTEL) {
            tab = 2;
        } else if (appModel.getServiceType() == ServiceTypeEnum.FLIGHT) {
            tab = 1;
        } else if (appModel.getServiceType() == ServiceTypeEnum.TRAIN_LEYOU) {
            tab = 0;
        }
        MainTabState.addTabPosition = tab;
        MainActivity.m = R.id.main_bottom_navigation_approval;
        if (!ActivityStack.getInstance().contains(MainActivity.class)) {
            view.navigate("/home/page");
        } else {
            ActivityStack.getInstance().backTo(MainActivity.class);
        }
    }

    @Override
    public void refresh() {
        view.refresh();
    }

    @Override
    public ServiceTypeEnum getServiceType() {
        return appModel.getServiceType();
    }

    @Override
    public void start() {
        view.init();
    }
}
