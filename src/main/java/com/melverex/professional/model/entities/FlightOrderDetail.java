package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 机票订单详情回复的data
 */
public class FlightOrderDetail implements Serializable {
    private FlightOrder order;

    public FlightOrder getOrder() {
        return order;
    }

    public void setOrder(FlightOrder order) {
        this.order = order;
    }
}
