/*
 * Carries one HotelSelector as an event payload. The field name is plural, but it holds a single
 * HotelSelector reference, stored and returned without copying.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.HotelSelector;

public class HotelSelectorsEvent {
    private HotelSelector hotelSelectors;

    public HotelSelectorsEvent(HotelSelector hotelSelectors) {
        this.hotelSelectors = hotelSelectors;
    }

    public HotelSelector getHotelSelectors() {
        return hotelSelectors;
    }

    public void setHotelSelectors(HotelSelector hotelSelectors) {
        this.hotelSelectors = hotelSelectors;
    }
}
