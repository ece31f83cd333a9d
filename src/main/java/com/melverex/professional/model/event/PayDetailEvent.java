/*
 * Pairs a PayTypeItem with a PayDetail in one event payload. The constructor takes the pay type
 * first and the detail second. Each field has its own getter and setter, so either can be swapped
 * without touching the other, and neither is checked for null.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.PayDetail;
import com.melverex.professional.model.entities.PayTypeItem;

public class PayDetailEvent {

    private PayTypeItem payTypeItem;
    private PayDetail payDetail;

    public PayDetailEvent(PayTypeItem payTypeItem, PayDetail payDetail) {
        this.payTypeItem = payTypeItem;
        this.payDetail = payDetail;
    }

    public PayDetail getPayDetail() {
        return payDetail;
    }

    public PayTypeItem getPayTypeItem() {
        return payTypeItem;
    }

    public void setPayDetail(PayDetail payDetail) {
        this.payDetail = payDetail;
    }

    public void setPayTypeItem(PayTypeItem payTypeItem) {
        this.payTypeItem = payTypeItem;
    }
}
