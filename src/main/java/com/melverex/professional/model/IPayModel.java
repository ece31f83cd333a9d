package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;
import com.melverex.professional.greendao.Order;
import com.melverex.professional.model.entities.PayTypeItem;

public interface IPayModel extends BaseModel {
    void queryPaySwitch();

    /**
     * Takes the order's sequence number, whereas agentDetail takes a whole Order object.
     */
    void continuePayNoCompleteMyOrder(String sequenceNo);

    void agentDetail(Order order);

    /**
     * The ways an app order (type 0 train, 2 flight, 3 hotel) can be paid; answers with a PayListEvent.
     */
    void getPayList(int orderType, String orderId);

    /**
     * What paying the order one way needs; answers with a PayDetailEvent.
     */
    void getPayDetail(PayTypeItem payTypeItem, int orderType, String orderId);
}
