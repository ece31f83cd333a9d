package com.melverex.professional.model.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.app.LyBaseResponse;
import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.greendao.RefundOrder;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.entities.Cabin;
import com.melverex.professional.model.entities.CheckOrderInfo;
import com.melverex.professional.model.entities.ConfirmSingleForQueue;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.model.entities.FlightInsurance;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.entities.QueryOrderWaitTime;
import com.melverex.professional.model.entities.Ticket;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainSeat;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.model.event.AddFlightOrderEvent;
import com.melverex.professional.model.event.CancelNoCompleteMyOrderEvent;
import com.melverex.professional.model.event.CancelOrderEvent;
import com.melverex.professional.model.event.CheckOrderInfoEvent;
import com.melverex.professional.model.event.FlightInsuranceEvent;
import com.melverex.professional.model.event.FlightOrderCancelEvent;
import com.melverex.professional.model.event.FlightOrderDetailEvent;
import com.melverex.professional.model.event.FlightOrderListEvent;
import com.melverex.professional.model.event.FlightOrderRefundEvent;
import com.melverex.professional.model.event.GetOrderDetailEvent;
import com.melverex.professional.model.event.GetOrderListEvent;
import com.melverex.professional.model.event.HotelCancelOrderEvent;
import com.melverex.professional.model.event.HotelCreateOrderEvent;
import com.melverex.professional.model.event.HotelOrderDetailEvent;
import com.melverex.professional.model.event.HotelPreBookEvent;
import com.melverex.professional.model.event.HotelRefundEvent;
import com.melverex.professional.model.event.HotelRefundReasonEvent;
import com.melverex.professional.model.event.RefreshRandCodeEvent;
import com.melverex.professional.model.event.RefundOrderEvent;
import com.melverex.professional.model.event.ResultOrderEvent;
import com.melverex.professional.model.response.AddFlightOrderResponse;
import com.melverex.professional.model.response.CheckOrderInfoResponse;
import com.melverex.professional.model.response.ConfirmSingleForQueueResponse;
import com.melverex.professional.model.response.FlightInsuranceResponse;
import com.melverex.professional.model.response.FlightOrderDetailResponse;
import com.melverex.professional.model.response.FlightOrderListResponse;
import com.melverex.professional.model.response.GetHotelOrderDetailResponse;
import com.melverex.professional.model.response.GetQueueCountResponse;
import com.melverex.professional.model.response.HotelCreateOrderResponse;
import com.melverex.professional.model.response.HotelPreBookResponse;
import com.melverex.professional.model.response.HotelRefundReasonResponse;
import com.melverex.professional.model.response.OrderDetailResponse;
import com.melverex.professional.model.response.OrderListResponse;
import com.melverex.professional.model.response.QueryOrderWaitTimeResponse;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.CoreUtils;
import com.melverex.professional.utils.LyRequestManager;
import com.melverex.professional.utils.RequestManager;
import com.melverex.professional.utils.UrlParamUtils;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 订单业务层：12306下单、排队、订单查询、退票，订单上传到应用后台，以及机票、酒店和乐游订单
 */
public class OrderModel implements IOrderModel {

    static final String OTN = "https://kyfw.12306.cn/otn/";
    static final String LY_API = "http://client.app-backend.example/train/www/index.php?m=TradeOrderClientV2&a=";
    static final String FLIGHT_API = "http://api.flight.ticketapp.example/index.php?r=flightorder/";
    static final String HOTEL_API = "http://api.hotel.ticketapp.example/index.php?r=client/";

    //刷新提交订单的验证码
    @Override
    public void refreshRandCode() {
        String url = OTN + "passcodeNew/getPassCodeNew?module=passenger&rand=randp&" + Math.random();
        CookieStringRequest request = new CookieStringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // 图片按ISO-8859-1逐字节转成了字符串，这里还原成字节
                byte[] data = response.getBytes(Charset.forName("ISO-8859-1"));
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                BusProvider.getInstance().post(new RefreshRandCodeEvent(bitmap));
            }
        }, new OrderModel$2(this));
        RequestManager.getInstance().enqueue(request, this);
    }

    //校验验证码，正确时接着检查订单信息
    @Override
    public void checkRandCode(final String randCode) {
        CookieStringRequest request = new CookieStringRequest(OTN + "passcodeNew/checkRandCodeAnsyn",
                new OrderModel$3(this, randCode), new OrderModel$4(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new TreeMap<>();
                map.put("randCode", b(randCode));
                map.put("rand", "randp");
                map.put("REPEAT_SUBMIT_TOKEN", b(PublicData.getInstance().getGlobalRepeatSubmitToken()));
                map.put("_json_att", "");
                return map;
            }
        };
        RequestManager.getInstance().enqueue(request, this);
    }

    //检查订单信息
    @Override
    public void checkOrderInfo(final String randCode) {
        PublicData.getInstance().setRandCode(randCode);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                try {
                    CheckOrderInfoResponse domain = JSON.parseObject(response, CheckOrderInfoResponse.class);
                    CommonUtils.showMessageError(domain);
                    CheckOrderInfo data = domain == null ? null : domain.getData();
                    if (data != null) {
                        if (data.isSubmitStatus()) {
                            BusProvider.getInstance().post(new CheckOrderInfoEvent(true));
                            return;
                        }
                        CommonUtils.showInfo(data.getErrMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
                BusProvider.getInstance().post(new CheckOrderInfoEvent(false));
            }
        };
        CookieStringRequest request = new CookieStringRequest(OTN + "confirmPassenger/checkOrderInfo", listener, new OrderModel$4(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new TreeMap<>();
                map.put("cancel_flag", "2");
                map.put("bed_level_order_num", "000000000000000000000000000000");
                map.put("passengerTicketStr", b(PublicData.getInstance().getPassengerTicketStr()));
                map.put("oldPassengerStr", b(PublicData.getInstance().getOldPassengerStr()));
                map.put("tour_flag", "dc");
                map.put("randCode", b(randCode));
                map.put("REPEAT_SUBMIT_TOKEN", b(PublicData.getInstance().getGlobalRepeatSubmitToken()));
                map.put("_json_att", "");
                return map;
            }
        };
        RequestManager.getInstance().enqueue(request, this);
    }

    //排队第一步：查询排队人数，然后提交排队
    @Override
    public void queryOrderCount() {
        final TrainItem trainItem = PublicData.getInstance().getTrainItem();
        final TrainSeat trainSeat = PublicData.getInstance().getTrainSeat();
        if (trainItem == null || trainSeat == null) {
            BusProvider.getInstance().post(new ResultOrderEvent(false));
            return;
        }
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                try {
                    GetQueueCountResponse domain = JSON.parseObject(response, GetQueueCountResponse.class);
                    CommonUtils.showMessageError(domain);
                    if (domain != null && domain.isStatus() && domain.getData() != null) {
                        confirmSingleForQueue(trainItem);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
                BusProvider.getInstance().post(new ResultOrderEvent(false));
            }
        };
        CookieStringRequest request = new CookieStringRequest(OTN + "confirmPassenger/getQueueCount", listener, new OrderModel$18(this)) {
            @Override
            protected Map<String, String> getParams() {
                String trainDate = trainItem.getQueryLeftNewDTO().getStart_train_date();
                try {
                    // 网页上的写法：Fri Mar 04 2016 00:00:00 GMT+0800 (中国标准时间)
                    trainDate = new SimpleDateFormat("EEE MMM dd yyyy", Locale.US)
                            .format(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(trainDate))
                            + " 00:00:00 GMT+0800 (中国标准时间)";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Map<String, String> map = new TreeMap<>();
                map.put("train_date", b(trainDate));
                map.put("train_no", b(trainItem.getQueryLeftNewDTO().getTrain_no()));
                map.put("stationTrainCode", b(trainItem.getQueryLeftNewDTO().getStation_train_code()));
                map.put("seatType", b(String.valueOf(trainSeat.getSeatType())));
                map.put("fromStationTelecode", b(trainItem.getQueryLeftNewDTO().getFrom_station_telecode()));
                map.put("toStationTelecode", b(trainItem.getQueryLeftNewDTO().getTo_station_telecode()));
                map.put("leftTicket", b(PublicData.getInstance().getLeftTicketStr()));
                map.put("purpose_codes", "00");
                map.put("train_location", b(trainItem.getQueryLeftNewDTO().getLocation_code()));
                map.put("REPEAT_SUBMIT_TOKEN", b(PublicData.getInstance().getGlobalRepeatSubmitToken()));
                map.put("_json_att", "");
                return map;
            }
        };
        RequestManager.getInstance().enqueue(request, this);
    }

    //排队第二步：提交排队，成功后查询排队结果
    final void confirmSingleForQueue(final TrainItem trainItem) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                try {
                    ConfirmSingleForQueueResponse domain = JSON.parseObject(response, ConfirmSingleForQueueResponse.class);
                    CommonUtils.showMessageError(domain);
                    ConfirmSingleForQueue data = domain == null ? null : domain.getData();
                    if (data != null) {
                        if (data.isSubmitStatus()) {
                            queryOrderWaitTime();
                            return;
                        }
                        CommonUtils.showInfo(data.getErrMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
                BusProvider.getInstance().post(new ResultOrderEvent(false));
            }
        };
        CookieStringRequest request = new CookieStringRequest(OTN + "confirmPassenger/confirmSingleForQueue", listener, new OrderModel$18(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new TreeMap<>();
                map.put("passengerTicketStr", b(PublicData.getInstance().getPassengerTicketStr()));
                map.put("oldPassengerStr", b(PublicData.getInstance().getOldPassengerStr()));
                map.put("randCode", b(PublicData.getInstance().getRandCode()));
                map.put("purpose_codes", "00");
                map.put("key_check_isChange", b(PublicData.getInstance().getKeyCheckIsChange()));
                map.put("leftTicketStr", b(PublicData.getInstance().getLeftTicketStr()));
                map.put("train_location", b(trainItem.getQueryLeftNewDTO().getLocation_code()));
                map.put("roomType", "00");
                map.put("dwAll", "N");
                map.put("REPEAT_SUBMIT_TOKEN", b(PublicData.getInstance().getGlobalRepeatSubmitToken()));
                map.put("_json_att", "");
                return map;
            }
        };
        RequestManager.getInstance().enqueue(request, this);
    }

    //排队第三步：等到订单号出来，再取排队结果
    @Override
    public void queryOrderWaitTime() {
        UrlParamUtils paramBuilder = new UrlParamUtils();
        paramBuilder.appendParam("random", "" + System.currentTimeMillis());
        paramBuilder.appendParam("tourFlag", "dc");
        paramBuilder.appendParam("_json_att", "");
        paramBuilder.appendParam("REPEAT_SUBMIT_TOKEN", PublicData.getInstance().getGlobalRepeatSubmitToken());
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                try {
                    QueryOrderWaitTimeResponse domain = JSON.parseObject(response, QueryOrderWaitTimeResponse.class);
                    CommonUtils.showMessageError(domain);
                    QueryOrderWaitTime data = domain == null ? null : domain.getData();
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getOrderId())) {
                            PublicData.getInstance().setOrderId(data.getOrderId());
                            resultOrderForDcQueue();
                            return;
                        }
                        // 还在排队：一秒后再查
                        if (data.getWaitTime() >= 0) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryOrderWaitTime();
                                }
                            }, 1000);
                            return;
                        }
                        CommonUtils.showInfo(data.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
                BusProvider.getInstance().post(new ResultOrderEvent(false));
            }
        };
        CookieStringRequest request = new CookieStringRequest(OTN + "confirmPassenger/queryOrderWaitTime?" + paramBuilder.getQuery(),
                listener, new OrderModel$18(this));
        RequestManager.getInstance().enqueue(request, this);
    }

    //取消排队中的订单
    @Override
    public void cancelOrderQueue() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                try {
                    BaseResponse domain = JSON.parseObject(response, BaseResponse.class);
                    CommonUtils.showMessageError(domain);
                    if (domain != null && domain.isStatus()) {
                        BusProvider.getInstance().post(new CancelNoCompleteMyOrderEvent(true));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
                BusProvider.getInstance().post(new CancelNoCompleteMyOrderEvent(false));
            }
        };
        CookieStringRequest request = new CookieStringRequest(OTN + "queryOrder/cancelQueueNoCompleteOrder", listener, new OrderModel$36(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new TreeMap<>();
                map.put("tourFlag", "dc");
                map.put("_json_att", "");
                return map;
            }
        };
        RequestManager.getInstance().enqueue(request, this);
    }

    //排队结果
    final void resultOrderForDcQueue() {
        OrderModel$19 request = new OrderModel$19(this, OTN + "confirmPassenger/resultOrderForDcQueue",
                new OrderModel$17(this), new OrderModel$18(this));
        RequestManager.getInstance().enqueue(request, this);
    }

    //预订：提交车次
    @Override
    public void submitOrderRequest(TrainStation from, TrainStation to, String date, TrainItem train) {
        OrderModel$22 request = new OrderModel$22(this, OTN + "leftTicket/submitOrderRequest",
                new OrderModel$20(this), new OrderModel$21(this), train, from, to);
        RequestManager.getInstance().enqueue(request, this);
    }

    //打开填写订单页，取得提交用的令牌
    @Override
    public void initDc() {
        OrderModel$25 request = new OrderModel$25(this, OTN + "confirmPassenger/initDc",
                new OrderModel$23(this), new OrderModel$24(this));
        RequestManager.getInstance().enqueue(request, this);
    }

    //未完成订单
    @Override
    public void queryNoCompleteOrders() {
        OrderModel$28 request = new OrderModel$28(this, OTN + "queryOrder/queryMyOrderNoComplete",
                new OrderModel$26(this), new OrderModel$27(this));
        RequestManager.getInstance().enqueue(request, this);
    }

    //排好队的订单出现在未完成订单里，支付前取它
    @Override
    public void confirmQueueOrder() {
        queryNoCompleteOrders();
    }

    //未出行订单
    @Override
    public void queryMyOrders() {
        OrderModel$31 request = new OrderModel$31(this, OTN + "queryOrder/queryMyOrder",
                new OrderModel$29(this), new OrderModel$30(this));
        RequestManager.getInstance().enqueue(request, this);
    }

    //历史订单
    @Override
    public void queryOrders() {
        OrderModel$34 request = new OrderModel$34(this, OTN + "queryOrder/queryMyOrder",
                new OrderModel$32(this), new OrderModel$33(this));
        RequestManager.getInstance().enqueue(request, this);
    }

    //取消未完成订单
    @Override
    public void cancelNoCompleteMyOrder(String sequenceNo) {
        OrderModel$37 request = new OrderModel$37(this, OTN + "queryOrder/cancelNoCompleteMyOrder",
                new OrderModel$35(this), new OrderModel$36(this), sequenceNo);
        RequestManager.getInstance().enqueue(request, this);
    }

    //把12306订单和支付方式交给应用后台
    @Override
    public void confirmSingleOrder(OrderDTOData orderDTO, String payType) {
        addTradeOrder(orderDTO, payType);
    }

    final void addTradeOrder(OrderDTOData orderDTO, String payType) {
        OrderModel$40 request = new OrderModel$40(this, Request.Method.POST, LY_API + "addTradeOrder",
                new OrderModel$38(this, orderDTO, payType), new OrderModel$39(this), orderDTO, payType);
        LyRequestManager.getInstance().enqueue(request, this);
    }

    //上传的订单内容(json)
    final String buildOrderParams(OrderDTOData orderDTO, String payType) {
        JSONObject order = new JSONObject();
        order.put("app_id", "14");
        User user = PublicData.getInstance().getUser();
        order.put("user_id", user == null ? "" : user.getUser_id());
        order.put("ticket_username", PublicData.getInstance().getUserName());
        order.put("order_user_mobile", PublicData.getInstance().getContactPhone());
        order.put("pay_type", payType);
        order.put("sequence_no", orderDTO.getSequence_no());
        order.put("order_date", orderDTO.getOrder_date());
        order.put("order_total_tickets", orderDTO.getTicket_totalnum());
        order.put("order_total_amount", orderDTO.getTicket_price_all() / 100.0);
        order.put("order_code", orderDTO.getTrain_code_page());
        order.put("start_time", orderDTO.getStart_train_date_page());
        JSONArray tickets = new JSONArray();
        if (orderDTO.getTickets() != null) {
            for (Ticket ticket : orderDTO.getTickets()) {
                JSONObject item = new JSONObject();
                item.put("ticket_no", ticket.getTicket_no());
                item.put("passenger_name", ticket.getPassengerDTO() == null ? "" : ticket.getPassengerDTO().getPassenger_name());
                item.put("passenger_id_no", ticket.getPassengerDTO() == null ? "" : ticket.getPassengerDTO().getPassenger_id_no());
                if (ticket.getStationTrainDTO() != null) {
                    item.put("from_station_name", ticket.getStationTrainDTO().getFrom_station_name());
                    item.put("to_station_name", ticket.getStationTrainDTO().getTo_station_name());
                    item.put("arrive_time", ticket.getStationTrainDTO().getArrive_time());
                }
                item.put("coach_name", ticket.getCoach_name());
                item.put("seat_name", ticket.getSeat_name());
                item.put("seat_type_name", ticket.getSeat_type_name());
                item.put("ticket_price", ticket.getTicket_price() / 100.0);
                tickets.add(item);
            }
        }
        order.put("tickets", tickets);
        return order.toJSONString();
    }

    //退票确认
    @Override
    public void returnTicketAffirm(Ticket ticket) {
        OrderModel$43 request = new OrderModel$43(this, OTN + "queryOrder/returnTicketAffirm",
                new OrderModel$41(this), new OrderModel$42(this), ticket);
        RequestManager.getInstance().enqueue(request, this);
    }

    //退票
    @Override
    public void returnTicket() {
        OrderModel$46 request = new OrderModel$46(this, OTN + "queryOrder/returnTicket",
                new OrderModel$44(this), new OrderModel$45(this));
        RequestManager.getInstance().enqueue(request, this);
    }

    //把退票交给应用后台
    @Override
    public void diffOrder(RefundOrder refundOrder) {
        OrderModel$49 request = new OrderModel$49(this, Request.Method.POST, LY_API + "diffOrder",
                new OrderModel$47(this, refundOrder), new OrderModel$48(this), refundOrder);
        LyRequestManager.getInstance().enqueue(request, this);
    }

    //退票内容(json)
    final String buildRefundParams(RefundOrder refundOrder) {
        JSONObject refund = new JSONObject();
        refund.put("ticket_no", refundOrder.getTicket_no());
        refund.put("sequence_no", refundOrder.getSequenceNo());
        refund.put("passenger_id_no", refundOrder.getPassenger_id_no());
        refund.put("return_cost", refundOrder.getReturn_cost());
        return refund.toJSONString();
    }

    /*************************** 乐游（应用后台的火车票）订单 ***************************/

    @Override
    public void getOrderList(final String userName, final String orderIds) {
        JSONObject query = new JSONObject();
        query.put("user_name", userName);
        query.put("order_ids", orderIds);
        sendLy("getOrderList", query, new LyListener<OrderListResponse>(OrderListResponse.class) {
            @Override
            void retry() {
                getOrderList(userName, orderIds);
            }

            @Override
            void onSuccess(OrderListResponse response) {
                BusProvider.getInstance().post(new GetOrderListEvent(response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new GetOrderListEvent(null));
            }
        });
    }

    @Override
    public void getOrderDetail(final String orderId) {
        JSONObject query = new JSONObject();
        query.put("orderId", orderId);
        sendLy("getOrderDetail", query, new LyListener<OrderDetailResponse>(OrderDetailResponse.class) {
            @Override
            void retry() {
                getOrderDetail(orderId);
            }

            @Override
            void onSuccess(OrderDetailResponse response) {
                BusProvider.getInstance().post(new GetOrderDetailEvent(response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new GetOrderDetailEvent(null));
            }
        });
    }

    @Override
    public void cancelOrder(final String orderId) {
        JSONObject query = new JSONObject();
        query.put("orderId", orderId);
        sendLy("cancelOrder", query, new LyListener<LyBaseResponse>(LyBaseResponse.class) {
            @Override
            void retry() {
                cancelOrder(orderId);
            }

            @Override
            void onSuccess(LyBaseResponse response) {
                BusProvider.getInstance().post(new CancelOrderEvent(true));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new CancelOrderEvent(false));
            }
        });
    }

    @Override
    public void refundOrder(final String orderId) {
        JSONObject query = new JSONObject();
        query.put("orderId", orderId);
        sendLy("refundOrder", query, new LyListener<LyBaseResponse>(LyBaseResponse.class) {
            @Override
            void retry() {
                refundOrder(orderId);
            }

            @Override
            void onSuccess(LyBaseResponse response) {
                BusProvider.getInstance().post(new RefundOrderEvent(true));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new RefundOrderEvent(false));
            }
        });
    }

    /*************************** 机票订单 ***************************/

    @Override
    public void addFlightOrder(String userId, Map<Long, FlightInsurance> insurances) {
        Flight flight = PublicData.getInstance().getSelectedFlight();
        Cabin cabin = PublicData.getInstance().getSelectedCabin();
        if (flight == null || cabin == null) {
            BusProvider.getInstance().post(new AddFlightOrderEvent(null));
            return;
        }
        JSONArray passengers = new JSONArray();
        Map<String, Passenger> selected = PublicData.getInstance().getSelectPassengersMap();
        if (selected != null) {
            for (Passenger passenger : selected.values()) {
                JSONObject item = new JSONObject();
                item.put("name", passenger.getPassenger_name());
                item.put("id_type", passenger.getPassenger_id_type_code());
                item.put("id_no", passenger.getPassenger_id_no());
                item.put("type", passenger.getPassenger_type());
                passengers.add(item);
            }
        }
        JSONArray insuranceIds = new JSONArray();
        if (insurances != null) {
            insuranceIds.addAll(insurances.keySet());
        }
        Map<String, String> form = new TreeMap<>();
        form.put("user_id", userId);
        form.put("flight_no", flight.getFlightNo());
        form.put("dep_code", flight.getDepCode());
        form.put("arr_code", flight.getArrCode());
        form.put("dep_date", flight.getDepDate());
        form.put("dep_time", flight.getDepTime());
        form.put("seat_class", cabin.getSeatClass());
        form.put("policy_id", cabin.getPolicyId());
        form.put("passengers", passengers.toJSONString());
        form.put("insurance_ids", insuranceIds.toJSONString());
        form.put("contact_name", PublicData.getInstance().getContactName());
        form.put("contact_phone", PublicData.getInstance().getContactPhone());
        form.put("express_info", PublicData.getInstance().getFlightExpressInfo());
        NewLyListener.send(FLIGHT_API + "add_order", form, new NewLyListener<AddFlightOrderResponse>(AddFlightOrderResponse.class) {
            @Override
            void onSuccess(AddFlightOrderResponse response) {
                BusProvider.getInstance().post(new AddFlightOrderEvent(response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new AddFlightOrderEvent(null));
            }
        }, this);
    }

    @Override
    public void getFlightOrderDetail(String orderId) {
        NewLyListener.send(FLIGHT_API + "order_detail", orderForm(orderId), new NewLyListener<FlightOrderDetailResponse>(FlightOrderDetailResponse.class) {
            @Override
            void onSuccess(FlightOrderDetailResponse response) {
                BusProvider.getInstance().post(new FlightOrderDetailEvent(response.getData() == null ? null : response.getData().getOrder()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new FlightOrderDetailEvent(null));
            }
        }, this);
    }

    @Override
    public void getFlightOrderList(String userId, int page) {
        Map<String, String> form = new TreeMap<>();
        form.put("user_id", userId);
        form.put("page", "" + page);
        NewLyListener.send(FLIGHT_API + "order_list", form, new NewLyListener<FlightOrderListResponse>(FlightOrderListResponse.class) {
            @Override
            void onSuccess(FlightOrderListResponse response) {
                BusProvider.getInstance().post(new FlightOrderListEvent(response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new FlightOrderListEvent(null));
            }
        }, this);
    }

    @Override
    public void flightOrderCancel(String orderId) {
        NewLyListener.send(FLIGHT_API + "cancel_order", orderForm(orderId), new NewLyListener<NewLyBaseResponse>(NewLyBaseResponse.class) {
            @Override
            void onSuccess(NewLyBaseResponse response) {
                BusProvider.getInstance().post(new FlightOrderCancelEvent(true));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new FlightOrderCancelEvent(false));
            }
        }, this);
    }

    @Override
    public void flightOrderRefund(String orderId, String passengerName, String appliedCause, int reasonType, String reasonDetail) {
        Map<String, String> form = orderForm(orderId);
        form.put("passenger_name", passengerName);
        form.put("applied_cause", appliedCause);
        form.put("reason_type", "" + reasonType);
        form.put("reason_detail", reasonDetail);
        NewLyListener.send(FLIGHT_API + "refund_order", form, new NewLyListener<NewLyBaseResponse>(NewLyBaseResponse.class) {
            @Override
            void onSuccess(NewLyBaseResponse response) {
                BusProvider.getInstance().post(new FlightOrderRefundEvent(true));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new FlightOrderRefundEvent(false));
            }
        }, this);
    }

    @Override
    public void getFlightInsurance() {
        NewLyListener.send(FLIGHT_API + "insurance_list", new TreeMap<String, String>(), new NewLyListener<FlightInsuranceResponse>(FlightInsuranceResponse.class) {
            @Override
            void onSuccess(FlightInsuranceResponse response) {
                BusProvider.getInstance().post(new FlightInsuranceEvent(response.getData() == null ? null : response.getData().getList()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new FlightInsuranceEvent(null));
            }
        }, this);
    }

    /*************************** 酒店订单 ***************************/

    @Override
    public void hotelPreBook(String startDate, String endDate, String ratePlanId, String roomNum) {
        Map<String, String> form = new TreeMap<>();
        form.put("hotel_id", PublicData.getInstance().getHotelId());
        form.put("start_date", startDate);
        form.put("end_date", endDate);
        form.put("rate_plan_id", ratePlanId);
        if (!TextUtils.isEmpty(roomNum)) {
            form.put("room_num", roomNum);
        }
        NewLyListener.send(HOTEL_API + "pre_book", form, new NewLyListener<HotelPreBookResponse>(HotelPreBookResponse.class) {
            @Override
            void onSuccess(HotelPreBookResponse response) {
                BusProvider.getInstance().post(new HotelPreBookEvent(response.getData(), true));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new HotelPreBookEvent(null, false));
            }
        }, this);
    }

    @Override
    public void hotelCreateOrder(String userId, String hotelId, String roomTypeId, String ratePlanId, String startDate,
                                 String endDate, String roomNum, String useCouponIds, String latestArrivalTime,
                                 String totalAmount, String contactName, String contactMobile, String guestNames,
                                 String activitySessionId, String activityId, String mailInfo) {
        Map<String, String> form = new TreeMap<>();
        form.put("user_id", userId);
        form.put("hotel_id", hotelId);
        form.put("room_type_id", roomTypeId);
        form.put("rate_plan_id", ratePlanId);
        form.put("start_date", startDate);
        form.put("end_date", endDate);
        form.put("room_num", roomNum);
        form.put("use_coupon_ids", useCouponIds);
        form.put("latest_arrival_time", latestArrivalTime);
        form.put("total_amount", totalAmount);
        form.put("contact_name", contactName);
        form.put("contact_mobile", contactMobile);
        form.put("guest_name", guestNames);
        form.put("activity_session_id", activitySessionId);
        form.put("activity_id", activityId);
        form.put("mail_info", mailInfo);
        NewLyListener.send(HOTEL_API + "create_order", form, new NewLyListener<HotelCreateOrderResponse>(HotelCreateOrderResponse.class) {
            @Override
            void onSuccess(HotelCreateOrderResponse response) {
                BusProvider.getInstance().post(new HotelCreateOrderEvent(response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new HotelCreateOrderEvent(null));
            }
        }, this);
    }

    @Override
    public void getHotelOrderDetail(String orderId) {
        NewLyListener.send(HOTEL_API + "order_detail", orderForm(orderId), new NewLyListener<GetHotelOrderDetailResponse>(GetHotelOrderDetailResponse.class) {
            @Override
            void onSuccess(GetHotelOrderDetailResponse response) {
                BusProvider.getInstance().post(new HotelOrderDetailEvent(response.getData() == null ? null : response.getData().getOrder()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new HotelOrderDetailEvent(null));
            }
        }, this);
    }

    @Override
    public void getHotelOrderList(String userId, String page, String status) {
        Map<String, String> form = new TreeMap<>();
        form.put("user_id", userId);
        form.put("page", page);
        if (!TextUtils.isEmpty(status)) {
            form.put("status", status);
        }
        NewLyListener.send(HOTEL_API + "order_list", form, new NewLyListener<FlightOrderListResponse>(FlightOrderListResponse.class) {
            @Override
            void onSuccess(FlightOrderListResponse response) {
                BusProvider.getInstance().post(new FlightOrderListEvent(response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new FlightOrderListEvent(null));
            }
        }, this);
    }

    @Override
    public void hotelCancelOrder(String orderId) {
        NewLyListener.send(HOTEL_API + "cancel_order", orderForm(orderId), new NewLyListener<NewLyBaseResponse>(NewLyBaseResponse.class) {
            @Override
            void onSuccess(NewLyBaseResponse response) {
                BusProvider.getInstance().post(new HotelCancelOrderEvent(true));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new HotelCancelOrderEvent(false));
            }
        }, this);
    }

    @Override
    public void hotelGetRefundOrderReasons() {
        NewLyListener.send(HOTEL_API + "refund_reasons", new TreeMap<String, String>(), new NewLyListener<HotelRefundReasonResponse>(HotelRefundReasonResponse.class) {
            @Override
            void onSuccess(HotelRefundReasonResponse response) {
                BusProvider.getInstance().post(new HotelRefundReasonEvent(response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new HotelRefundReasonEvent(null));
            }
        }, this);
    }

    @Override
    public void hotelRefund(String userName, String mobile, String orderId) {
        Map<String, String> form = orderForm(orderId);
        form.put("user_name", userName);
        form.put("mobile", mobile);
        NewLyListener.send(HOTEL_API + "refund_order", form, new NewLyListener<NewLyBaseResponse>(NewLyBaseResponse.class) {
            @Override
            void onSuccess(NewLyBaseResponse response) {
                BusProvider.getInstance().post(new HotelRefundEvent(true));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new HotelRefundEvent(false));
            }
        }, this);
    }

    /*************************** 请求工具 ***************************/

    //订单号和当前用户
    final Map<String, String> orderForm(String orderId) {
        Map<String, String> form = new TreeMap<>();
        User user = PublicData.getInstance().getUser();
        form.put("user_id", user == null ? "" : user.getUser_id());
        form.put("order_id", orderId);
        return form;
    }

    //应用后台（乐游订单）：query为加密的json
    final void sendLy(String action, JSONObject query, LyListener<?> listener) {
        final String data = CoreUtils.encrypt(query.toJSONString());
        CookieStringRequest request = new CookieStringRequest(Request.Method.POST, LY_API + action, listener, listener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new TreeMap<>();
                params.put("query", b(data));
                return params;
            }
        };
        LyRequestManager.getInstance().enqueue(request, this);
    }

    /**
     * 乐游后台的回复：带session_id时需要二次验证，换好验证码后retry；status为true时交给onSuccess
     */
    abstract static class LyListener<T extends LyBaseResponse> implements Response.Listener<String>, Response.ErrorListener {
        final Class<T> type;

        LyListener(Class<T> type) {
            this.type = type;
        }

        abstract void retry();

        abstract void onSuccess(T response);

        abstract void onFailure();

        @Override
        public void onResponse(String response) {
            VolleyLog.v("Response:%s", response);
            try {
                T resp = JSON.parseObject(response, type);
                if (resp != null) {
                    if (resp.getSession_id() != null) {
                        //需要二次验证
                        LyRequestManager.getInstance().setCode(CoreUtils.code(resp.getSession_id()));
                        retry();
                        return;
                    }
                    CommonUtils.showMessageError(resp);
                    if (resp.isStatus()) {
                        onSuccess(resp);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                VolleyLog.e("Error: ", e.getMessage());
            }
            onFailure();
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            VolleyLog.e("Error: ", error.getMessage());
            CommonUtils.showBlankToast();
            onFailure();
        }
    }
}
