package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店列表一页
 */
public class HotelList implements Serializable {
    private List<HotelDetail> hotels;

    public List<HotelDetail> getHotels() {
        return hotels;
    }

    public void setHotels(List<HotelDetail> hotels) {
        this.hotels = hotels;
    }
}
