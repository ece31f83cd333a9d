/*
 * Wraps the location_list array, which fastjson parses into a list of HotelProvince objects from
 * the greendao package. The list stays null when the key is absent.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;
import com.melverex.professional.greendao.HotelProvince;

import java.io.Serializable;
import java.util.List;

public class HotelProvinceList implements Serializable{
    @JSONField(name = "location_list")
    private List<HotelProvince> provinceList;

    public List<HotelProvince> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<HotelProvince> provinceList) {
        this.provinceList = provinceList;
    }
}
