/*
 * Pairs a star-level value with its display text. Both are kept as Strings, read from the
 * hotel_star and hotel_star_desc JSON keys.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 储存酒店星级相关
 */

public class HotelStar implements Serializable {
    /**
     * The level is text, so ordering or comparing levels by number needs parsing first, and a
     * missing key gives null.
     */
    @JSONField(name = "hotel_star")
    private String hotelStar;
    @JSONField(name = "hotel_star_desc")
    private String hotelStarDesc;

    public HotelStar() {
    }

    public String getHotelStar() {
        return hotelStar;
    }

    public String getHotelStarDesc() {
        return hotelStarDesc;
    }

    public void setHotelStar(String hotelStar) {
        this.hotelStar = hotelStar;
    }

    public void setHotelStarDesc(String hotelStarDesc) {
        this.hotelStarDesc = hotelStarDesc;
    }
}
