package com.melverex.professional.view.impl;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainSeat;
import com.melverex.professional.presenter.FillOrderPresenter;
import com.melverex.professional.presenter.adapter.FillOrderPassengersAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IFillOrderView;
import com.melverex.professional.widget.RandCodeImageView;
import com.melverex.professional.widget.WrappingLinearLayoutManager;
import com.syrotra.huochepiaotong.R;

import java.util.Calendar;

/**
 * Order form for the train and seat held in PublicData. It shows the selected passengers and the
 * contact phone, and collects the touch points on the rand code image before submitting through
 * presenter4.
 */
public class FillOrderActivity extends BaseActivity implements IFillOrderView {
    /**
     * Same object as the inherited presenter field, kept with its concrete type so
     * FillOrderPresenter methods can be called without casts.
     */
    FillOrderPresenter presenter4;
    Handler handler = new Handler();

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fill_order_start_station)
    TextView fillOrderStartStation;
    @Bind(R.id.fill_order_start_time)
    TextView fillOrderStartTime;
    @Bind(R.id.fill_order_start_date)
    TextView fillOrderStartDate;
    @Bind(R.id.fill_order_train_code)
    TextView fillOrderTrainCode;
    @Bind(R.id.fill_order_end_station)
    TextView fillOrderEndStation;
    @Bind(R.id.fill_order_end_time)
    TextView fillOrderEndTime;
    @Bind(R.id.fill_order_end_date)
    TextView fillOrderEndDate;
    @Bind(R.id.fill_order_seat_name)
    TextView fillOrderSeatName;
    @Bind(R.id.fill_order_seat_price)
    TextView fillOrderSeatPrice;
    @Bind(R.id.fill_order_seat_modify)
    LinearLayout fillOrderSeatModify;
    @Bind(R.id.fill_order_passengers_list)
    RecyclerView fillOrderPassengersList;
    @Bind(R.id.fill_order_add_passenger)
    LinearLayout fillOrderAddPassenger;
    @Bind(R.id.fill_order_phone)
    EditText fillOrderPhone;
    @Bind(R.id.fill_order_rand_code)
    RandCodeImageView fillOrderRandCode;

    @Bind(R.id.fill_order_refresh_rand_code)
    TextView fillOrderRefreshRandCode;
    @Bind(R.id.fill_order_submit)
    Button fillOrderSubmit;

    @Override
    protected void initPresenter() {
        // Both fields must be assigned before anything below uses the presenter, including the
        // delayed checkOrder.
        presenter4 = new FillOrderPresenter(this);
        presenter = presenter4;
        //设置乘车人信息列表的效果
        fillOrderPassengersList.setNestedScrollingEnabled(false);
        // The list height follows the passenger count, so the size is not fixed. Nested scrolling
        // is off and the wrapping manager lets the list grow inside the outer scrolling layout.
        fillOrderPassengersList.setHasFixedSize(false);
        WrappingLinearLayoutManager layoutManager = new WrappingLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fillOrderPassengersList.setLayoutManager(layoutManager);
        fillOrderPassengersList.setItemAnimator(new DefaultItemAnimator());
        FillOrderPassengersAdapter adapter = new FillOrderPassengersAdapter(this);
        // The adapter reads the shared selected-passenger map once, here. Changes made on other
        // screens show only when this activity is created again.
        adapter.updatePassengers(PublicData.getInstance().getSelectPassengersMap());
        fillOrderPassengersList.setAdapter(adapter);
        // When train or seat data is missing, this navigates back but initPresenter still
        // continues, so checkOrder below is posted anyway.
        populateOrderInfo();
        // Posted to the main thread with a 100 ms delay, so checkOrder runs after onCreate has
        // finished and the views are set up.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter4.checkOrder();
            }
        }, 100);
    }

    @Override
    public void handleBackPress() {
        // Opens the train detail screen with the reverse transition rather than finishing this
        // one.
        CommonUtils.openActivityReverse(FillOrderActivity.this, TrainDetailActivity.class);
    }

    @Override
    public void refreshRandCode() {
        // Only clears the user's touch points; the new image arrives through setRandCodeView.
        fillOrderRandCode.clearTouchPoints();
    }

    @Override
    public void confirmOrder(String message) {
        // Confirming pays the order. "返回修改" runs checkOrder again, the same call the refresh link
        // makes.
        AlertDialog.Builder builder = new AlertDialog.Builder(FillOrderActivity.this);
        builder.setTitle("请核对以下信息");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter4.payOrder();
            }
        });
        builder.setNegativeButton("返回修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter4.checkOrder();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void populateOrderInfo(){
        TrainItem trainItem = PublicData.getInstance().getTrainItem();
        TrainSeat trainSeat = PublicData.getInstance().getTrainSeat();
        if(trainItem == null || trainSeat == null){
            //数据获取不到直接返回列车详情页
            handleBackPress();
            return;
        }
        // The start date must be yyyyMMdd, e.g. "20150301" gives 2015, 3, 1. A shorter string
        // throws StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
        String startDateStr = trainItem.getQueryLeftNewDTO().getStart_train_date();
        int year = Integer.parseInt(startDateStr.substring(0,4));
        int month = Integer.parseInt(startDateStr.substring(4,6));
        int day = Integer.parseInt(startDateStr.substring(6,8));
        Calendar calendar = Calendar.getInstance();
        //注意calendar里面的month字段是从0开始计算
        calendar.set(year, month - 1, day);
        String startDateFormat = CommonUtils.formatDate(calendar, "MM月dd日");
        //根据相差的天数计算终点的日期
        int dayDifference = Integer.parseInt(trainItem.getQueryLeftNewDTO().getDay_difference());
        if(dayDifference > 0) {
            calendar.add(Calendar.DATE, dayDifference);
        }
        String endDateFormat = CommonUtils.formatDate(calendar, "MM月dd日");;
        fillOrderStartStation.setText(trainItem.getQueryLeftNewDTO().getFrom_station_name());
        fillOrderStartTime.setText(trainItem.getQueryLeftNewDTO().getStart_time());
        fillOrderStartDate.setText(startDateFormat);
        fillOrderTrainCode.setText(trainItem.getQueryLeftNewDTO().getStation_train_code());
        fillOrderEndStation.setText(trainItem.getQueryLeftNewDTO()
                .getTo_station_name());
        fillOrderEndTime.setText(trainItem.getQueryLeftNewDTO().getArrive_time());
        fillOrderEndDate.setText(endDateFormat);
        fillOrderSeatName.setText(trainSeat.getSeatName());
        fillOrderSeatPrice.setText(trainSeat.getSeatPrice() + "元");
        // The phone is restored from PublicData here and written back in onPause.
        fillOrderPhone.setText(PublicData.getInstance().getContactPhone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Must follow ButterKnife.bind, because initPresenter uses the injected views.
        initPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            handleBackPress();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.fill_order_add_passenger)
    public void onClickAddPassenger(){
        CommonUtils.openActivityAndRemember(this, PassengerManagerActivity.class, true);
    }

    @OnClick(R.id.fill_order_refresh_rand_code)
    void onRefresh(){
        // The refresh link does not fetch an image directly; checkOrder is what produces a new
        // one.
        presenter4.checkOrder();
    }

    @OnClick(R.id.fill_order_submit)
    public void onClickSubmit(){
        // An empty or malformed phone stops submission before the presenter is reached. Only the
        // rand code touch string is passed on.
        String contactPhone = fillOrderPhone.getText().toString();
        if(TextUtils.isEmpty(contactPhone)){
            CommonUtils.showInfo("请填写联系人手机号码");
            return;
        }else{
            if(!CommonUtils.isMobileNumber(contactPhone)){
                CommonUtils.showInfo("请填写正确的手机号码");
                return;
            }
        }
        presenter4.submit(fillOrderRandCode.getTouchStr());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a non-empty phone is saved, so clearing the field does not erase the stored number.
        String contactPhone = fillOrderPhone.getText().toString();
        if (!TextUtils.isEmpty(contactPhone)) PublicData.getInstance().setContactPhone(contactPhone);
    }

    @Override
    public void setRandCodeView(Bitmap map) {

        fillOrderRandCode.setImageBitmap(map);
    }
}
