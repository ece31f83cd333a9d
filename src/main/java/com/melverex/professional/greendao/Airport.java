/*
 * Airport record that plugs into the Station-based lists. Its station name, full pinyin, short
 * pinyin and sort letters come from cityname, pinyin, py and sortLetters, while the other fields
 * are plain values set through the constructor or setters.
 */
package com.melverex.professional.greendao;

import java.io.Serializable;

public class Airport  extends Station implements  Serializable{
    private Long id;
    private String city;
    private String citycode;
    private String cityname;
    private String cityename;
    private String country;
    private String province;
    private String airport;
    private String pinyin;
    /**
     * Short pinyin form; getJianPin returns it.
     */
    private String py;
    /**
     * Group key read by StationComparator, where "@" sorts first, "#" last and other values in
     * String order. The comparator calls equals on it, so it must be non-null before sorting.
     */
    private String sortLetters;
    private Integer type;

    public Airport() {
    }

    /**
     * Builds an airport that carries only its id; every other field stays null until set.
     */
    public Airport(Long id) {
        this.id = id;
    }

    /**
     * Arguments run in field order, and the many String parameters are easy to swap without any
     * compile error. id and type may be null.
     */
    public Airport(Long id, String city, String citycode, String cityname, String cityename, String country, String province, String airport, String pinyin, String py, String sortLetters, Integer type) {
        this.id = id;
        this.city = city;
        this.citycode = citycode;
        this.cityname = cityname;
        this.cityename = cityename;
        this.country = country;
        this.province = province;
        this.airport = airport;
        this.pinyin = pinyin;
        this.py = py;
        this.sortLetters = sortLetters;
        this.type = type;
    }

    public String getAirport() {
        return airport;
    }

    public String getCity() {
        return city;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getCityename() {
        return cityename;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCountry() {
        return country;
    }

    public Long getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getProvince() {
        return province;
    }

    public String getPy() {
        return py;
    }

    /**
     * The pickers list, search and record airports by city, so the city name is the station name.
     */
    @Override
    public String getStationName() {
        return cityname;
    }

    @Override
    public String getQuanPin() {
        // The pinyin field serves as the Station's full pinyin.
        return pinyin;
    }

    @Override
    public String getJianPin() {
        return py;
    }

    @Override
    public String getSortLetters() {
        return sortLetters;
    }

    public Integer getType() {
        return type;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCityename(String cityename) {
        this.cityename = cityename;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPy(String py) {
        this.py = py;
    }

    /**
     * Changing this after a list has been sorted leaves that list out of order until it is sorted
     * again.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
