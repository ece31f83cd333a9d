/*
 * Plain serializable bean for one seat class offer of a flight, holding its price, taxes, discount
 * and a policy id. It has no JSON annotations, so fastjson binds its properties by name;
 * Flight.getCabin builds these objects from each value of its cabin JSON object.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class Cabin implements Serializable {

    /**
     * All money values are floats, so a sum of price and taxes can carry binary rounding errors.
     */
    private float airportTax;
    private float discount;
    private float fuelTax;
    private float parPrice;
    private String policyId;
    private float price;
    /**
     * seatClass and seatClassname are separate strings; nothing here ties one to the other.
     */
    private String seatClass;
    private String seatClassname;

    public float getAirportTax() {
        return airportTax;
    }

    public float getDiscount() {
        return discount;
    }

    public float getFuelTax() {
        return fuelTax;
    }

    public float getParPrice() {
        return parPrice;
    }

    public String getPolicyId() {
        return policyId;
    }

    public float getPrice() {
        return price;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public String getSeatClassname() {
        return seatClassname;
    }

    public void setAirportTax(float airportTax) {
        this.airportTax = airportTax;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setFuelTax(float fuelTax) {
        this.fuelTax = fuelTax;
    }

    public void setParPrice(float parPrice) {
        this.parPrice = parPrice;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public void setSeatClassname(String seatClassname) {
        this.seatClassname = seatClassname;
    }
}
