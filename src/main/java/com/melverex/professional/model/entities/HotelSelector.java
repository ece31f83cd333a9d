/*
 * Holds the two filter option lists read from JSON, price ranges under the price_range_list key
 * and star levels under hotel_star_list. A key that is missing leaves its list null rather than
 * empty.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 储存过滤器相关
 */

public class HotelSelector {
    @JSONField(name = "price_range_list")
    private List<HotelPriceRange> hotelPriceRangeList;
    @JSONField(name = "hotel_star_list")
    private List<HotelStar> hotelStarList;

    public HotelSelector() {
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * object.
     */
    public List<HotelPriceRange> getHotelPriceRangeList() {
        return hotelPriceRangeList;
    }

    public List<HotelStar> getHotelStarList() {
        return hotelStarList;
    }

    public void setHotelPriceRangeList(List<HotelPriceRange> hotelPriceRangeList) {
        this.hotelPriceRangeList = hotelPriceRangeList;
    }

    public void setHotelStarList(List<HotelStar> hotelStarList) {
        this.hotelStarList = hotelStarList;
    }
}
