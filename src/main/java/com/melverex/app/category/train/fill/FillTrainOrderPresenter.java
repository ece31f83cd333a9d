/*
 * Collects a train order from the fill-in screen and submits it along one of two paths, chosen by
 * the service type stored in AppModel. On the TRAIN_12306 path, buildPassengerInfo encodes the
 * passengers, checkOrderInfo pre-checks the order, and queryQueueCount reports remaining tickets
 * to the view. A later confirmSingleForQueue call then confirms the queue, polls
 * queryOrderWaitTime until an order id appears, reads the queue result, and polls queryNoComplete;
 * the unfinished order it finds is passed to createOrder. The other path calls createOrder
 * directly. Each step starts the next one from its success callback, retries are posted later
 * through Handler, and the three counters plus orderId are shared across calls; finishRequest ends
 * every chain.
 */
package com.melverex.app.category.train.fill;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.JsonNode;
import com.orhanobut.logger.Logger;
import com.melverex.app.pojo.CreateTrainOrder;
import com.melverex.app.pojo.GetLyPassengers;
import com.melverex.app.pojo.Insurance;
import com.melverex.app.pojo.InsuranceParam;
import com.melverex.app.pojo.LyOrderDetail;
import com.melverex.app.pojo.LyUser;
import com.melverex.app.pojo.RailwayResp;
import com.melverex.app.pojo.TrainTraveler;
import com.melverex.app.pojo.comparator.InsuranceComparator;
import com.melverex.app.pojo.enumeration.CertificateTypeEnum;
import com.melverex.app.pojo.enumeration.InsuranceTypeEnum;
import com.melverex.app.pojo.enumeration.OrderChildTypeEnum;
import com.melverex.app.pojo.enumeration.OrderTypeEnum;
import com.melverex.app.pojo.enumeration.PayOrRepairEnum;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;
import com.melverex.app.pojo.enumeration.TrainOrderSourceEnum;
import com.melverex.app.pojo.pojo12306.CheckOrderInfo;
import com.melverex.app.pojo.pojo12306.ConfirmSingleForQueue;
import com.melverex.app.pojo.pojo12306.GetPassengers;
import com.melverex.app.pojo.pojo12306.GetQueueCount;
import com.melverex.app.pojo.pojo12306.OrderDB;
import com.melverex.app.pojo.pojo12306.Passenger;
import com.melverex.app.pojo.pojo12306.PassengerDTO;
import com.melverex.app.pojo.pojo12306.QueryMyOrderNoComplete;
import com.melverex.app.pojo.pojo12306.QueryOrderWaitTime;
import com.melverex.app.pojo.pojo12306.ResultOrderForDcQueue;
import com.melverex.app.pojo.pojo12306.Ticket;
import com.melverex.app.pojo.pojo12306.TrainItem;
import com.melverex.app.pojo.pojo12306.TrainSeat;

import app.core.main.data.AppModel;
import app.core.main.contract.train.fill.TrainOrderPresenter;
import app.core.main.contract.train.fill.TrainOrderView;
import app.core.main.network.request.QueryRequestBuilder;
import app.core.main.network.request.RequestSubscriber;
import app.core.main.network.request.ResponseCallback;
import app.core.main.network.request.UserRequestBuilder;
import app.core.main.service.OrderService;
import app.core.main.service.RailwayService;
import app.core.main.service.UserService;
import app.core.main.util.JsonUtil;
import app.core.main.util.RequestExecutor;
import app.core.main.util.InputValidator;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class FillTrainOrderPresenter implements TrainOrderPresenter {

    /**
     * The screen this presenter drives. The constructor hands it this presenter, so the view and
     * presenter refer to each other.
     */
    public final TrainOrderView view;

    /**
     * Holds all order state: the train, seat, passengers, tokens, the 12306 order and the contact
     * details. Almost every method dereferences it, so it must be assigned before the view calls
     * anything beyond the constructor.
     */
    public AppModel appModel;

    /**
     * Builders for remote calls: railwayService for the 12306 steps, orderService for creating and
     * reading the app's own orders, userService for the TRAIN_LEYOU passenger list.
     */
    public RailwayService railwayService;
    public OrderService orderService;
    public UserService userService;

    /**
     * Retry and poll counters shared by the delayed callbacks. scheduleQueryNoComplete bumps the
     * first, each queryOrderWaitTime call bumps the second, and scheduleConfirmRetry bumps the
     * third. finishRequest zeroes all three, so every new chain starts from zero.
     */
    public int noCompleteQueryCount = 0;
    public int waitQueryCount = 0;
    public int confirmRetryCount = 0;

    /**
     * Set when the wait-time poll returns -1. Once it is non-empty, confirmSingleForQueue skips
     * the confirm request and only polls for the unfinished order.
     */
    public String orderId;

    /**
     * Registers itself with the view at construction, so the view can call back before start runs.
     */
    public FillTrainOrderPresenter(@NonNull TrainOrderView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * 页面刚进入时作初始化工作
     */
    @Override
    public void start() {
        view.init();
    }

    /**
     * This getter and the ones below read AppModel on every call with no local copy, so they
     * always reflect the model's current contents.
     */
    @Override
    public TrainItem getTrainItem() {
        return appModel.getTrainItem();
    }

    @Override
    public TrainSeat getTrainSeat() {
        return appModel.getTrainSeat();
    }

    @Override
    public LinkedHashMap<String, Passenger> getPassengerMap() {
        return appModel.getPassengerMap();
    }

    @Override
    public boolean isMailDelivery() {
        return appModel.isMailDelivery();
    }

    @Override
    public Insurance getInsurance() {
        return appModel.getInsurance();
    }

    @Override
    public ServiceTypeEnum getServiceType() {
        return appModel.getServiceType();
    }

    @Override
    public boolean isSeatSelectionEnabled() {
        return appModel.isSeatSelectionEnabled();
    }

    @Override
    public void setInsuranceEnabled(boolean insuranceEnabled) {
        appModel.setInsuranceEnabled(insuranceEnabled);
    }

    @Override
    public void selectInsurance(InsuranceTypeEnum type) {
        // Copies the model's list before sorting, so InsuranceComparator does not reorder the list
        // AppModel holds. The enum's value() is then used as an index into the sorted copy.
        List<Insurance> insuranceList = new ArrayList<>();
        insuranceList.addAll(appModel.getInsuranceList());
        Collections.sort(insuranceList, new InsuranceComparator());
        // Default when the index is out of range. For example, with two insurances and a type
        // whose value() is 3, get(3) throws, the catch logs it, and the first sorted entry is
        // kept. An empty list throws here, outside the try.
        Insurance insurance = insuranceList.get(0);
        try {
            insurance = insuranceList.get(type.value());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        appModel.setInsurance(insurance);
    }

    @Override
    public String getContactName() {
        return appModel.getContactName();
    }

    @Override
    public String getContactMobile() {
        return appModel.getContactMobile();
    }

    /**
     * 进入乘客管理页面，若已加载过乘客信息则直接打开，否则先加载乘客信息
     */
    @Override
    public void managePassengers() {
        // Loading is shown first in every case. When the passenger list is already cached,
        // finishRequest hides the loading right away and the page opens. Otherwise the load
        // callback opens the page after it stores the fetched list.
        view.showLoading();
        if (getServiceType() == ServiceTypeEnum.TRAIN_LEYOU) {
            if (appModel.getLyPassengers() == null) {
                loadLyPassengers();
            } else {
                finishRequest();
                view.openPage("/passenger/manage");
            }
        } else if (getServiceType() == ServiceTypeEnum.TRAIN_12306) {
            if (appModel.getPassengers() == null) {
                loadPassengers();
            } else {
                finishRequest();
                view.openPage("/passenger/manage");
            }
        }
    }

    @Override
    public void openInsurancePage() {
        view.openPage("/train/insurance");
    }

    @Override
    public void onNetworkError() {
        view.showNetworkError();
    }

    @Override
    public void validatePassengers() {
        // A null map and an empty map are treated alike: both show the message, and
        // onPassengersChecked is not called.
        if (getPassengerMap() == null || getPassengerMap().size() == 0) {
            view.showMessage("您还没有选择乘客");
            return;
        }
        view.onPassengersChecked();
    }

    /**
     * 提交订单
     * 1.验证输入数据
     * 2.保存联系人信息
     * 3.按下单方式继续提交
     */
    @Override
    public void validateAndSubmit() {
        // Checks run in a fixed order and stop at the first failure: passengers present, contact
        // name non-empty, name format, mobile format, then seat choices. Only after all pass is
        // the contact saved to AppModel.
        String contactName = view.getContactName();
        String contactMobile = view.getContactMobile();
        LinkedHashMap<String, Passenger> map = getPassengerMap();
        if (map == null || map.size() == 0) {
            view.showMessage("请添加旅客");
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            view.showMessage("请填写联系人姓名");
            return;
        }
        if (!InputValidator.isValidName(contactName)) {
            view.showMessage("请填写正确的联系人姓名");
            return;
        }
        if (! InputValidator.isValidMobile(contactMobile)) {
            view.showMessage("请填写正确的手机号码");
            return;
        }
        // When seats are chosen, each passenger needs exactly two characters. For example, three
        // passengers need a six-character string, and five characters show the message. An empty
        // or null seat string skips this check.
        if (!TextUtils.isEmpty(view.getChosenSeats()) && map.size() * 2 != view.getChosenSeats().length()){
            view.showMessage("请完整选座信息");
            return;
        }

        //save the contact form inputs
        appModel.setContactName(contactName);
        appModel.setContactMobile(contactMobile);

        // Only TRAIN_12306 goes through the 12306 queue chain. Any other type creates the order
        // directly as TRAIN_LEYOU.
        if (appModel.getServiceType() == ServiceTypeEnum.TRAIN_12306){
            buildPassengerInfo(null);
        } else {
            createOrder(ServiceTypeEnum.TRAIN_LEYOU);
        }

    }

    //预提交订单
    public final void checkOrderInfo() {
        // A TreeMap sends the form fields sorted by key. Values taken from the model are
        // URL-encoded as UTF-8, and the rest are fixed literals.
        Map<String, Object> params = new TreeMap<>();
        params.put("cancel_flag", "2");
        params.put("bed_level_order_num", "000000000000000000000000000000");
        try {
            // If either passenger string or the token is null, URLEncoder.encode throws
            // NullPointerException. The catch logs it, and the request is still sent, with every
            // field after the failing one left out.
            params.put("passengerTicketStr", URLEncoder.encode(appModel.getPassengerTicketStr(), "UTF-8"));
            params.put("oldPassengerStr", URLEncoder.encode(appModel.getOldPassengerStr(), "UTF-8"));
            params.put("tour_flag", "dc");
            params.put("randCode", "");
            params.put("whatsSelect", "1");
            params.put("_json_att", "");
            params.put("REPEAT_SUBMIT_TOKEN", URLEncoder.encode(appModel.getRepeatSubmitToken(), "UTF-8"));
        } catch (UnsupportedEncodingException | NullPointerException e) {
            e.printStackTrace();
        }

        // On success, a true submit status moves on to queryQueueCount while loading stays shown.
        // A false status shows the server's message, and a null body shows a connection failure.
        // Both of those end the chain.
        RequestExecutor.execute(
                railwayService.checkOrderInfo(params).a(new QueryRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<CheckOrderInfo>() {
                    @Override
                    public void onSuccess(CheckOrderInfo result) {
                        if (result != null) {
                            if (result.isSubmitStatus()) {
                                queryQueueCount();
                            } else {
                                finishRequest();
                                view.showMessage(result.getErrMsg());
                            }
                        } else {
                            view.showMessage("网络连接失败");
                            finishRequest();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        finishRequest();
                    }
                }, view, 4));
    }

    /**
     * The argument is not used. Choosing seats always triggers the pre-check through
     * checkOrderInfoIf(true).
     */
    public final void onSeatSelected(String seatsChosen) {
        checkOrderInfoIf(true);
    }

    /**
     * Runs checkOrderInfo only when the flag is true, and otherwise does nothing.
     */
    public final void checkOrderInfoIf(boolean check) {
        if (check) {
            checkOrderInfo();
        }
    }

    //查询排队人数
    public final void queryQueueCount() {
        // Without a train or a seat, no queue query can be built, so loading is hidden and the
        // chain ends here.
        TrainItem trainItem = appModel.getTrainItem();
        TrainSeat trainSeat = appModel.getTrainSeat();
        if (trainItem == null || trainSeat == null) {
            finishRequest();
            return;
        }
        Map<String, Object> params = new TreeMap<>();
        // Calendar.clone gives the formatter its own copy of the train date. The pattern gives
        // English day and month names (Locale.US) and a fixed midnight "+0800" suffix. Because the
        // formatter runs in GMT, the day fields are taken from the calendar's instant in GMT.
        Calendar c = (Calendar) appModel.getTrainDate().clone();
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd yyyy '00:00:00 GMT+0800'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(c.getTime());

        try {
            params.put("train_date", URLEncoder.encode(date, "UTF-8"));
            params.put("train_no", URLEncoder.encode(trainItem.getTrainNo(), "UTF-8"));
            params.put("stationTrainCode", URLEncoder.encode(trainItem.getTrainCode(), "UTF-8"));
            params.put("seatType", URLEncoder.encode(trainSeat.getType() + "", "UTF-8"));
            params.put("fromStationTelecode", URLEncoder.encode(trainItem.getFromStationCode(), "UTF-8"));
            params.put("toStationTelecode", URLEncoder.encode(trainItem.getToStationCode(), "UTF-8"));
            params.put("leftTicket", URLEncoder.encode(appModel.getLeftTicketStr(), "UTF-8"));
            params.put("purpose_codes", "00");
            params.put("train_location", trainItem.getLocationCode());
            params.put("_json_att", "");
            params.put("REPEAT_SUBMIT_TOKEN", URLEncoder.encode(appModel.getRepeatSubmitToken(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RequestExecutor.execute(
                railwayService.getQueueCount(params).a(new QueryRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<GetQueueCount>() {
                    @Override
                    public void onSuccess(GetQueueCount result) {
                        if (result != null) {
                            // A countT value that does not parse is logged and left at 0, so that
                            // queue count never blocks the booking.
                            int countT = 0;
                            try {
                                countT = Integer.parseInt(result.getCountT());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            // Adds up every comma-separated count in the ticket field. For
                            // example, "12,3" gives 15. A part that does not parse stops the loop,
                            // and only the parts read before it are counted.
                            int ticketSum = 0;
                            try {
                                String[] ticketStr = result.getTicket().split(",");
                                for (int i=0; i<ticketStr.length; i++){
                                    ticketSum += Integer.valueOf(ticketStr[i]);
                                }
                            } catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                            // Loading is hidden and the counters are reset before the view is told
                            // anything. This query ends the first half of the chain either way.
                            finishRequest();

                            // For example, countT 20 against 15 tickets stops here with the
                            // over-queue message, and showQueueInfo is not called.
                            if (countT > ticketSum) {
                                view.showMessage("排队人数超过余票数量，请预订其他席别或车次");
                                return;
                            }

                            // Builds the message from the first count, which is the chosen seat
                            // type. A second count, when present, is added as the no-seat
                            // remainder. For example, "12,3" reports 12 tickets and 3 without a
                            // seat.
                            TrainSeat trainSeat = appModel.getTrainSeat();
                            String[] ticketArray = result.getTicket().split(",");
                            String msg = "本次列车，" + trainSeat.getName() + "余票";
                            String ticket = ticketArray[0];
                            msg = msg + ticket + "张";
                            if (ticketArray.length == 2) {
                                msg = msg + ",无座余票" + ticketArray[1] + "张";
                            }
                            msg = msg + "\n*系统将随机为您申请席位，暂不支持自选席位。";
                            view.showQueueInfo(msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        finishRequest();
                    }
                }, view, 4));
    }

    //加载12306的乘客联系人列表
    public final void loadPassengers() {
        // The token is encoded only when it is non-empty. Otherwise null is passed to
        // getPassengers.
        String tokenStr = null;
        try {
            if (!TextUtils.isEmpty(appModel.getRepeatSubmitToken())){
                tokenStr = URLEncoder.encode(appModel.getRepeatSubmitToken(), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RequestExecutor.execute(
                railwayService.getPassengers(tokenStr, "").a(new QueryRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<GetPassengers>() {
                    @Override
                    public void onSuccess(GetPassengers result) {
                        // Loading is hidden before the result is checked. A null result just
                        // stops, with no message and no page.
                        finishRequest();
                        if (result != null) {
                            appModel.setPassengers(result.getNormalPassengers());
                            view.openPage("/passenger/manage");
                        }
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        view.showMessage("获取乘客信息失败");
                        finishRequest();
                    }
                }, view, 4));
    }

    //加载乐悠的乘客联系人列表
    public final void loadLyPassengers() {
        // The stored LyUser is dereferenced here without a check, so it has to be present before
        // the passenger page is opened on this path.
        LyUser lyUser = appModel.getLyUser();
        RequestExecutor.execute(
                userService.getLyPassengers(lyUser.getUserId()).a(new UserRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<GetLyPassengers>() {
                    @Override
                    public void onSuccess(GetLyPassengers result) {
                        finishRequest();
                        // The page opens only when the list itself is non-null. Otherwise the
                        // request quietly ends, with loading already hidden.
                        if (result != null && result.getPassengerList() != null) {
                            appModel.setLyPassengers(result.getPassengerList());
                            view.openPage("/passenger/manage");
                        }
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        view.showMessage("获取乘客信息失败");
                        finishRequest();
                    }
                }, view, 4));
    }

    //确认排队
    public final void confirmSingleForQueue() {
        // Once the wait-time poll has stored an order id, confirming again is skipped. Loading is
        // shown and the 2-second unfinished-order poll starts instead.
        if (!TextUtils.isEmpty(orderId)) {
            view.showLoading();
            scheduleQueryNoComplete();
            return;
        }
        TrainItem trainItem = appModel.getTrainItem();
        TrainSeat trainSeat = appModel.getTrainSeat();
        if (trainItem == null || trainSeat == null) {
            return;
        }

        //loading!
        if (confirmRetryCount == 1){
            view.showLoading();
        }

        // A LinkedHashMap keeps the fields in insertion order rather than sorted. The seat choices
        // are put in as the view returns them, without encoding.
        Map<String, Object> confirmForQueue = new LinkedHashMap<>();
        try {
            confirmForQueue.put("passengerTicketStr", URLEncoder.encode(appModel.getPassengerTicketStr(), "UTF-8"));
            confirmForQueue.put("oldPassengerStr", URLEncoder.encode(appModel.getOldPassengerStr(), "UTF-8"));
            confirmForQueue.put("randCode", "");
            confirmForQueue.put("purpose_codes", "00");
            confirmForQueue.put("key_check_isChange", appModel.getKeyCheckIsChange());
            confirmForQueue.put("leftTicketStr", URLEncoder.encode(appModel.getLeftTicketStr(), "UTF-8"));
            confirmForQueue.put("train_location", trainItem.getLocationCode());
            confirmForQueue.put("choose_seats", view.getChosenSeats());
            confirmForQueue.put("seatDetailType", "000");
            confirmForQueue.put("whatsSelect", "1");
            confirmForQueue.put("roomType", "00");
            confirmForQueue.put("dwAll", "N");
            confirmForQueue.put("_json_att", "");
            confirmForQueue.put("REPEAT_SUBMIT_TOKEN", URLEncoder.encode(appModel.getRepeatSubmitToken(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Here the request from confirmSingleForQueue goes to RequestExecutor without the
        // .a(QueryRequestBuilder) step that the other railway calls use.
        RequestExecutor.execute(
                railwayService.confirmSingleForQueue(confirmForQueue),
                new RequestSubscriber(new ResponseCallback<RailwayResp<JsonNode>>() {
                    @Override
                    public void onSuccess(RailwayResp<JsonNode> result) {
                        if (result != null) {
                            // The data field may be a JSON string that itself holds JSON, or a
                            // JSON object. Both are reduced to one string, so either form can be
                            // parsed into ConfirmSingleForQueue.
                            String resultDataStr = null;
                            if (result.getData() != null) {
                                if (result.getData().isTextual()) {
                                    resultDataStr = result.getData().asText();
                                } else {
                                    resultDataStr = result.getData().toString();
                                }
                            }
                            if (result.isStatus() && resultDataStr != null) {
                                try {
                                    ConfirmSingleForQueue confirm = JsonUtil.getInstance().getMapper().readValue(resultDataStr, ConfirmSingleForQueue.class);
                                    if (confirm.isSubmitStatus()) {
                                        queryOrderWaitTime();
                                    } else {
                                        // Retries are posted one second apart while the counter is
                                        // below 3, which allows up to four confirm attempts in
                                        // total. On the fourth rejection the counter is 3, so the
                                        // server's message is shown and the chain ends.
                                        if (confirmRetryCount < 3) {
                                            scheduleConfirmRetry();
                                        } else {
                                            view.showMessage(confirm.getErrMsg());
                                            finishRequest();
                                        }
                                    }
                                    return;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    view.showMessage("请重试");
                                    finishRequest();
                                    return;
                                }
                            }
                            // A false status, or data that does not parse as shown above, falls
                            // through here. The raw data text, if there is any, is shown as the
                            // error, and finishRequest then ends the chain.
                            if (resultDataStr != null) {
                                view.showMessage(resultDataStr);
                            }
                        }

                        finishRequest();
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        // Network errors use the same budget of three delayed retries as rejected
                        // submissions.
                        if (confirmRetryCount < 3) {
                            scheduleConfirmRetry();
                        } else {
                            finishRequest();
                        }
                    }
                }, view, 0));
    }

    //查询订单等待时间
    public final void queryOrderWaitTime() {
        // Counts the polls in the current chain. The long-wait branch checks it to decide when to
        // stop polling and close the page.
        waitQueryCount++;

        Map<String, Object> params = new LinkedHashMap<>();
        // The current time in milliseconds makes each poll's parameters different.
        params.put("random", "" + System.currentTimeMillis());
        params.put("tourFlag", "dc");
        params.put("_json_att", "");
        params.put("REPEAT_SUBMIT_TOKEN", appModel.getRepeatSubmitToken());
        RequestExecutor.execute(
                railwayService.queryOrderWaitTime(params).a(new QueryRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<QueryOrderWaitTime>() {
                    @Override
                    public void onSuccess(QueryOrderWaitTime result) {
                        if (result != null) {
                            // -1 means the queue has produced an order id. It is stored both in
                            // AppModel and in the orderId field before the queue result is read.
                            // -2 is a terminal failure that shows the server's message, if there
                            // is one.
                            if (result.getWaitTime() == -1) {
                                appModel.setOrderSequenceNo(result.getOrderId());
                                orderId = result.getOrderId();
                                queryOrderQueue();
                            } else if (result.getWaitTime() == -2) {
                                finishRequest();
                                if (result.getMsg() != null) {
                                    view.showMessage(result.getMsg());
                                }
                            } else {
                                // Any other wait time polls again after a delay that grows with
                                // the wait: 2 s up to 10, 3 s for 11 to 30, and 6 s above 30. For
                                // example, a wait of 45 on the third poll (count 3 > 2) hides
                                // loading, shows the wait, and closes the page instead of polling.
                                int delayTime = 2000;
                                if (result.getWaitTime() > 30) {
                                    delayTime = 6000;
                                    if (waitQueryCount > 2) {
                                        view.hideLoading();
                                        view.showWaitTime(result.getWaitTime());
                                        view.closePage();
                                        return;
                                    }
                                } else if (result.getWaitTime() > 10) {
                                    delayTime = 3000;
                                }
                                view.showWaitTime(result.getWaitTime());
                                // new Handler() posts the next poll to the Looper of the thread
                                // running this callback.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        queryOrderWaitTime();
                                    }
                                }, delayTime);
                            }
                        } else {
                            finishRequest();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        finishRequest();
                    }
                }, view, 4));
    }

    //查询未完成的12306订单
    public final void queryNoComplete() {
        // Looks for the user's unfinished 12306 order. Only the first entry of the list is used to
        // create the app order. A null result, an empty list or a null first entry ends the chain
        // quietly.
        RequestExecutor.execute(
                railwayService.queryMyOrderNoComplete("").a(new QueryRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<QueryMyOrderNoComplete>() {
                    @Override
                    public void onSuccess(QueryMyOrderNoComplete result) {
                        if (result != null) {
                            List<OrderDB> orderDBList = result.getOrderDBList();
                            if (orderDBList != null && orderDBList.size() > 0) {
                                OrderDB orderDB = orderDBList.get(0);
                                if (orderDB != null) {
                                    appModel.setOrderDB(orderDB);
                                    createOrder(ServiceTypeEnum.TRAIN_12306);
                                } else {
                                    finishRequest();
                                }
                            } else {
                                finishRequest();
                            }
                        } else {
                            finishRequest();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        // Errors retry through scheduleQueryNoComplete while the counter is below
                        // 3. Because each schedule raises it first, the third failure shows "请重试"
                        // and ends the chain.
                        if (noCompleteQueryCount < 3) {
                            scheduleQueryNoComplete();
                        } else {
                            view.showMessage("请重试");
                            finishRequest();
                        }
                    }
                }, view, 0));
    }

    //查询排队结果
    public final void queryOrderQueue() {
        TrainItem trainItem = appModel.getTrainItem();
        TrainSeat trainSeat = appModel.getTrainSeat();
        // Returns without hiding loading or resetting the counters when the train or seat is
        // missing.
        if (trainItem == null || trainSeat == null) {
            return;
        }
        Map<String, Object> params = new TreeMap<>();
        params.put("orderSequence_no", appModel.getOrderSequenceNo());
        try {
            params.put("REPEAT_SUBMIT_TOKEN", URLEncoder.encode(appModel.getRepeatSubmitToken(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("_json_att", "");

        RequestExecutor.execute(
                railwayService.resultOrderForDcQueue(params).a(new QueryRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<ResultOrderForDcQueue>() {
                    @Override
                    public void onSuccess(ResultOrderForDcQueue result) {
                        if (result != null) {
                            // A successful queue result does not create the order directly. It
                            // starts the delayed unfinished-order poll, and that poll supplies the
                            // OrderDB that createOrder needs.
                            if (result.isSubmitStatus()) {
                                scheduleQueryNoComplete();
                            } else {
                                // The error is shown only when the message is non-null and
                                // non-empty. The chain ends in both cases.
                                if (result.getErrMsg() != null && !result.getErrMsg().equals("")) {
                                    view.showMessage(result.getErrMsg());
                                }
                                finishRequest();
                            }
                        } else {
                            finishRequest();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        finishRequest();
                    }
                }, view, 4));
    }

    /**
     * The parameter shadows the orderId field. This lookup uses the app's own order id returned by
     * createTrainOrder.
     */
    public final void queryOrderDetail(String orderId) {
        RequestExecutor.execute(
                orderService.getOrderDetail(OrderTypeEnum.TRAIN.value(), orderId).a(new UserRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<LyOrderDetail>() {
                    @Override
                    public void onSuccess(LyOrderDetail result) {
                        // On a usable order, the order is stored and the service type is switched
                        // to TRAIN_LEYOU before the payment route opens. The route gets the PAY
                        // constant's ordinal as pay_type, and then this page closes. A null order
                        // only hides loading.
                        finishRequest();
                        if (result != null && result.getOrder() != null) {
                            appModel.setLyOrder(result.getOrder());
                            appModel.setServiceType(ServiceTypeEnum.TRAIN_LEYOU);
                            //go to payment
                            Postcard payRoute = ARouter.getInstance().build("/pay/wxEntry");
                            payRoute.withInt("pay_type", PayOrRepairEnum.PAY.ordinal());
                            payRoute.navigation();
                            //close current page
                            view.closePage();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        finishRequest();
                    }
                }, view, 4));
    }

    /**
     * Called at the end of every request chain, whether it succeeds, fails or is cancelled. It
     * hides loading and zeroes all three counters, so the next chain gets a fresh retry budget.
     */
    public final void finishRequest() {
        view.hideLoading();

        noCompleteQueryCount = 0;
        confirmRetryCount = 0;
        waitQueryCount = 0;
    }

    /**
     * The counter is raised before posting, so queryNoComplete sees 1 on its first delayed run.
     * The query runs 2000 ms later on the calling thread's Looper.
     */
    public final void scheduleQueryNoComplete() {
        noCompleteQueryCount++;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("---------queryNoComplete----" + noCompleteQueryCount);
                queryNoComplete();
            }
        }, 2000);
    }

    @Override
    public void scheduleConfirmRetry() {
        confirmRetryCount++;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                confirmSingleForQueue();
            }
        }, 1000);
    }

    public final void buildPassengerInfo(String seatsChosen) {
        LinkedHashMap<String, Passenger> passengerMap = appModel.getPassengerMap();
        TrainSeat trainSeat = appModel.getTrainSeat();
        // A missing map or seat returns silently. An empty map gets a message instead.
        if (passengerMap == null || trainSeat == null) {
            return;
        }

        if (passengerMap.size() == 0) {
            view.showMessage("请添加乘车人");
            return;
        }

        view.showLoading();

        String oldPassengers = "";
        String passengerTicketStr = "";
        int index = 0;

        // Walks the map in insertion order. Each passenger adds nine comma-separated ticket fields
        // (seat type, 0, passenger type, name, ID type, ID number, mobile, N, encrypted string),
        // and passengers after the first are joined by "_". The old-passenger string gives each
        // passenger four fields ending in "_", so it also ends with one.
        Iterator iterator = passengerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Passenger> entry = (Map.Entry<String, Passenger>) iterator.next();
            Passenger passenger = entry.getValue();
            if (index > 0) {
                passengerTicketStr = passengerTicketStr + "_";
            }
            passengerTicketStr = passengerTicketStr + trainSeat.getType() + ",";
            passengerTicketStr = passengerTicketStr + "0" + ",";
            passengerTicketStr = passengerTicketStr + passenger.getPassengerType() + ",";
            passengerTicketStr = passengerTicketStr + passenger.getPassengerName() + ",";
            passengerTicketStr = passengerTicketStr + passenger.getPassengerIdTypeCode() + ",";
            passengerTicketStr = passengerTicketStr + passenger.getPassengerIdNo() + ",";
            passengerTicketStr = passengerTicketStr + passenger.getMobileNo() + ",";
            passengerTicketStr = passengerTicketStr + "N" + ",";
            passengerTicketStr = passengerTicketStr + passenger.getAllEncStr();

            oldPassengers = oldPassengers + passenger.getPassengerName() + ",";
            oldPassengers = oldPassengers + passenger.getPassengerIdTypeCode() + ",";
            oldPassengers = oldPassengers + passenger.getPassengerIdNo() + ",";
            oldPassengers = oldPassengers + passenger.getPassengerType() + "_";

            index++;
        }

        // Both strings are stored in AppModel because checkOrderInfo and confirmSingleForQueue
        // read them from there. onSeatSelected then starts the pre-check.
        appModel.setPassengerTicketStr(passengerTicketStr);
        appModel.setOldPassengerStr(oldPassengers);

        onSeatSelected(seatsChosen);
    }

    /**
     * 创建乐悠订单，成功后查询订单详情并进入支付页面
     * @param serviceTypeEnum 下单方式
     */
    public final void createOrder(ServiceTypeEnum serviceTypeEnum) {
        // Without a LyUser, nothing is sent and the method returns.
        LyUser lyUser = appModel.getLyUser();
        if (lyUser == null) {
            return;
        }
        TrainItem trainItem = appModel.getTrainItem();
        TrainSeat trainSeat = appModel.getTrainSeat();
        LinkedHashMap<String, Passenger> passengerMap = getPassengerMap();

        float totalPrice = view.getTotalPrice();
        String seatClass = trainSeat.getName();
        boolean toDeliver = isMailDelivery();
        float baseTicketPrice = trainSeat.getPrice();
        // Child fare: the base fare is rounded to a whole unit by adding 0.5 and truncating, then
        // halved. For example, 105.5 becomes 106 and then 53.0, while 105.4 becomes 105 and then
        // 52.5.
        float childTicketPrice = ((int) (baseTicketPrice + 0.5))/2f;
        int passengerCount = passengerMap.size();
        List<Passenger> passengerList = new ArrayList<>();
        for (Map.Entry<String, Passenger> entry : passengerMap.entrySet()) {
            Passenger passenger = entry.getValue();
            if (passenger != null) {
                passengerList.add(passenger);
            }
        }

        Map<String, Object> info = new TreeMap<>();
        String passengersJson = "";
        String insuranceJson = "0";
        float serviceFee = 0f;
        int order_code_source = 0;
        boolean hasAdult = false;

        // The TRAIN_12306 path takes its passengers and amounts from the 12306 order's tickets
        // rather than from the form.
        if (ServiceTypeEnum.TRAIN_12306 == serviceTypeEnum && appModel.getOrderDB() != null) {
            OrderDB order12306 = appModel.getOrderDB();

            List<Ticket> ticketid2s = order12306.getTickets();
            List<TrainTraveler> trainTravelers = new ArrayList<>();
            for (Ticket ticket : ticketid2s) {
                PassengerDTO passengerDTO = ticket.getPassengerDTO();

                // Certificate type defaults to 1 when the 12306 code is empty. Otherwise it is
                // mapped by CertificateTypeEnum.
                int certificate_type = 1;
                if (!TextUtils.isEmpty(passengerDTO.getPassengerIdTypeCode())) {
                    certificate_type = CertificateTypeEnum.changeValueFrom12306(passengerDTO.getPassengerIdTypeCode());
                }
                // Ticket type code "2" becomes passenger type "1", and every other code becomes
                // "0" and marks the order as having an adult.
                String passenger_type = "2".equals(ticket.getTicketTypeCode()) ? "1" : "0";
                if (passenger_type.equals("0")) {
                    hasAdult = true;
                }

                TrainTraveler trainTraveler = new TrainTraveler();
                trainTraveler.setPassenger_type(passenger_type);
                trainTraveler.setPassenger(ticket.getPassengerDTO().getPassengerName());
                trainTraveler.setCertificates_type("" + certificate_type);
                trainTraveler.setCertificates_number(ticket.getPassengerDTO().getPassengerIdNo());
                // 12306 prices are divided by 100. For example, 5450 becomes 54.5. This field, the
                // order total and seat_class all come from the tickets, with the last ticket's
                // seat type name kept.
                trainTraveler.setOrder_ticket_price("" + (ticket.getTicketPrice()/100d));
                trainTraveler.setSeat_number(ticket.getCoachNo() + "车厢" + ticket.getSeatName());
                trainTraveler.setPurchase_id(ticket.getTicketNo());
                trainTraveler.setSeat_class(ticket.getSeatTypeName());
                trainTravelers.add(trainTraveler);
                seatClass = ticket.getSeatTypeName();
            }
            passengersJson = JsonUtil.getInstance().toJson(trainTravelers);
            info.put("order_total_amount", (order12306.getTicketPriceAll()/100d));
            info.put("order_total_tickets", order12306.getTicketTotalnum());
            order_code_source = TrainOrderSourceEnum.TRAIN_12306.value();
            info.put("tickets_number", appModel.getOrderSequenceNo());
            info.put("ticket_username", appModel.getTicketUsername());
            info.put("ticket_password", appModel.getTicketPassword());
            // Orders from this path are never sent with a mail delivery address.
            toDeliver = false;
        } else if (ServiceTypeEnum.TRAIN_LEYOU == serviceTypeEnum) {
            order_code_source = TrainOrderSourceEnum.TRAIN_LEYOU.value();
            //车票保险
            Insurance insurance = appModel.getInsurance();
            if (insurance != null ){
                // An insurance whose id is -1 is charged as a service fee of pay price times
                // passengers, for example 5 × 3 = 15, and insuranceJson stays "0". Any other
                // insurance is sent as a list of single-item lists.
                if (insurance.getId() == -1){
                    serviceFee = insurance.getInsurancePayPrice() * passengerCount;
                } else {
                    insurance.getInsurancePayPrice();
                    List<List<InsuranceParam>> insuranceParams = new ArrayList<>();
                    List<InsuranceParam> insuranceParamList = new ArrayList<>();
                    InsuranceParam insuranceParam = new InsuranceParam();
                    insuranceParam.setId(insurance.getId());
                    insuranceParam.setInsurance_type("" + insurance.getInsuranceSaleType());
                    insuranceParam.setInsurance_name(insurance.getInsuranceSettingName());
                    insuranceParam.setInsurance_pay_price("" + insurance.getInsurancePayPrice());
                    insuranceParam.setInsurance_platform_price("" + insurance.getInsurancePlatformPrice());
                    insuranceParamList.add(insuranceParam);
                    insuranceParams.add(insuranceParamList);
                    // Adds one clone for each passenger except the last, so together with the
                    // original there is one inner list per passenger. For example, three
                    // passengers give three lists. With zero passengers the original list is still
                    // sent.
                    for (int i=0; i<passengerCount; i++){
                        if (i != passengerCount -1){
                            List<InsuranceParam> newList = new ArrayList<>();
                            newList.add((InsuranceParam) insuranceParam.clone());
                            insuranceParams.add(newList);
                        }
                    }
                    insuranceJson = JsonUtil.getInstance().toJson(insuranceParams);
                }
            }
            //乘客列表
            List<TrainTraveler> trainTravelerList = new ArrayList<>();
            for (Passenger passenger : passengerList) {
                if (passenger == null){
                    continue;
                }
                TrainTraveler traveler = new TrainTraveler();
                String certificate_type = "1";
                if (! TextUtils.isEmpty(passenger.getPassengerIdTypeCode())){
                    certificate_type = "" + CertificateTypeEnum.changeValueFrom12306(passenger.getPassengerIdTypeCode());
                }
                String passenger_type = "1";

                // Passenger type "2" is priced at the child fare. Every other type is priced at
                // the full seat fare and counts as an adult.
                if ("2".equals(passenger.getPassengerType())) {//儿童
                    passenger_type = "1";
                    traveler.setOrder_ticket_price("" + childTicketPrice);
                } else {
                    passenger_type = "0";
                    traveler.setOrder_ticket_price("" + baseTicketPrice);
                }
                if (passenger_type.equals("0")) {
                    hasAdult = true;
                }
                traveler.setPassenger(passenger.getPassengerName());
                traveler.setPassenger_type(passenger_type);
                traveler.setCertificates_number(passenger.getPassengerIdNo());
                traveler.setCertificates_type(certificate_type);
                trainTravelerList.add(traveler);
            }
            passengersJson = JsonUtil.getInstance().toJson(trainTravelerList);
            // The TRAIN_LEYOU total comes from the view's displayed price, not from the fares
            // computed above.
            info.put("order_total_amount", totalPrice);
            info.put("order_total_tickets", passengerCount);
        }

        // A TRAIN_LEYOU order needs at least one adult. Without one, the message is shown before
        // any loading starts. A TRAIN_12306 call without an OrderDB ends its chain with
        // finishRequest.
        if (ServiceTypeEnum.TRAIN_LEYOU == serviceTypeEnum && !hasAdult) {
            view.showMessage("没有成人旅客");
            return;
        } else if (ServiceTypeEnum.TRAIN_LEYOU != serviceTypeEnum && appModel.getOrderDB() == null) {
            finishRequest();
            return;
        }

        // Loading is shown here only for TRAIN_LEYOU. The 12306 chain is already showing it from
        // earlier steps.
        if (serviceTypeEnum == ServiceTypeEnum.TRAIN_LEYOU) {
            view.showLoading();
        }

        String choose_seats = view.getChosenSeats();
        info.put("app_id", "14");
        info.put("user_id", lyUser.getUserId());
        info.put("service_fee", serviceFee);
        info.put("trade_fee", 0);
        info.put("order_ticket_price", baseTicketPrice);
        // The contact is read again from the view, not from the values saved in AppModel during
        // validation.
        info.put("order_user_mobile", view.getContactMobile());//联系人手机号
        info.put("order_user_name", view.getContactName());//联系人姓名
        info.put("order_child_type", OrderChildTypeEnum.TRAIN.value());
        info.put("order_origin", appModel.getOrderOrigin());
        info.put("order_code", trainItem.getTrainCode());
        info.put("start_station", trainItem.getFromStationName());
        info.put("arrive_station", trainItem.getToStationName());
        info.put("start_time", trainItem.getFromDate() + " " + trainItem.getStartTime());
        info.put("arrive_time", trainItem.getToDate() + " " + trainItem.getArriveTime());
        info.put("seat_class", seatClass);
        info.put("passengers", passengersJson);
        info.put("insurance", insuranceJson);
        info.put("new_insurance", 1);
        if (!TextUtils.isEmpty(choose_seats)) {
            info.put("choose_seats", choose_seats);
        }
        Map<String, Object> aInfo = new TreeMap<>();
        // The address block is added only for mail delivery, as a nested JSON string with a fixed
        // mail_price of "10".
        if (toDeliver) {
            String mailSign = appModel.getMailSign();
            String receiverName = appModel.getReceiverName();
            String mailAddress = appModel.getMailAddress();
            String mobNum = appModel.getReceiverPhone();
            aInfo.put("mail_sign", mailSign);
            aInfo.put("receiver_name", receiverName);
            aInfo.put("receiver_phone", mobNum);
            aInfo.put("mail_address", mailAddress);
            aInfo.put("mail_price", "10");
            info.put("user_address_info", JsonUtil.getInstance().toJson(aInfo));
        }
        info.put("source", order_code_source);
        // The extension is the JSON of the map as it is at this point: every field put above, but
        // not order_extension itself.
        info.put("order_extension", JsonUtil.getInstance().toJson(info));

        RequestExecutor.execute(
                orderService.createTrainOrder(info).a(new UserRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<CreateTrainOrder>() {
                    @Override
                    public void onSuccess(CreateTrainOrder result) {
                        // An order id leads to the detail lookup and then payment. A null result
                        // or an empty id ends the chain without a message.
                        if (result != null) {
                            if (! TextUtils.isEmpty(result.getOrderId())) {
                                queryOrderDetail(result.getOrderId());
                            } else {
                                finishRequest();
                            }
                        } else {
                            finishRequest();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finishRequest();
                    }

                    @Override
                    public void onError() {
                        finishRequest();
                    }
                }, view, 4));
    }
}
