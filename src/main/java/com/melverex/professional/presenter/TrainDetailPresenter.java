/*
 * Runs the single-train screen: re-queries remaining tickets for the chosen route and date, lists
 * a train's stops, and chains the booking steps. checkLogin starts a login refresh, and a valid
 * login calls submitOrder. A successful submit calls initDc, and a successful initDc opens the
 * order form. The loading indicator stays on through that chain and is hidden at whichever step
 * fails. Stations, date and the selected train all come from PublicData, which the date handlers
 * change before re-querying.
 */
package com.melverex.professional.presenter;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.ILoginModel;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.ITrainQueryModel;
import com.melverex.professional.model.entities.CheckUser;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainNoItem;
import com.melverex.professional.model.event.CheckUserEvent;
import com.melverex.professional.model.event.InitDcEvent;
import com.melverex.professional.model.event.SubmitOrderRequestEvent;
import com.melverex.professional.model.event.TrainNoEvent;
import com.melverex.professional.model.event.TrainQueryEvent;
import com.melverex.professional.model.impl.LoginModel;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.model.impl.TrainQueryModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.ITrainDetailView;
import com.melverex.professional.view.impl.FillOrderActivity;
import com.melverex.professional.view.impl.LoginActivity;
import com.squareup.otto.Subscribe;

import java.util.List;

public class TrainDetailPresenter extends BasePresenter implements DatePickerDialog.OnDateSetListener {

    private ILoginModel loginModel = null;
    private IOrderModel orderModel = null;
    private ITrainDetailView trainDetailView;
    private ITrainQueryModel trainQueryModel;

    public TrainDetailPresenter(ITrainDetailView trainDetailView) {
        super(trainDetailView);
        this.trainDetailView = trainDetailView;
        this.trainQueryModel = new TrainQueryModel();
        addModel(trainQueryModel);
        loginModel = new LoginModel();
        addModel(loginModel);
        orderModel = new OrderModel();
        addModel(orderModel);
    }

    private void submitOrder() {
        // Sends the route, date and selected train exactly as they stand in PublicData; the reply
        // comes back as a SubmitOrderRequestEvent.
        orderModel.submitOrderRequest(
                PublicData.getInstance().getTrainStartStation(),
                PublicData.getInstance().getTrainEndStation(),
                PublicData.getInstance().getSelectedDate(),
                PublicData.getInstance().getTrainItem());
    }

    private void queryOrderStatus() {
        orderModel.initDc();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
        PublicData.getInstance().setCalendarDate(i, i1, i2);
        refreshTrainList();
    }

    public void clearTrainFilter() {
        // Shifts the shared date with nextDay and re-queries, so the date label and the train list
        // both follow the new day.
        PublicData.getInstance().nextDay();
        refreshTrainList();
    }

    public void clearSeatFilter() {
        PublicData.getInstance().previousDay();
        refreshTrainList();
    }

    public void refreshTrainList() {
        // The date label is updated before querying, so it changes even when a missing station
        // stops the query.
        trainDetailView.showSelectedDate();
        queryTrains();
    }

    public void showDatePicker() {
        trainDetailView.showDatePicker();
    }

    public void queryTrains() {
        TrainStation start = PublicData.getInstance().getTrainStartStation();
        TrainStation end = PublicData.getInstance().getTrainEndStation();
        // A missing start station is reported before a missing end station, and in either case no
        // spinner starts and no query is sent.
        if (start == null) {
            CommonUtils.showInfo("请选择出发站");
        } else if (end == null) {
            CommonUtils.showInfo("请选择到达站");
        } else {
            trainDetailView.startRefreshing();
            trainQueryModel.queryLeftTickets(
                    PublicData.getInstance().getTrainStartStation(),
                    PublicData.getInstance().getTrainEndStation(),
                    PublicData.getInstance().getSelectedDate());
        }
    }

    public void queryTrainByItem() {
        TrainItem trainItem = PublicData.getInstance().getTrainItem();
        // With no selected train, nothing is sent and no loading indicator appears.
        if (trainItem != null) {
            trainDetailView.showLoading();
            trainQueryModel.queryTrainNo(
                    trainItem.getQueryLeftNewDTO().getTrain_no(),
                    PublicData.getInstance().getTrainStartStation(),
                    PublicData.getInstance().getTrainEndStation(),
                    PublicData.getInstance().getSelectedDate()
            );
        }
    }

    public void checkLogin() {
        trainDetailView.showLoading();
        loginModel.refreshLoginStatus();
    }

    @Subscribe
    public void onCheckUser(CheckUserEvent event) {
        CheckUser checkUserResponse = event.getCheckUser();
        // A valid login hands off to submitOrder and keeps the loading indicator on. An invalid
        // login opens the login screen, and a null response only hides the indicator.
        if (checkUserResponse != null) {
            if (checkUserResponse.isFlag()) {
                submitOrder();
                return;
            } else {
                trainDetailView.navigate(LoginActivity.class, true);
            }
        }
        trainDetailView.hideLoading();
    }

    /**
     * Otto picks subscribers by parameter type, so this method and the next onSubmitOrderRequest
     * handle different events despite sharing a name.
     */
    @Subscribe
    public void onSubmitOrderRequest(InitDcEvent event) {
        if (event.isSuccess()) {
            // The screen moves on to the order form here without hiding the loading indicator.
            trainDetailView.next(FillOrderActivity.class);
        } else {
            trainDetailView.hideLoading();
        }
    }

    @Subscribe
    public void onSubmitOrderRequest(SubmitOrderRequestEvent event) {
        BaseResponse response = event.getResponse();
        if (response != null && response.isStatus()) {
            queryOrderStatus();
        } else {
            trainDetailView.hideLoading();
        }
    }

    @Subscribe
    public void onTrainItem(TrainQueryEvent event) {
        trainDetailView.stopRefreshing();
        // The fresh list is stored and shown only when it is non-empty and a train is already
        // selected. Otherwise only the spinner stops, and PublicData keeps its earlier list.
        if (event != null) {
            List<TrainItem> trainItemList = event.getList();
            if (trainItemList != null && trainItemList.size() != 0) {
                if (trainItemList.size() > 0) {
                    // Each item rebuilds its seat list before the list is stored or shown.
                    for (int i = 0; i < trainItemList.size(); i++) {
                        trainItemList.get(i).updateTrainSeatList();
                    }
                }
                // The selected train is swapped for the fresh instance with the same station train
                // code, so its seat data matches the new query. If no code matches, the old object
                // stays selected.
                TrainItem selectedTrainItem = PublicData.getInstance().getTrainItem();
                if (selectedTrainItem != null) {
                    for (int i = 0; i < trainItemList.size(); i++) {
                        TrainItem trainItem = trainItemList.get(i);
                        String curCode = selectedTrainItem.getQueryLeftNewDTO().getStation_train_code();
                        if (curCode.equals(trainItem.getQueryLeftNewDTO().getStation_train_code())) {
                            PublicData.getInstance().setTrainItem(trainItem);
                            break;
                        }
                    }
                    PublicData.getInstance().setTrainItemList(trainItemList);
                    trainDetailView.showTrain();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onTrainNoItem(TrainNoEvent event) {
        trainDetailView.hideLoading();
        List<TrainNoItem> trainNoItemList = event.getList();
        // A null or empty stop list shows nothing once the indicator is hidden.
        if (trainNoItemList != null && trainNoItemList.size() != 0) {
            trainDetailView.showStopovers(trainNoItemList);
        }
    }
}
