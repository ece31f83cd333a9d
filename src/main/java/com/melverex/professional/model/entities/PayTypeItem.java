package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 一种支付方式：payType为"alipay"、"wxpay"或"unionpay"
 */
public class PayTypeItem implements Serializable {
    private String payType;
    private String name;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
