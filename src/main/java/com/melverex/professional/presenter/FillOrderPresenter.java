package com.melverex.professional.presenter;

import android.graphics.Bitmap;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.entities.TrainInfo;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainSeat;
import com.melverex.professional.model.event.CheckOrderInfoEvent;
import com.melverex.professional.model.event.RefreshRandCodeEvent;
import com.melverex.professional.model.event.ResultOrderEvent;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IFillOrderView;
import com.squareup.otto.Subscribe;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;

import java.util.LinkedHashMap;

/**
 * 填写订单：取验证码，提交前校验验证码和订单信息，用户确认后排队下单，下单成功进入支付页
 */
public class FillOrderPresenter extends BasePresenter {

    private IFillOrderView fillOrderView;
    private IOrderModel orderModel;

    public FillOrderPresenter(IFillOrderView fillOrderView) {
        super(fillOrderView);
        this.fillOrderView = fillOrderView;
        this.orderModel = new OrderModel();
        addModel(orderModel);
    }

    //换一张验证码
    public void checkOrder() {
        fillOrderView.refreshRandCode();
        orderModel.refreshRandCode();
    }

    //提交：检查乘车人，拼好乘客信息，再校验验证码和订单信息
    public void submit(String touchStr) {
        LinkedHashMap<String, Passenger> passengers = PublicData.getInstance().getSelectPassengersMap();
        TrainSeat trainSeat = PublicData.getInstance().getTrainSeat();
        if (passengers == null || passengers.size() == 0) {
            CommonUtils.showInfo("请选择乘车人");
            return;
        }
        if (trainSeat == null) {
            return;
        }
        // passengerTicketStr：席别,0,票种,姓名,证件类型,证件号,手机,N 多人用_连接；oldPassengerStr：姓名,证件类型,证件号,乘客类型_
        StringBuilder ticketStr = new StringBuilder();
        StringBuilder oldStr = new StringBuilder();
        for (Passenger passenger : passengers.values()) {
            if (ticketStr.length() > 0) {
                ticketStr.append('_');
            }
            ticketStr.append(trainSeat.getSeatType()).append(",0,")
                    .append(passenger.getPassenger_type()).append(',')
                    .append(passenger.getPassenger_name()).append(',')
                    .append(passenger.getPassenger_id_type_code()).append(',')
                    .append(passenger.getPassenger_id_no()).append(',')
                    .append(passenger.getMobile_no() == null ? "" : passenger.getMobile_no()).append(",N");
            oldStr.append(passenger.getPassenger_name()).append(',')
                    .append(passenger.getPassenger_id_type_code()).append(',')
                    .append(passenger.getPassenger_id_no()).append(',')
                    .append(passenger.getPassenger_type()).append('_');
        }
        PublicData.getInstance().setPassengerTicketStr(ticketStr.toString());
        PublicData.getInstance().setOldPassengerStr(oldStr.toString());
        fillOrderView.showLoading();
        orderModel.checkRandCode(touchStr);
    }

    //用户确认订单后排队下单
    public void payOrder() {
        fillOrderView.showLoading();
        orderModel.queryOrderCount();
    }

    @Subscribe
    public void onRefreshRandCode(RefreshRandCodeEvent event) {
        Bitmap bitmap = event.getBitmap();
        if (bitmap != null) {
            fillOrderView.setRandCodeView(bitmap);
        }
    }

    @Subscribe
    public void onCheckOrderInfo(CheckOrderInfoEvent event) {
        fillOrderView.hideLoading();
        if (event.isSuccess()) {
            fillOrderView.confirmOrder(orderSummary());
        } else {
            // 验证码只能用一次，失败后换一张
            checkOrder();
        }
    }

    @Subscribe
    public void onResultOrder(ResultOrderEvent event) {
        fillOrderView.hideLoading();
        if (event.isSuccess()) {
            fillOrderView.next(WXPayEntryActivity.class);
        } else {
            checkOrder();
        }
    }

    //确认框里的订单信息
    private String orderSummary() {
        TrainItem trainItem = PublicData.getInstance().getTrainItem();
        TrainSeat trainSeat = PublicData.getInstance().getTrainSeat();
        StringBuilder message = new StringBuilder();
        if (trainItem != null && trainItem.getQueryLeftNewDTO() != null) {
            TrainInfo train = trainItem.getQueryLeftNewDTO();
            message.append("车次：").append(train.getStation_train_code()).append(' ')
                    .append(train.getFrom_station_name()).append('-').append(train.getTo_station_name()).append('\n');
            message.append("发车：").append(PublicData.getInstance().getSelectedDate()).append(' ')
                    .append(train.getStart_time()).append('\n');
        }
        if (trainSeat != null) {
            message.append("席别：").append(trainSeat.getSeatName()).append(' ').append(trainSeat.getSeatPrice()).append("元\n");
        }
        message.append("乘车人：");
        boolean first = true;
        for (Passenger passenger : PublicData.getInstance().getSelectPassengersMap().values()) {
            if (!first) {
                message.append('、');
            }
            first = false;
            message.append(passenger.getPassenger_name()).append('(').append(passenger.getPassenger_type_name()).append(')');
        }
        return message.toString();
    }
}
