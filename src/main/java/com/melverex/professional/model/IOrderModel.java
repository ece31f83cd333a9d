/*
 * Order contract for a model covering train orders, flight orders and hotel orders, followed by a
 * group of general order calls. Every method returns void, so outcomes reach callers some other
 * way than a return value. The train calls take domain objects such as TrainStation, TrainItem,
 * OrderDTOData, RefundOrder and Ticket. The flight and hotel calls take plain ids and strings.
 */
package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;
import com.melverex.professional.greendao.RefundOrder;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.FlightInsurance;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.Ticket;
import com.melverex.professional.model.entities.TrainItem;

import java.util.Map;

public interface IOrderModel extends BaseModel {
    void queryMyOrders();

    void queryNoCompleteOrders();

    void cancelNoCompleteMyOrder(String sequenceNo);

    void submitOrderRequest(TrainStation from, TrainStation to, String date, TrainItem train);

    void queryOrderCount();

    void queryOrderWaitTime();

    void confirmSingleOrder(OrderDTOData orders, String randCode);

    void checkOrderInfo(String randCode);

    void checkRandCode(String randCode);

    void queryOrders();

    void confirmQueueOrder();

    void diffOrder(RefundOrder refundOrder);

    void cancelOrderQueue();

    void returnTicketAffirm(Ticket ticket);

    void refreshRandCode();

    void initDc();

    void returnTicket();

    void addFlightOrder(String userId, Map<Long, FlightInsurance> insurances);

    void getFlightOrderDetail(String orderId);

    /**
     * The page number is an int here, while getHotelOrderList takes its page as a String.
     */
    void getFlightOrderList(String userId, int page);

    void flightOrderCancel(String orderId);

    void flightOrderRefund(String orderId, String passengerName, String appliedCause, int reasonType, String reasonDetail);

    void getFlightInsurance();

    void hotelPreBook(String startDate, String endDate, String ratePlanId, String roomNum);

    /**
     * Every hotel order value is a String, including roomNum and totalAmount, so callers format
     * numbers before the call. All sixteen arguments share one type, so the compiler won't catch
     * two swapped ones.
     */
    void hotelCreateOrder(String userId, String hotelId, String roomTypeId, String ratePlanId, String startDate,
                          String endDate, String roomNum, String useCouponIds, String latestArrivalTime,
                          String totalAmount, String contactName, String contactMobile, String guestNames,
                          String activitySessionId, String activityId, String mailInfo);

    void getHotelOrderDetail(String orderId);

    void getHotelOrderList(String userId, String page, String status);

    void hotelCancelOrder(String orderId);

    void hotelGetRefundOrderReasons();

    void hotelRefund(String userName, String mobile, String orderId);

    void getOrderList(String userName, String orderIds);

    void getOrderDetail(String orderId);

    void cancelOrder(String orderId);

    void refundOrder(String orderId);
}
