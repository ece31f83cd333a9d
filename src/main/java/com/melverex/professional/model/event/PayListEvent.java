/*
 * Carries one PayList as an event payload and is marked Serializable. Because the field is not
 * transient, serializing the event also serializes the PayList it holds.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.PayList;

import java.io.Serializable;

public class PayListEvent implements Serializable {
    private PayList payList;

    public PayListEvent(PayList payList) {
        this.payList = payList;
    }

    public PayList getPayList() {
        return payList;
    }

    public void setPayList(PayList payList) {
        this.payList = payList;
    }
}
