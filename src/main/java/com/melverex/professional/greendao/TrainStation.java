/*
 * Holds one train station's data in eight nullable fields on top of what Station provides, and
 * DaoSession registers it with TrainStationDao. It only stores values: the constructors and
 * setters copy them in unchanged.
 */
package com.melverex.professional.greendao;

import java.io.Serializable;

public class TrainStation extends Station implements Serializable {
    /**
     * Boxed Long, so a station can exist with no id yet; the one-argument constructor sets only
     * this field.
     */
    private Long stationId;
    private String name;
    private String stationName;
    private String stationCode;
    private String quanPin;
    private String jianPin;
    private String sortLetters;
    /**
     * Boxed Integer, so null stands for no type value rather than 0.
     */
    private Integer type;

    /**
     * Leaves all eight fields declared here null.
     */
    public TrainStation() {
    }

    public TrainStation(Long stationId) {
        this.stationId = stationId;
    }

    /**
     * Argument order runs id, name, stationName, stationCode, quanPin, jianPin, sortLetters, type;
     * the six in between are Strings, so swapped arguments compile without error.
     */
    public TrainStation(Long stationId, String name, String stationName, String stationCode, String quanPin, String jianPin, String sortLetters, Integer type) {
        this.stationId = stationId;
        this.name = name;
        this.stationName = stationName;
        this.stationCode = stationCode;
        this.quanPin = quanPin;
        this.jianPin = jianPin;
        this.sortLetters = sortLetters;
        this.type = type;
    }

    public String getJianPin() {
        return jianPin;
    }

    public String getName() {
        return name;
    }

    public String getQuanPin() {
        return quanPin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getStationCode() {
        return stationCode;
    }

    /**
     * Returns the Long itself, which may be null; unboxing it into a long then throws
     * NullPointerException.
     */
    public Long getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public Integer getType() {
        return type;
    }

    public void setJianPin(String jianPin) {
        this.jianPin = jianPin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuanPin(String quanPin) {
        this.quanPin = quanPin;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    /**
     * The setters do no validation, so any value, empty or null, is stored as given.
     */
    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
