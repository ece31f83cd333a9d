/*
 * Wraps the reason_list JSON array as a list of HotelRefundReason entries. If the key is absent,
 * the list stays null rather than empty.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReasonList {
    @JSONField(name = "reason_list")
    private List<HotelRefundReason> hotelRefundReasons;

    public ReasonList() {
    }

    public List<HotelRefundReason> getHotelRefundReasons() {
        return hotelRefundReasons;
    }

    public void setHotelRefundReasons(List<HotelRefundReason> hotelRefundReasons) {
        this.hotelRefundReasons = hotelRefundReasons;
    }
}
