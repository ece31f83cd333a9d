package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;
import com.melverex.professional.greendao.RefundOrder;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.Ticket;
import com.melverex.professional.model.entities.TrainItem;

/**
 * Every method returns void, so results reach callers by some path other than the return value.
 */
public interface IOrderModel extends BaseModel {
    void queryMyOrders();

    void queryNoCompleteOrders();

    void cancelNoCompleteMyOrder(String sequenceNo);

    /**
     * The travel date is a plain String, and no format is enforced here.
     */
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
}
