/*
 * Holds the fields of a hotel booking request in the shape fastjson writes or reads. Annotated
 * fields use snake_case keys, and the five unannotated fields (custom, horodatage, msign, origin,
 * r) use their Java names as keys. Every value is a String, so whoever fills the object must
 * format dates, counts and amounts, and nothing here checks that the values agree with one
 * another. Unset fields stay null and, under fastjson's default settings, are left out of the
 * written JSON.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelOriginalRequest implements Serializable{
    /**
     * app_id and user_id are plain Strings, and nothing here requires them to be set before the
     * object is written.
     */
    @JSONField(name = "app_id")
    private String appId;
    @JSONField(name = "contact_mobile")
    private String contactMobile;
    @JSONField(name = "contact_name")
    private String contactName;
    /**
     * custom has no annotation, so its JSON key is the property name custom.
     */
    private String custom;
    /**
     * start_date and end_date are independent Strings. Nothing here ensures that end_date follows
     * start_date, and both must already be in the format the receiver expects.
     */
    @JSONField(name = "end_date")
    private String endDate;
    @JSONField(name = "guest_name")
    private String guestName;
    /**
     * horodatage is unannotated, so it is written and read under that exact key.
     */
    private String horodatage;
    @JSONField(name = "hotel_id")
    private String hotelId;
    /**
     * latest_arrival_time is free text passed through as given.
     */
    @JSONField(name = "latest_arrival_time")
    private String latestArrivalTime;
    @JSONField(name = "mail_info")
    private String mailInfo;
    /**
     * msign, origin and r are likewise unannotated and map to keys of the same names. Their values
     * pass through unchanged.
     */
    private String msign;
    private String origin;
    private String r;
    /**
     * hotel_id, rate_plan_id and room_type_id are separate Strings, and nothing here checks that
     * they belong together.
     */
    @JSONField(name = "rate_plan_id")
    private String ratePlanId;
    /**
     * room_num and total_amount are Strings, so the caller computes and formats any total before
     * setting it. For example, two rooms at 300 give "600". Nothing here ties total_amount to
     * room_num.
     */
    @JSONField(name = "room_num")
    private String roomNum;
    @JSONField(name = "room_type_id")
    private String roomTypeId;
    @JSONField(name = "start_date")
    private String startDate;
    @JSONField(name = "total_amount")
    private String totalAmount;
    @JSONField(name = "user_id")
    private String userId;

    public String getAppId() {
        return appId;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCustom() {
        return custom;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getHorodatage() {
        return horodatage;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getLatestArrivalTime() {
        return latestArrivalTime;
    }

    public String getMailInfo() {
        return mailInfo;
    }

    public String getMsign() {
        return msign;
    }

    public String getOrigin() {
        return origin;
    }

    public String getR() {
        return r;
    }

    public String getRatePlanId() {
        return ratePlanId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setHorodatage(String horodatage) {
        this.horodatage = horodatage;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setLatestArrivalTime(String latestArrivalTime) {
        this.latestArrivalTime = latestArrivalTime;
    }

    public void setMailInfo(String mailInfo) {
        this.mailInfo = mailInfo;
    }

    public void setMsign(String msign) {
        this.msign = msign;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setRatePlanId(String ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
