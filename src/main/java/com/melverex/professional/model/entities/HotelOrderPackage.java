/*
 * Carries a reply envelope. code and msg use their Java names as JSON keys, while the data key is
 * parsed into a FlightOrder stored as order. All three stay null when their keys are missing.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelOrderPackage implements Serializable{
    private String code;
    private String msg;
    @JSONField(name = "data")
    private FlightOrder order;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FlightOrder getOrder() {
        return order;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder(FlightOrder order) {
        this.order = order;
    }
}
