/*
 * Groups three PayTypeItem slots named alipay, unionpay and wxpay. There are no annotations, so
 * the JSON keys are those property names, and any key that is missing leaves its slot null.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class PayList implements Serializable {
    private PayTypeItem alipay;
    private PayTypeItem unionpay;
    private PayTypeItem wxpay;

    public PayList() {
    }

    public PayTypeItem getAlipay() {
        return alipay;
    }

    public PayTypeItem getUnionpay() {
        return unionpay;
    }

    public PayTypeItem getWxpay() {
        return wxpay;
    }

    public void setAlipay(PayTypeItem alipay) {
        this.alipay = alipay;
    }

    public void setUnionpay(PayTypeItem unionpay) {
        this.unionpay = unionpay;
    }

    public void setWxpay(PayTypeItem wxpay) {
        this.wxpay = wxpay;
    }
}
