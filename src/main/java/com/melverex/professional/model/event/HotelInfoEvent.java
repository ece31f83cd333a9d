package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.HotelInfo;

public class HotelInfoEvent {
    private HotelInfo hotelInfo;

    public HotelInfoEvent(HotelInfo hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public HotelInfo getHotelInfo() {
        return hotelInfo;
    }

    public void setHotelInfo(HotelInfo hotelInfo) {
        this.hotelInfo = hotelInfo;
    }
}
