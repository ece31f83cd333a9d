package com.melverex.professional.model.response;

import com.melverex.professional.app.LyBaseResponse;
import com.melverex.professional.model.entities.OrderDetail;

public class OrderDetailResponse extends LyBaseResponse {
    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public void setData(OrderDetail data) {
        this.data = data;
    }
}
