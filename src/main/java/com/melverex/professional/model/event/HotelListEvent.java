/*
 * Carries one HotelList as an event payload. HotelQueryModel posts it with the parsed list on
 * success and with null when the request or parsing fails.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.HotelList;

public class HotelListEvent {

    private HotelList hotelList;

    public HotelListEvent(HotelList hotelList) {
        this.hotelList = hotelList;
    }

    public HotelList getHotelList() {
        return hotelList;
    }

    public void setHotelList(HotelList hotelList) {
        this.hotelList = hotelList;
    }
}
