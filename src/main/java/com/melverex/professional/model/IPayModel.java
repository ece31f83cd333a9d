package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;
import com.melverex.professional.greendao.Order;

public interface IPayModel extends BaseModel {
    void queryPaySwitch();

    /**
     * Takes the order's sequence number, whereas agentDetail takes a whole Order object.
     */
    void continuePayNoCompleteMyOrder(String sequenceNo);

    void agentDetail(Order order);
}
