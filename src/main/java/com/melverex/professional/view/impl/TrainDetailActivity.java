/*
 * Shows the details of one train chosen earlier, read from the shared PublicData singleton: its
 * stations, times, start and end dates, seat list and a tip about when tickets go on sale. Taps on
 * the stopovers text and the date bar, the sync menu item, pull-to-refresh and seat taps are all
 * passed to a TrainDetailPresenter, which is built with this activity as its view. onCreate must
 * bind the views with ButterKnife before initPresenter, because initPresenter configures the bound
 * list and swipe layout and then fills the screen with showTrain and showSelectedDate.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.TrainInfo;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainNoItem;
import com.melverex.professional.model.entities.TrainSeat;
import com.melverex.professional.presenter.TrainDetailPresenter;
import com.melverex.professional.presenter.adapter.TrainDetailSeatAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.ITrainDetailView;
import com.melverex.professional.widget.TrainNoDialog;
import com.syrotra.huochepiaotong.R;

import java.util.Calendar;
import java.util.List;

public class TrainDetailActivity extends BaseActivity implements ITrainDetailView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.train_detail_start_station)
    TextView trainDetailStartStation;
    @Bind(R.id.train_detail_start_time)
    TextView trainDetailStartTime;
    @Bind(R.id.train_detail_start_date)
    TextView trainDetailStartDate;
    @Bind(R.id.train_detail_train_code)
    TextView trainDetailTrainCode;
    @Bind(R.id.train_detail_stopovers)
    TextView trainDetailStopovers;
    @Bind(R.id.train_detail_end_station)
    TextView trainDetailEndStation;
    @Bind(R.id.train_detail_end_time)
    TextView trainDetailEndTime;
    @Bind(R.id.train_detail_end_date)
    TextView trainDetailEndDate;
    @Bind(R.id.train_detail_seat_list)
    RecyclerView trainDetailSeatList;
    @Bind(R.id.train_detail_tips)
    TextView trainDetailTips;
    @Bind(R.id.train_detail_swipe)
    SwipeRefreshLayout trainDetailSwipe;
    @Bind(R.id.train_detail_date_prev)
    LinearLayout trainDetailDatePrev;
    @Bind(R.id.train_detail_date_layout)
    LinearLayout trainDetailDateLayout;
    @Bind(R.id.train_detail_date_next)
    LinearLayout trainDetailDateNext;
    @Bind(R.id.train_detail_date_text)
    TextView trainDetailDateText;
    /**
     * Holds the seat rows for the current train, refilled by showTrain through updateTrain.
     */
    TrainDetailSeatAdapter seatAdapter;
    LinearLayoutManager layoutManager;
    TrainDetailPresenter trainDetailPresenter;
    /**
     * Stopovers are fetched by the presenter and are expected to come back through showStopovers,
     * which opens a TrainNoDialog.
     */
    @OnClick(R.id.train_detail_stopovers)
    void onStopovers(){
        trainDetailPresenter.queryTrainByItem();
    }
    @OnClick(R.id.train_detail_date_prev)
    void onDatePrev(){
        // A day offset of 0 blocks the action with an info message, so the presenter is only
        // called when the offset is not 0.
        if(PublicData.getInstance().getDayOffset()==0){
            CommonUtils.showInfo("不能查询今天之前的");
        }else {
            trainDetailPresenter.clearSeatFilter();
        }
    }
    @OnClick(R.id.train_detail_date_layout)
    void onDateLayout(){
        trainDetailPresenter.showDatePicker();
    }
    @OnClick(R.id.train_detail_date_next)
    void onDateNext(){
        trainDetailPresenter.clearTrainFilter();

    }
    /**
     * Returns null when no tip applies, and showTrain then hides the tip view. The branches are
     * tried in order, and a controlled-train message wins only when yp_info is null or empty and
     * the message itself is non-empty.
     */
    public String getTipMessage(TrainInfo theTrain) {
        String tips=null;
        if((theTrain.getYp_info()==null||"".equals(theTrain.getYp_info()))&&theTrain.getControlled_train_message()!=null&&!"".equals(theTrain.getControlled_train_message())){
            tips=theTrain.getControlled_train_message();
        }else if("IS_TIME_NOT_BUY".equals(theTrain.getCanWebBuy())){
            Calendar nowCalendar= Calendar.getInstance();
            int nowHour=nowCalendar.get(Calendar.HOUR_OF_DAY);
            // Hours 23 through 6 fall outside the 7:00 to 23:00 sale window, so every other field
            // is ignored then.
            if(nowHour>=23||nowHour<7){
                tips="网络售票时间为每日7:00-23:00";
            }else {
                Calendar trainCalendar=(Calendar) PublicData.getInstance().getCalendar().clone();
                int hour=nowCalendar.get(Calendar.HOUR_OF_DAY);
                int minute=nowCalendar.get(Calendar.MINUTE);
                // sale_time is read as HHmm, for example "0930" gives openHour 9 and openMinute
                // 30. A value shorter than four characters or not numeric throws from substring or
                // parseInt.
                String stuOpenTime=theTrain.getSale_time();
                int openHour=Integer.parseInt(stuOpenTime.substring(0,2));
                int openMinute=Integer.parseInt(stuOpenTime.substring(2,4));
                // Dividing epoch milliseconds down to whole days counts days in UTC, because no
                // time zone offset is applied.
                long nowDate= nowCalendar.getTimeInMillis()/1000/60/60/24;
                long trainDate=trainCalendar.getTimeInMillis()/1000/60/60/24;
                // timeDiff is the number of days until sales open. For example, a train 30 days
                // ahead with a Control_day of 29 gives 1, so the tip names the opening date.
                long timeDiff=trainDate-nowDate-theTrain.getControl_day();
                // control_train_day is read as yyyyMMdd.
                String controlDate=theTrain.getControl_train_day();
                int controlYear=Integer.parseInt(controlDate.substring(0,4));
                int controlMonth=Integer.parseInt(controlDate.substring(4,6));
                int controlDay=Integer.parseInt(controlDate.substring(6,8));
                int trainYear=trainCalendar.get(Calendar.YEAR);
                int trainMonth=trainCalendar.get(Calendar.MONTH)+1;
                int trainDay=trainCalendar.get(Calendar.DAY_OF_MONTH);
                tips = "暂售至" + controlMonth + "月" + controlDay + "日";
                // train date after the control date: keep the "on sale until" tip
                if(trainYear > controlYear){

                }else if(trainYear == controlYear && trainMonth > controlMonth){

                }else if(trainYear == controlYear && trainMonth == controlMonth && trainDay > controlDay){

                }else{
                    // The opening day is the travel date minus Control_day, and the month uses
                    // MONTH+1 since Calendar months start at 0.
                    Calendar sellCalendar= (Calendar) trainCalendar.clone();
                    sellCalendar.add(Calendar.DATE,-theTrain.getControl_day());
                    String open = "";
                    // The minutes part is shown only when it is non-zero, so "0900" gives "9点起售".
                    if(openMinute > 0){
                        open = openMinute +"分";
                    }
                    // Cleared so that the tip is null when timeDiff is negative, or when the
                    // opening time has already passed on the opening day.
                    tips = null;
                    if(timeDiff>0){
                        tips=sellCalendar.get(Calendar.MONTH)+1+"月"+sellCalendar.get(Calendar.DATE)+"日"+openHour+"点"+open+"起售";
                    }else if(timeDiff==0){
                        // On the opening day itself, the tip shows only the time, and only until
                        // the hour and minute of sale_time are reached.
                        if(hour<openHour){
                            tips = openHour+"点"+open+"起售";
                        }else if(hour==openHour&&minute<openMinute){
                            tips = openHour+"点"+open+"起售";
                        }
                    }
                }
            }
        }

        return tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_train_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button uses the same back navigation as handleBackPress, and the sync item runs
        // the same queryTrains call as pull-to-refresh.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            handleBackPress();
            return true;
        } else if (id == R.id.action_sync) {
            trainDetailPresenter.queryTrains();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initPresenter() {
        // The presenter must exist before the listeners below use it, and before showTrain and
        // showSelectedDate run at the end.
        trainDetailPresenter=new TrainDetailPresenter(this);
        // The presenter is also stored in the BaseActivity field presenter.
        super.presenter=trainDetailPresenter;
        trainDetailSeatList.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trainDetailSeatList.setLayoutManager(layoutManager);
        trainDetailSeatList.setItemAnimator(new DefaultItemAnimator());
        seatAdapter=new TrainDetailSeatAdapter(this);
        trainDetailSeatList.setAdapter(seatAdapter);
        seatAdapter.setOnItemClickListener(new SeatClickListener(this));
        // Four opaque ARGB colors for the refresh spinner.
        trainDetailSwipe.setColorSchemeColors(0xff0cdaaf,0xff4f90d3,0xfff1c40f,0xff6cb5f4);
        trainDetailSwipe.setOnRefreshListener(new SwipeRefreshListener(this));
        this.showTrain();
        this.showSelectedDate();
    }
    @Override
    public void handleBackPress() {
        // Navigation away from this screen always goes to TrainQueryActivity through
        // CommonUtils.openActivityReverse.
        CommonUtils.openActivityReverse(this,TrainQueryActivity.class);
    }

    @Override
    public void showTrain() {
        // With no selected train there is nothing to show, so the method navigates back and
        // returns before any parsing.
        TrainItem trainItem= PublicData.getInstance().getTrainItem();
        if(trainItem==null){
            handleBackPress();
            return;
        }
        // start_train_date is parsed as yyyyMMdd, and the month is lowered by one because Calendar
        // months start at 0.
        String startDate= trainItem.getQueryLeftNewDTO().getStart_train_date();
        int year=Integer.parseInt(startDate.substring(0,4));
        int month=Integer.parseInt(startDate.substring(4,6));
        int day=Integer.parseInt(startDate.substring(6,8));
        Calendar startCalendar=Calendar.getInstance();
        // set changes only the date, so the time-of-day fields of getInstance stay as they are,
        // which does not matter for the MM月dd日 output.
        startCalendar.set(year,month-1,day);
        String showStartDate= CommonUtils.formatDate(startCalendar,"MM月dd日");
        // The end date is the start date plus day_difference days. For example, a start on the
        // 31st of a 31-day month with a difference of 1 shows the 1st of the next month. A value
        // of zero or below leaves the end date equal to the start date.
        int dayDifference=Integer.parseInt(trainItem.getQueryLeftNewDTO().getDay_difference());
        if(dayDifference>0){
            startCalendar.add(Calendar.DATE,dayDifference);
        }
        String showEndDate=CommonUtils.formatDate(startCalendar,"MM月dd日");

        trainDetailStartStation.setText(trainItem.getQueryLeftNewDTO().getFrom_station_name());
        trainDetailStartTime.setText(trainItem.getQueryLeftNewDTO().getStart_time());
        trainDetailStartDate.setText(showStartDate);
        trainDetailTrainCode.setText(trainItem.getQueryLeftNewDTO().getStation_train_code());
        trainDetailEndStation.setText(trainItem.getQueryLeftNewDTO().getTo_station_name());
        trainDetailEndTime.setText(trainItem.getQueryLeftNewDTO().getArrive_time());
        trainDetailEndDate.setText(showEndDate);
        seatAdapter.updateTrain(trainItem.getQueryLeftNewDTO());
        String tip=getTipMessage(trainItem.getQueryLeftNewDTO());
        // The tip is hidden first so that a tip from an earlier call does not stay visible when
        // the new result is null.
        trainDetailTips.setVisibility(View.GONE);
        if(tip!=null){
            trainDetailTips.setVisibility(View.VISIBLE);
            trainDetailTips.setText(tip);
        }
    }

    @Override
    public void showSelectedDate() {
        trainDetailDateText.setText(PublicData.getInstance().getSelectedDateLabel());
    }

    @Override
    public void showDatePicker() {
        Calendar now= PublicData.getInstance().getCalendar();
        // The presenter is passed in as the dialog's callback, and the picker opens on the shared
        // calendar's current date.
        DatePickerDialog datePickerDialog=DatePickerDialog.newInstance(trainDetailPresenter,now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCloseOnSingleTapDay(true);
        // Only the current year and the next one can be picked.
        datePickerDialog.setYearRange(now.get(Calendar.YEAR),now.get(Calendar.YEAR)+1);
        datePickerDialog.show(getSupportFragmentManager(), "datepicker");
    }

    @Override
    public void startRefreshing() {
        trainDetailSwipe.setRefreshing(true);
    }

    @Override
    public void stopRefreshing() {
        trainDetailSwipe.setRefreshing(false);
    }

    @Override
    public void showStopovers(List<TrainNoItem> data) {
        TrainNoDialog trainNoDialog=new TrainNoDialog(this,data);
        trainNoDialog.show();
    }

    /**
     * A static nested class holding an explicit activity reference, so the listener reaches the
     * adapter and the presenter through that reference.
     */
    static class SeatClickListener implements TrainDetailSeatAdapter.OnItemClickListener {
        SeatClickListener(TrainDetailActivity activity) {
            this.activity = activity;
        }

        final TrainDetailActivity activity;

        @Override
        public void onItemClick(View view, int position) {
            // The tapped seat is stored in PublicData before checkLogin runs.
            PublicData.getInstance().setTrainSeat((TrainSeat) activity.seatAdapter.getItem(position));
            activity.trainDetailPresenter.checkLogin();
        }
    }

    static class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        SwipeRefreshListener(TrainDetailActivity activity) {
            this.activity = activity;
        }

        final TrainDetailActivity activity;

        @Override
        public void onRefresh() {
            // Pull-to-refresh runs the same query as the sync menu item.
            activity.trainDetailPresenter.queryTrains();
        }
    }
}
