/*
 * Runs the train search home screen: station choice, date check, query history and navigation to
 * the result and station screens. Stations, the travel date and the history map all live in
 * PublicData. The presenter keeps its own reference to the history, filled by refreshQueryRecords,
 * which submitQuery updates and writes back. refreshQueryRecords must run before submitQuery,
 * because until then that reference is null and a successful search is not recorded.
 */
package com.melverex.professional.presenter;

import android.text.TextUtils;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.IUserModel;
import com.melverex.professional.model.entities.TrainQueryRecord;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.model.impl.UserModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.LRULinkedHashMap;
import com.melverex.professional.view.ITrainHomeView;
import com.melverex.professional.view.impl.TrainQueryActivity;
import com.melverex.professional.view.impl.TrainStationActivity;

import java.util.Calendar;

public class TrainHomePresenter extends BasePresenter {
    private ITrainHomeView view;
    private IUserModel userModel;
    private IOtherModel otherModel;

    /**
     * Set from PublicData by refreshQueryRecords and null until then.
     */
    private LRULinkedHashMap<String, TrainQueryRecord> queryRecords;

    public TrainHomePresenter(ITrainHomeView view) {
        super(view);
        this.view = view;
        this.userModel = new UserModel();
        addModel(userModel);
        this.otherModel = new OtherModel();
        addModel(otherModel);
    }

    /*
     * 刷新查询记录
     */
    public void refreshQueryRecords() {
        view.showSelectedDate();
        view.showStations();
        queryRecords = PublicData.getInstance().getTrainQueryRecords();
        view.showQueryRecords(queryRecords);
    }

    /*
     * 点击搜索按钮
     */
    public void submitQuery() {
        TrainStation depSta = PublicData.getInstance().getTrainStartStation();
        TrainStation arrSta = PublicData.getInstance().getTrainEndStation();
        Calendar now = Calendar.getInstance();
        Calendar selectDate = PublicData.getInstance().getCalendar();
        // The checks run in order, so only the first problem is reported: a missing departure
        // station, then a missing arrival station, then a date before today.
        if (depSta == null) {
            CommonUtils.showInfo("请选择出发站");
        } else if (arrSta == null) {
            CommonUtils.showInfo("请选择到达站");
        } else if (CommonUtils.isBeforeDay(selectDate, now)) {
            CommonUtils.showInfo("不能选择今天之前的日期");
        } else {
            //保存查询记录
            if (queryRecords != null) {
                // The key joins both station names, so "A" and "B" give "A-B", and the reversed
                // trip "B-A" is a separate record.
                String key = depSta.getStationName() + "-" + arrSta.getStationName();
                if (!TextUtils.isEmpty(key)) {
                    // Removing an existing key before putting it again re-inserts it instead of
                    // updating it in place, so a repeated search becomes the newest entry when the
                    // map keeps insertion order.
                    if (queryRecords.containsKey(key)) {
                        queryRecords.remove(key);
                    }
                    TrainQueryRecord record = new TrainQueryRecord(depSta, arrSta);
                    queryRecords.put(key, record);
                }
                // The updated map is written back to PublicData so the shared history holds this
                // search.
                PublicData.getInstance().setTrainQueryRecords(queryRecords);
            }
            view.trackQueryClick();
            view.startActivity(TrainQueryActivity.class);
        }
    }

    /*
     * 选择出发站
     */
    public void selectDepartureStation() {
        // This flag marks the choice as the departure before the shared station screen opens;
        // selectArrivalStation opens the same screen with the flag set to false.
        PublicData.getInstance().setIsStartTrainStation(true);
        view.startActivity(TrainStationActivity.class);
    }

    /*
     * 选择目的地
     */
    public void selectArrivalStation() {
        PublicData.getInstance().setIsStartTrainStation(false);
        view.startActivity(TrainStationActivity.class);
    }

    /*
     * 重置车站
     */
    public void resetStations() {
        // The swap happens in PublicData, so the view only has to redraw the stations.
        PublicData.getInstance().swapStations();
        view.showStations();
    }
}
