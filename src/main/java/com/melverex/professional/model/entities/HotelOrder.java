/*
 * Wraps an order reply in which order_id sits beside an order object. fastjson parses that object
 * into a HotelOrderPackage, whose code, msg and data fields carry the status and a FlightOrder.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelOrder implements Serializable{
    @JSONField(name = "order")
    private HotelOrderPackage hotelOrderPackage;
    @JSONField(name = "order_id")
    private String orderId;

    public HotelOrderPackage getHotelOrderPackage() {
        return hotelOrderPackage;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setHotelOrderPackage(HotelOrderPackage hotelOrderPackage) {
        this.hotelOrderPackage = hotelOrderPackage;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
