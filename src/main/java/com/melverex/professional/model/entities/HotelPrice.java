/*
 * Holds one entry of a price list, as fastjson parses it from the sale_price_list array in
 * HotelPreBook: booking limits, breakfast, cancellation terms, quota and the sale price for one
 * sale date. All values are Strings taken as given. Limits such as minimum days or rooms are only
 * data here, and enforcing them against a request is left to the caller after numeric parsing.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelPrice implements Serializable{
    /**
     * The booking-restriction, booking-rooms and occupancy descriptions are free text passed
     * through without interpretation.
     */
    @JSONField(name = "book_restrict_description")
    private String bookRestrictDescription;
    @JSONField(name = "book_rooms_description")
    private String bookRoomsDescription;
    /**
     * breakfast_num and breakfast_type are passed through as given, so a count in breakfast_num
     * needs parsing before use.
     */
    @JSONField(name = "breakfast_num")
    private String breakfastNum;
    @JSONField(name = "breakfast_type")
    private String breakfastType;
    /**
     * can_immediate and cancel_description here belong to this entry alone. They are read
     * independently of the same keys at the top of HotelPreBook.
     */
    @JSONField(name = "can_immediate")
    private String canImmediate;
    @JSONField(name = "cancel_description")
    private String cancelDescription;
    /**
     * currency has no annotation, so fastjson uses the key currency. sale_price carries no unit of
     * its own and must be read together with this field.
     */
    private String currency;
    /**
     * max_days and min_days are limits carried as text. To check a value such as 3 against min "2"
     * and max "7", a caller parses both first, giving 2 <= 3 <= 7.
     */
    @JSONField(name = "max_days")
    private String maxDays;
    /**
     * min_adv_cancel_hours and min_adv_hours are separate Strings and must be parsed before being
     * compared with a span measured in hours.
     */
    @JSONField(name = "min_adv_cancel_hours")
    private String minAdvCancelHours;
    @JSONField(name = "min_adv_hours")
    private String minAdvHours;
    @JSONField(name = "min_days")
    private String minDays;
    /**
     * min_rooms is text, so a request for 1 room fails a check against "2" only after
     * Integer.parseInt turns the limit into 2.
     */
    @JSONField(name = "min_rooms")
    private String minRooms;
    @JSONField(name = "occupancy_description")
    private String occupancyDescription;
    /**
     * over_draft and over_draft_num come from separate keys, so one can be present without the
     * other.
     */
    @JSONField(name = "over_draft")
    private String overDraft;
    @JSONField(name = "over_draft_num")
    private String overDraftNum;
    /**
     * quota_num and room_state are independent Strings, and nothing here derives one from the
     * other.
     */
    @JSONField(name = "quota_num")
    private String quotaNum;
    @JSONField(name = "room_state")
    private String roomState;
    @JSONField(name = "sale_date")
    private String saleDate;
    /**
     * sale_price is a String, so "99.5" and "100" compare wrongly as text, with "100" sorting
     * first. Convert each price, e.g. with new BigDecimal, before adding prices over several
     * sale_date entries.
     */
    @JSONField(name = "sale_price")
    private String salePrice;

    public String getBookRestrictDescription() {
        return bookRestrictDescription;
    }

    public String getBookRoomsDescription() {
        return bookRoomsDescription;
    }

    public String getBreakfastNum() {
        return breakfastNum;
    }

    public String getBreakfastType() {
        return breakfastType;
    }

    public String getCanImmediate() {
        return canImmediate;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMaxDays() {
        return maxDays;
    }

    public String getMinAdvCancelHours() {
        return minAdvCancelHours;
    }

    public String getMinAdvHours() {
        return minAdvHours;
    }

    public String getMinDays() {
        return minDays;
    }

    public String getMinRooms() {
        return minRooms;
    }

    public String getOccupancyDescription() {
        return occupancyDescription;
    }

    public String getOverDraft() {
        return overDraft;
    }

    public String getOverDraftNum() {
        return overDraftNum;
    }

    public String getQuotaNum() {
        return quotaNum;
    }

    public String getRoomState() {
        return roomState;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setBookRestrictDescription(String bookRestrictDescription) {
        this.bookRestrictDescription = bookRestrictDescription;
    }

    public void setBookRoomsDescription(String bookRoomsDescription) {
        this.bookRoomsDescription = bookRoomsDescription;
    }

    public void setBreakfastNum(String breakfastNum) {
        this.breakfastNum = breakfastNum;
    }

    public void setBreakfastType(String breakfastType) {
        this.breakfastType = breakfastType;
    }

    public void setCanImmediate(String canImmediate) {
        this.canImmediate = canImmediate;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMaxDays(String maxDays) {
        this.maxDays = maxDays;
    }

    public void setMinAdvCancelHours(String minAdvCancelHours) {
        this.minAdvCancelHours = minAdvCancelHours;
    }

    public void setMinAdvHours(String minAdvHours) {
        this.minAdvHours = minAdvHours;
    }

    public void setMinDays(String minDays) {
        this.minDays = minDays;
    }

    public void setMinRooms(String minRooms) {
        this.minRooms = minRooms;
    }

    public void setOccupancyDescription(String occupancyDescription) {
        this.occupancyDescription = occupancyDescription;
    }

    public void setOverDraft(String overDraft) {
        this.overDraft = overDraft;
    }

    public void setOverDraftNum(String overDraftNum) {
        this.overDraftNum = overDraftNum;
    }

    public void setQuotaNum(String quotaNum) {
        this.quotaNum = quotaNum;
    }

    public void setRoomState(String roomState) {
        this.roomState = roomState;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
