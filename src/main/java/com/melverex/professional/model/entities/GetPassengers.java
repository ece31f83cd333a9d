/*
 * Serializable result of fetching passengers: two passenger lists, two lists of strings, an exist
 * flag and two message strings. It declares no constructor, so every list starts null rather than
 * empty, and callers check for null before iterating.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class GetPassengers implements Serializable{
    private List<String> twoIsOpenClick;
    private List<String> otherIsOpenClick;
    private List<Passenger> normalPassengers;
    private List<Passenger> djPassengers;
    private boolean exist;
    private String exMsg;
    private String noLogin;

    /**
     * Accessor names use underscores while the fields use camelCase, so anything that maps by bean
     * property sees dj_passengers, not djPassengers.
     */
    public List<Passenger> getDj_passengers() {
        return djPassengers;
    }

    public String getExMsg() {
        return exMsg;
    }

    public String getNoLogin() {
        return noLogin;
    }

    public List<Passenger> getNormal_passengers() {
        return normalPassengers;
    }

    public List<String> getOther_isOpenClick() {
        return otherIsOpenClick;
    }

    public List<String> getTwo_isOpenClick() {
        return twoIsOpenClick;
    }

    public boolean isExist() {
        return exist;
    }

    public void setDj_passengers(List<Passenger> djPassengers) {
        this.djPassengers = djPassengers;
    }

    public void setExMsg(String exMsg) {
        this.exMsg = exMsg;
    }

    /**
     * The setter is named setIsExist while the getter is isExist. By bean naming they describe
     * different properties, isExist and exist.
     */
    public void setIsExist(boolean exist) {
        this.exist = exist;
    }

    public void setNoLogin(String noLogin) {
        this.noLogin = noLogin;
    }

    public void setNormal_passengers(List<Passenger> normalPassengers) {
        this.normalPassengers = normalPassengers;
    }

    public void setOther_isOpenClick(List<String> otherIsOpenClick) {
        this.otherIsOpenClick = otherIsOpenClick;
    }

    public void setTwo_isOpenClick(List<String> twoIsOpenClick) {
        this.twoIsOpenClick = twoIsOpenClick;
    }
}
