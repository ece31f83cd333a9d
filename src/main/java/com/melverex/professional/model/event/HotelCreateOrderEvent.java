/*
 * Carries one HotelOrder as an event payload. The constructor and setter store the reference
 * unchanged, and getHotelOrder returns it.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.HotelOrder;

public class HotelCreateOrderEvent {
    private HotelOrder hotelOrder;

    public HotelCreateOrderEvent(HotelOrder hotelOrder) {
        this.hotelOrder = hotelOrder;
    }

    public HotelOrder getHotelOrder() {
        return hotelOrder;
    }

    public void setHotelOrder(HotelOrder hotelOrder) {
        this.hotelOrder = hotelOrder;
    }
}
