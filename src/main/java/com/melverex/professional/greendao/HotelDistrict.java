package com.melverex.professional.greendao;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 酒店行政区
 */
public class HotelDistrict implements Serializable{
    private Long id;
    @JSONField(name = "district_code")
    private String districtCode;
    @JSONField(name = "district_name")
    private String districtName;
    /**
     * HotelCity's lazy district list is looked up by matching this value.
     */
    private String cityCode;

    public HotelDistrict() {
    }

    public HotelDistrict(Long id) {
        this.id = id;
    }

    public HotelDistrict(Long id, String districtCode, String districtName, String cityCode) {
        this.id = id;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public Long getId() {
        return id;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
