/*
 * Holds one price range entry that fastjson reads from price_range and price_range_desc. Both are
 * Strings that stay null if absent, and nothing here parses them into numeric bounds.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

public class HotelPriceRange {
    @JSONField(name = "price_range")
    private String priceRange;
    @JSONField(name = "price_range_desc")
    private String priceRangeDesc;

    public String getPriceRange() {
        return priceRange;
    }

    public String getPriceRangeDesc() {
        return priceRangeDesc;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setPriceRangeDesc(String priceRangeDesc) {
        this.priceRangeDesc = priceRangeDesc;
    }
}
