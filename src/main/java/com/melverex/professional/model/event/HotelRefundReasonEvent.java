/*
 * Carries one ReasonList as an event payload. The constructor and setter keep the given reference,
 * and getReasonList returns it unchanged.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.ReasonList;

public class HotelRefundReasonEvent {
    private ReasonList reasonList;

    public HotelRefundReasonEvent(ReasonList reasonList) {
        this.reasonList = reasonList;
    }

    public ReasonList getReasonList() {
        return reasonList;
    }

    public void setReasonList(ReasonList reasonList) {
        this.reasonList = reasonList;
    }
}
