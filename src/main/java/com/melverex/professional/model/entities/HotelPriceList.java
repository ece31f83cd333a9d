package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店每日售价
 */
public class HotelPriceList implements Serializable {
    private List<HotelPrice> hotelPrices;

    public List<HotelPrice> getHotelPrices() {
        return hotelPrices;
    }

    public void setHotelPrices(List<HotelPrice> hotelPrices) {
        this.hotelPrices = hotelPrices;
    }
}
