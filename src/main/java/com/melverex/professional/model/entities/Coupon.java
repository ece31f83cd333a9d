/*
 * Bean for one coupon as fastjson parses it, with @JSONField mapping snake_case keys such as
 * coupon_money or limit_end_time onto camelCase fields. Coupons holds a page of these in its
 * coupon list. Every member is a plain getter or setter with no checks, so values arrive exactly
 * as the JSON gives them, and fields absent from the JSON keep the Java defaults of null, 0 or
 * false.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Coupon implements Serializable {
    /**
     * The two money fields have different types: the limit is a whole-number int while couponMoney
     * is a float.
     */
    @JSONField(name = "coupon_limit_money")
    private int couponLimitMoney;
    @JSONField(name = "coupon_desc")
    private String couponDesc;
    @JSONField(name = "coupon_id")
    private String couponId;
    @JSONField(name = "coupon_money")
    private float couponMoney;
    @JSONField(name = "coupon_name")
    private String couponName;
    @JSONField(name = "coupon_type")
    private int couponType;
    /**
     * Use status is a raw int taken from coupon_use_status; this class gives its values no
     * meaning.
     */
    @JSONField(name = "coupon_use_status")
    private int couponUseStatus;

    private int id;
    /**
     * Both time fields stay strings as received; nothing here parses or compares them.
     */
    @JSONField(name = "limit_end_time")
    private String limitEndTime;
    @JSONField(name = "useful_time")
    private String usefulTime;
    @JSONField(name = "user_id")
    private String userId;
    @JSONField(name = "user_phone")
    private String userPhone;
    /**
     * limitDesc and moneyLimitDesc are text descriptions kept beside the numeric fields, and
     * nothing keeps them consistent with those numbers.
     */
    @JSONField(name = "limit_desc")
    private String limitDesc;
    @JSONField(name = "money_limit_desc")
    private String moneyLimitDesc;
    /**
     * The flag is a boolean read from useful_time_flag and is independent of the usefulTime
     * string.
     */
    @JSONField(name = "useful_time_flag")
    private boolean usefulTimeFlag;

    private String title;
    private boolean fitCondition;

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getCouponLimitMoney() {
        return couponLimitMoney;
    }

    public float getCouponMoney() {
        return couponMoney;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getCouponUseStatus() {
        return couponUseStatus;
    }

    public int getId() {
        return id;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public String getMoneyLimitDesc() {
        return moneyLimitDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getUsefulTime() {
        return usefulTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public boolean isFitCondition() {
        return fitCondition;
    }

    public boolean isUsefulTimeFlag() {
        return usefulTimeFlag;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponLimitMoney(int couponLimitMoney) {
        this.couponLimitMoney = couponLimitMoney;
    }

    public void setCouponMoney(float couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponUseStatus(int couponUseStatus) {
        this.couponUseStatus = couponUseStatus;
    }

    public void setFitCondition(boolean fitCondition) {
        this.fitCondition = fitCondition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitDesc(String limitDesc) {
        this.limitDesc = limitDesc;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public void setMoneyLimitDesc(String moneyLimitDesc) {
        this.moneyLimitDesc = moneyLimitDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsefulTime(String usefulTime) {
        this.usefulTime = usefulTime;
    }

    public void setUsefulTimeFlag(boolean usefulTimeFlag) {
        this.usefulTimeFlag = usefulTimeFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
