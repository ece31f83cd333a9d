/*
 * Backs the train list screen: queries remaining tickets for the stations and date in PublicData
 * and shows the results. Date changes from the picker or the day buttons update PublicData,
 * refresh the shown date and query again. onTrainItem, called by the Otto bus with the result,
 * stores the list in PublicData before asking the view to show it.
 */
package com.melverex.professional.presenter;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.ITrainQueryModel;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.event.TrainQueryEvent;
import com.melverex.professional.model.impl.TrainQueryModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.ITrainQueryView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TrainQueryPresenter extends BasePresenter implements DatePickerDialog.OnDateSetListener {

    ITrainQueryView trainQueryView = null;
    ITrainQueryModel trainQueryModel = null;

    public TrainQueryPresenter(ITrainQueryView trainQueryView) {
        super(trainQueryView);
        this.trainQueryView = trainQueryView;
        this.trainQueryModel = new TrainQueryModel();
        addModel(trainQueryModel);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
        PublicData.getInstance().setCalendarDate(i, i1, i2);
        // The date label is refreshed here and again inside refreshTrainList.
        trainQueryView.showSelectedDate();
        refreshTrainList();
    }

    public void clearTrainFilter() {
        // nextDay shifts the shared date, which refreshTrainList then shows and queries.
        PublicData.getInstance().nextDay();
        refreshTrainList();
    }

    public void clearSeatFilter() {
        PublicData.getInstance().previousDay();
        refreshTrainList();
    }

    public void refreshTrainList() {
        trainQueryView.showSelectedDate();
        queryTrains();
    }

    public void showDatePicker() {
        trainQueryView.showDatePicker();
    }

    public void queryTrains() {
        TrainStation start = PublicData.getInstance().getTrainStartStation();
        TrainStation end = PublicData.getInstance().getTrainEndStation();
        // Start and end were each read once above. A missing one stops here with a message, before
        // any spinner or query.
        if (start == null) {
            CommonUtils.showInfo("请选择出发站");
        } else if (end == null) {
            CommonUtils.showInfo("请选择到达站");
        } else {
            trainQueryView.startRefreshing();
            trainQueryModel.queryLeftTickets(start, end, PublicData.getInstance().getSelectedDate());
        }
    }

    @Subscribe
    public void onTrainItem(TrainQueryEvent event) {
        trainQueryView.stopRefreshing();
        List<TrainItem> trainItemList = event.getList();
        // A null result becomes an empty list, so the view shows no trains instead of the previous
        // results.
        if (trainItemList == null) {
            trainItemList = new ArrayList<>();
        } else if (trainItemList.size() > 0) {
            // Each item rebuilds its seat list before the list is stored.
            for (int i = 0; i < trainItemList.size(); i++){
                trainItemList.get(i).updateTrainSeatList();
            }
        }
        PublicData.getInstance().setTrainItemList(trainItemList);
        trainQueryView.showTrains();
    }
}
