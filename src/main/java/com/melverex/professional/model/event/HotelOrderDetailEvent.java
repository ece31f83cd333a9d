/*
 * Carries one FlightOrder as an event payload. It is stored and returned through the hotelOrder
 * field and its accessors without copying.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.FlightOrder;

public class HotelOrderDetailEvent {
    private FlightOrder hotelOrder;

    public HotelOrderDetailEvent(FlightOrder hotelOrder) {
        this.hotelOrder = hotelOrder;
    }

    public FlightOrder getHotelOrder() {
        return hotelOrder;
    }

    public void setHotelOrder(FlightOrder hotelOrder) {
        this.hotelOrder = hotelOrder;
    }
}
