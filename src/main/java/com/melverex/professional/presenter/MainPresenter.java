/*
 * Drives the home screen. The start station, end station and travel date are kept in the shared
 * PublicData singleton, and both stations are checked before the train list opens. Entry to the
 * order center depends on a login check. checkUser records which action should follow, then asks
 * the login model to refresh. onCheckUser receives the result from the Otto bus and either carries
 * out that recorded action or sends the user to log in. The login model is registered with
 * addModel in the constructor.
 */
package com.melverex.professional.presenter;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.ILoginModel;
import com.melverex.professional.model.entities.CheckUser;
import com.melverex.professional.model.event.CheckUserEvent;
import com.melverex.professional.model.impl.LoginModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IMainView;
import com.melverex.professional.view.impl.LoginActivity;
import com.melverex.professional.view.impl.OrderCenterActivity;
import com.melverex.professional.view.impl.TrainQueryActivity;
import com.melverex.professional.view.impl.TrainStationActivity;
import com.squareup.otto.Subscribe;

public class MainPresenter extends BasePresenter implements DatePickerDialog.OnDateSetListener {

    // 1: only report the login state, 2: open the order center once logged in
    private int pendingAction;
    private IMainView mainView;
    private ILoginModel loginModel;

    public MainPresenter(IMainView mainView) {
        super(mainView);
        this.mainView = mainView;
        this.loginModel = new LoginModel();
        addModel(loginModel);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
        // The picker's three date fields are stored in PublicData first, so whatever the view
        // opens next reads the new date.
        PublicData.getInstance().setCalendarDate(i, i1, i2);
        mainView.openTrainQuery();
    }

    public void refreshView() {
        mainView.openTrainQuery();
        mainView.openOrderCenter();
    }

    public void dismissProgress() {
        mainView.showWelcome();
    }

    public void checkUser(int pendingAction) {
        // Must be stored before the refresh is sent, because onCheckUser reads it when the result
        // arrives; a second call before that result overwrites it.
        this.pendingAction = pendingAction;
        mainView.showLoading();
        loginModel.refreshLoginStatus();
    }

    public void goToTrainQuery() {
        TrainStation start = PublicData.getInstance().getTrainStartStation();
        TrainStation end = PublicData.getInstance().getTrainEndStation();
        // Start is checked before end, so with both stations missing only the start-station
        // message shows and no screen opens.
        if (start == null) {
            CommonUtils.showInfo("请选择出发站");
        } else if (end == null) {
            CommonUtils.showInfo("请选择到达站");
        } else {
            mainView.next(TrainQueryActivity.class);
        }
    }

    public void chooseStartStation() {
        // The flag tells the shared station picker which end of the trip the chosen station fills.
        PublicData.getInstance().setIsStartTrainStation(true);
        mainView.next(TrainStationActivity.class);
    }

    public void chooseEndStation() {
        PublicData.getInstance().setIsStartTrainStation(false);
        mainView.next(TrainStationActivity.class);
    }

    public void resetSelection() {
        // swapStations changes the stations held in PublicData, which every screen that reads the
        // route then sees.
        PublicData.getInstance().swapStations();
        mainView.openOrderCenter();
    }

    @Subscribe
    public void onCheckUser(CheckUserEvent event) {
        // Loading is hidden before the null check, so it also clears when no response came back.
        mainView.hideLoading();
        CheckUser checkUserResponse = event.getCheckUser();
        if (checkUserResponse == null) {
            return;
        }
        // With a valid login, pendingAction 1 shows a message, 2 opens the order center, and any
        // other value does nothing. Without a valid login the login screen opens, whatever the
        // action.
        if (checkUserResponse.isFlag()) {
            if (pendingAction == 1) {
                CommonUtils.showInfo("已登录");
            } else if (pendingAction == 2) {
                mainView.navigate(OrderCenterActivity.class, true);
            }
        } else {
            mainView.navigate(LoginActivity.class, true);
        }
    }
}
