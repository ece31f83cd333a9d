/*
 * Holds one bookable room-rate option as read from JSON. It covers bed, breakfast, currency,
 * payment and room-state values, each with a description companion. It also has booking limits
 * (minimum and maximum days, minimum rooms, advance hours), cancellation and occupancy text, rate
 * plan and room type ids and names, and the total sale price. All 28 fields are Strings, the
 * numeric ones too. Callers must parse before comparing or computing, and must handle null for
 * keys that were absent. The class only stores and returns values; no method validates or derives
 * anything.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    //床型
    @JSONField(name = "bed_type")
    private String bedType;
    //床型说明
    @JSONField(name = "bed_type_desc")
    private String bedTypeDesc;
    //预定限制说明描述
    @JSONField(name = "book_restrict_description")
    private String bookRestricDescription;
    //一次性可预订房间数量
    @JSONField(name = "book_rooms_description")
    private String bookRoomsDescription;
    //早餐数量
    @JSONField(name = "breakfast_num")
    private String breakfastNum;
    //早餐类型
    @JSONField(name = "breakfast_type")
    private String breakfastType;
    /**
     * The description text that goes with breakfastType. The two are set separately, and nothing
     * here keeps them consistent.
     */
    @JSONField(name = "breakfast_type_desc")
    private String breakfastTypeDesc;
    //是否可立即确认
    @JSONField(name = "can_immediate")
    private String canImmediate;
    //取消规则描述
    @JSONField(name = "cancel_description")
    private String cancelDescription;
    //货币币种
    private String currency;
    //货币说明
    @JSONField(name = "currency_desc")
    private String currencyDesc;
    //最大可预订天数
    @JSONField(name = "max_days")
    private String maxDays;
    //最小取消提前时长
    @JSONField(name = "min_adv_cancel_hours")
    private String minAdvCancelHours;
    //最小预订提前时长
    @JSONField(name = "min_adv_hours")
    private String minAdvHours;
    //最小预订天数
    @JSONField(name = "min_days")
    private String minDays;
    //这一类型订单最一次性最少需要订房间数
    @JSONField(name = "min_rooms")
    private String minRooms;
    //入住人数描述
    @JSONField(name = "occupancy_description")
    private String occupancyDescription;
    //是否允许超预定数量
    @JSONField(name = "over_draft")
    private String overDraft;
    //超预订数目
    @JSONField(name = "over_draft_num")
    private String overDraftNum;
    //支付方式
    @JSONField(name = "pay_method")
    private String payMethod;
    /**
     * The companion text for payMethod, filled from its own key. Setting payMethod does not change
     * it.
     */
    @JSONField(name = "pay_method_desc")
    private String payMethodDesc;
    //协议价id
    @JSONField(name = "rate_plan_id")
    private String ratePlanId;
    //协议价名字
    @JSONField(name = "rate_plan_name")
    private String ratePlanName;
    //房间状态
    @JSONField(name = "room_state")
    private String roomState;
    /**
     * The description companion of roomState; both are passed through as received.
     */
    @JSONField(name = "room_state_desc")
    private String roomStateDesc;
    /**
     * The room type id is a String like every other field here, so compare it with equals, not ==.
     */
    @JSONField(name = "room_type_id")
    private String roomTypeId;
    @JSONField(name = "room_type_name")
    private String roomTypeName;
    //总售价
    @JSONField(name = "sale_price")
    private String salePrice;

    /**
     * The no-arg constructor leaves all 28 fields null; the JSON library or the setters fill them
     * afterwards.
     */
    public RoomInfo() {
    }

    public String getBedType() {
        return bedType;
    }

    public String getBedTypeDesc() {
        return bedTypeDesc;
    }

    /**
     * The key book_restrict_description comes from the field annotation, so the shorter spelling
     * of the Java name does not affect which JSON key is read.
     */
    public String getBookRestricDescription() {
        return bookRestricDescription;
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

    public String getBreakfastTypeDesc() {
        return breakfastTypeDesc;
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

    public String getCurrencyDesc() {
        return currencyDesc;
    }

    public String getMaxDays() {
        return maxDays;
    }

    /**
     * minAdvCancelHours and minAdvHours are hour counts held as text. A check against them has to
     * parse the value first and decide what a null value means.
     */
    public String getMinAdvCancelHours() {
        return minAdvCancelHours;
    }

    public String getMinAdvHours() {
        return minAdvHours;
    }

    /**
     * The day limits only work as numbers once parsed. For example, a 3-night stay fits minDays
     * "2" and maxDays "7" once they become 2 and 7, but compared as text, "10" would come before
     * "7".
     */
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

    /**
     * overDraftNum only stores the count text. overDraft, which it goes with, is raw text as well,
     * and this class never relates the two.
     */
    public String getOverDraftNum() {
        return overDraftNum;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayMethodDesc() {
        return payMethodDesc;
    }

    public String getRatePlanId() {
        return ratePlanId;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public String getRoomState() {
        return roomState;
    }

    public String getRoomStateDesc() {
        return roomStateDesc;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    /**
     * salePrice is the total price as text. Parsing it to BigDecimal keeps its decimal digits
     * exact, whereas float or double cannot represent values such as 0.1 exactly.
     */
    public String getSalePrice() {
        return salePrice;
    }

    public void setBedType(String bedType) {
        this.bedType = bedType;
    }

    public void setBedTypeDesc(String bedTypeDesc) {
        this.bedTypeDesc = bedTypeDesc;
    }

    public void setBookRestricDescription(String bookRestricDescription) {
        this.bookRestricDescription = bookRestricDescription;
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

    public void setBreakfastTypeDesc(String breakfastTypeDesc) {
        this.breakfastTypeDesc = breakfastTypeDesc;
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

    public void setCurrencyDesc(String currencyDesc) {
        this.currencyDesc = currencyDesc;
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

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethodDesc(String payMethodDesc) {
        this.payMethodDesc = payMethodDesc;
    }

    public void setRatePlanId(String ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }

    public void setRoomState(String roomState) {
        this.roomState = roomState;
    }

    public void setRoomStateDesc(String roomStateDesc) {
        this.roomStateDesc = roomStateDesc;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    /**
     * Stores the price text unchanged, with no format or sign check; the currency is held only in
     * the separate currency field.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
