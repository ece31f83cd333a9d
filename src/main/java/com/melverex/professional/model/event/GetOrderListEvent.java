package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.OrderDetail;
import java.util.List;

public class GetOrderListEvent {
    private List<OrderDetail> list;

    public GetOrderListEvent(List<OrderDetail> list) {
        this.list = list;
    }

    public List<OrderDetail> getList() {
        return list;
    }

    public void setList(List<OrderDetail> list) {
        this.list = list;
    }
}
