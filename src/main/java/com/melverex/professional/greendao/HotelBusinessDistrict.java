/*
 * Business district of a hotel city, filled either from JSON through fastjson or from the
 * HOTEL_BUSINESS_DISTRICT table by its DAO. cityCode ties each row to the HotelCity whose district
 * list it belongs to.
 */
package com.melverex.professional.greendao;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 酒店商圈
 */
public class HotelBusinessDistrict implements Serializable{
    private Long id;
    /**
     * fastjson maps the business_district_code key to this field; the other annotated fields
     * follow the same snake_case mapping.
     */
    @JSONField(name = "business_district_code")
    private String businessDistrictCode;
    @JSONField(name = "business_district_name")
    private String businessDistrictName;
    private String pinyin;
    @JSONField(name = "short_pinyin")
    private String shortPinyin;
    /**
     * Unlike the other fields it carries no JSONField name. HotelBusinessDistrictDao selects a
     * city's districts by this value, so a row stored with it null is found for no city.
     */
    private String cityCode;

    public HotelBusinessDistrict() {
    }

    public HotelBusinessDistrict(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the table's column order, as readEntity in the DAO relies on.
     */
    public HotelBusinessDistrict(Long id, String businessDistrictCode, String businessDistrictName, String pinyin, String shortPinyin, String cityCode) {
        this.id = id;
        this.businessDistrictCode = businessDistrictCode;
        this.businessDistrictName = businessDistrictName;
        this.pinyin = pinyin;
        this.shortPinyin = shortPinyin;
        this.cityCode = cityCode;
    }

    public String getBusinessDistrictCode() {
        return businessDistrictCode;
    }

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public Long getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setBusinessDistrictCode(String businessDistrictCode) {
        this.businessDistrictCode = businessDistrictCode;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }
}
