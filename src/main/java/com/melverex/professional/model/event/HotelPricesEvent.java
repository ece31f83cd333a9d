/*
 * Carries one HotelPriceList as an event payload. HotelQueryModel.getHotelPrice posts it with the
 * parsed list on success and with null when the request or parsing fails.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.HotelPriceList;

public class HotelPricesEvent {

    private HotelPriceList hotelPriceList;

    public HotelPricesEvent(HotelPriceList hotelPriceList) {
        this.hotelPriceList = hotelPriceList;
    }

    public HotelPriceList getHotelPriceList() {
        return hotelPriceList;
    }

    public void setHotelPriceList(HotelPriceList hotelPriceList) {
        this.hotelPriceList = hotelPriceList;
    }
}
