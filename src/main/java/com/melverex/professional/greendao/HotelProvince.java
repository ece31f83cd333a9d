package com.melverex.professional.greendao;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 省份: one entry of the hotel location list, holding its cities. It is read from JSON only; the
 * cities are stored one by one through HotelCityDao, keeping provinceCode.
 */
public class HotelProvince implements Serializable{
    @JSONField(name = "province_code")
    private String provinceCode;
    @JSONField(name = "province_name")
    private String provinceName;
    @JSONField(name = "city_list")
    private List<HotelCity> cityList;

    public List<HotelCity> getCityList() {
        return cityList;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCityList(List<HotelCity> cityList) {
        this.cityList = cityList;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
