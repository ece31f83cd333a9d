/*
 * Handles booking from the flight detail screen. selectCabin requires a logged-in user, records
 * the flight service type and the chosen cabin in AppModel, shows loading and checks the server's
 * order switch. When the switch is on, it fetches insurance kinds, keeps the priced insurances,
 * clears any selected passengers and opens the fill-order route. When the switch is off, it shows
 * the server's reminder instead. The loading indicator raised in selectCabin stays up across the
 * chained requests and is hidden on each exit path of the two callbacks.
 */
package com.melverex.app.category.flight.detail;

import android.support.annotation.NonNull;

import com.melverex.app.pojo.Cabin;
import com.melverex.app.pojo.Flight;
import com.melverex.app.pojo.Insurance;
import com.melverex.app.pojo.InsuranceKind;
import com.melverex.app.pojo.InsuranceKindList;
import com.melverex.app.pojo.LyUser;
import com.melverex.app.pojo.OrderSwitch;
import com.melverex.app.pojo.PlaneRule;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;
import com.melverex.app.pojo.pojo12306.Passenger;

import com.client.app.model.AppModel;
import com.client.app.category.flight.detail.FlightDetailPresenterContract;
import com.client.app.category.flight.detail.FlightDetailViewContract;
import com.client.app.network.subscriber.RequestSubscriber;
import com.client.app.network.subscriber.ResponseCallback;
import com.client.app.network.subscriber.UserRequestBuilder;
import com.client.app.service.AdminService;
import com.client.app.service.OrderService;
import com.client.app.util.RequestExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class FlightDetailPresenter implements FlightDetailPresenterContract {

    public final FlightDetailViewContract view;
    @Inject
    public AppModel appModel;
    @Inject
    public AdminService adminService;
    @Inject
    public OrderService orderService;

    public FlightDetailPresenter(@NonNull FlightDetailViewContract view) {
        this.view = view;
        view.attach(this);
    }

    @Override
    public int getPassengerCount() {
        return appModel.getPassengerCount();
    }

    @Override
    public List<PlaneRule> getPlaneRules() {
        return appModel.getPlaneRules();
    }

    /**
     * First request of the booking chain. The insurance request follows only when the switch flag
     * is set.
     */
    public final void checkOrderSwitch() {
        view.showLoading();
        RequestExecutor.execute(adminService.getOrderSwitch(ServiceTypeEnum.FLIGHT.value()).compose(new UserRequestBuilder()), new RequestSubscriber(new ResponseCallback<OrderSwitch>() {
            @Override
            public void onSuccess(OrderSwitch orderSwitch) {
                if (orderSwitch != null) {
                    // Returns without hiding loading, because loadInsurances continues the chain
                    // and hides the indicator itself.
                    if (orderSwitch.isSwitchFlag()) {
                        reloadInsurances(FlightDetailPresenter.this);
                        return;
                    } else {
                        view.showMessage(orderSwitch.getReminder());
                    }
                }
                // Reached for a null response or a disabled switch; in both cases the chain stops
                // here.
                view.hideLoading();
            }

            @Override
            public void onCancel() {
                view.hideLoading();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        }, view, 0));
    }

    @Override
    public Flight getFlight() {
        return appModel.getFlight();
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void stop() {
        view.release();
    }

    /**
     * Static hop so the order-switch callback can start the insurance request on this presenter.
     */
    public static void reloadInsurances(FlightDetailPresenter instance) {
        instance.loadInsurances();
    }

    public final void loadInsurances() {
        RequestExecutor.execute(orderService.getInsuranceKinds(ServiceTypeEnum.FLIGHT.value()).compose(new UserRequestBuilder()), new RequestSubscriber(new ResponseCallback<InsuranceKindList>() {
            @Override
            public void onSuccess(InsuranceKindList insuranceKindList) {
                // A null body only clears loading through onFinish and stays on this screen.
                if (insuranceKindList != null) {
                    view.hideLoading();
                    List<Insurance> insurances = new ArrayList<>();
                    List<InsuranceKind> insuranceKindList1 = insuranceKindList.getList();
                    // Flattens the list of kinds, each holding its own insurance list, into one
                    // list; null kinds and null inner lists are skipped.
                    if (insuranceKindList1 != null && insuranceKindList1.size() > 0) {
                        for (int i = 0; i < insuranceKindList1.size(); i++) {
                            InsuranceKind insuranceKind = insuranceKindList1.get(i);
                            if (insuranceKind != null) {
                                List<Insurance> insuranceList = insuranceKind.getList();
                                if (insuranceList != null) {
                                    for (int j = 0; j < insuranceList.size(); j++) {
                                        Insurance insurance = insuranceList.get(j);
                                        // Keeps only insurances with a positive pay price. For
                                        // example, inner prices 0 and 20 leave only the 20 entry.
                                        if (insurance.getInsurancePayPrice() > 0) {
                                            insurances.add(insurance);
                                        }
                                    }
                                }

                            }

                        }
                    }
                    // The fill-order screen reads this list to preselect insurances, and clearing
                    // the passengers makes it start with none chosen.
                    appModel.setInsurances(insurances);
                    appModel.setSelectedPassengers((LinkedHashMap<String, Passenger>) null);
                    view.navigateTo("/flight/fillOrder");
                }
            }

            @Override
            public void onCancel() {
                view.hideLoading();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        }, view, 0));
    }

    /**
     * 预定，选择舱位
     */
    @Override
    public void selectCabin(Cabin selectedCabin) {
        // A guest is asked to log in and is sent to the login route, and nothing is stored in the
        // model.
        LyUser user = appModel.getUser();
        if (user == null) {
            view.showMessage("请登录后预定");
            view.navigateTo("/user/lyLogin");
            return;
        }
        appModel.setServiceType(ServiceTypeEnum.FLIGHT);
        appModel.setCabin(selectedCabin);
        // Loading is raised here and raised again inside checkOrderSwitch, then hidden by
        // whichever callback ends the chain.
        view.showLoading();
        checkOrderSwitch();
    }
}
