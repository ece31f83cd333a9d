/*
 * Holds the pre-booking answer that fastjson builds from can_immediate, cancel_description,
 * min_adv_cancel_hours and a sale_price_list parsed into HotelPrice entries. Those three keys also
 * appear on each HotelPrice, so the top-level values and the per-entry values are stored
 * separately and may differ.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class HotelPreBook implements Serializable{
    @JSONField(name = "can_immediate")
    private String canImmediate;
    @JSONField(name = "cancel_description")
    private String cancelDescription;
    @JSONField(name = "sale_price_list")
    private List<HotelPrice> HotelPrices;
    @JSONField(name = "min_adv_cancel_hours")
    private String minAdvCancelHours;

    public String getCanImmediate() {
        return canImmediate;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public List<HotelPrice> getHotelPrices() {
        return HotelPrices;
    }

    public String getMinAdvCancelHours() {
        return minAdvCancelHours;
    }

    public void setCanImmediate(String canImmediate) {
        this.canImmediate = canImmediate;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    /**
     * The assignment needs no this. because the parameter hotelPrices differs in case from the
     * field HotelPrices, so the parameter does not shadow the field.
     */
    public void setHotelPrices(List<HotelPrice> hotelPrices) {
        HotelPrices = hotelPrices;
    }

    public void setMinAdvCancelHours(String minAdvCancelHours) {
        this.minAdvCancelHours = minAdvCancelHours;
    }
}
