/*
 * Holds one refund reason. reason has no annotation and is read under its own property name, while
 * reasonDesc is read under reason_desc. Both are Strings and stay null when absent.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelRefundReason implements Serializable{
    private String reason;
    @JSONField(name = "reason_desc")
    private String reasonDesc;

    public String getReason() {
        return reason;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }
}
