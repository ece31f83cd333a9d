package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 机票/酒店订单列表一页
 */
public class FlightOrderList implements Serializable {
    private List<FlightOrder> order;
    private int page;

    public List<FlightOrder> getOrder() {
        return order;
    }

    public void setOrder(List<FlightOrder> order) {
        this.order = order;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
