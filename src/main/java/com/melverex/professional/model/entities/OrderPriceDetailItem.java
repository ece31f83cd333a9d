package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 订单价格明细的一项
 */
public class OrderPriceDetailItem implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
