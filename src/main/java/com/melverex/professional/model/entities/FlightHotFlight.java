/*
 * Bean for one hot route entry with its departure and arrival cities, fly date, price and
 * discount. Its fields are capitalized, unlike the other beans, while every accessor is a plain
 * getter or setter with no checks or conversion.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class FlightHotFlight implements Serializable {

    private float Discount;
    /**
     * FlyDate stays an unparsed string exactly as received.
     */
    private String FlyDate;
    private String FromCityCode;
    private String FromCityName;
    /**
     * Price is a string while Discount is a float, so any arithmetic on the price needs parsing
     * first.
     */
    private String Price;
    private String ToCityCode;
    private String ToCityName;

    public float getDiscount() {
        return Discount;
    }

    public String getFlyDate() {
        return FlyDate;
    }

    public String getFromCityCode() {
        return FromCityCode;
    }

    public String getFromCityName() {
        return FromCityName;
    }

    public String getPrice() {
        return Price;
    }

    public String getToCityCode() {
        return ToCityCode;
    }

    public String getToCityName() {
        return ToCityName;
    }

    public void setDiscount(float discount) {
        Discount = discount;
    }

    public void setFlyDate(String flyDate) {
        FlyDate = flyDate;
    }

    public void setFromCityCode(String fromCityCode) {
        FromCityCode = fromCityCode;
    }

    public void setFromCityName(String fromCityName) {
        FromCityName = fromCityName;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setToCityCode(String toCityCode) {
        ToCityCode = toCityCode;
    }

    public void setToCityName(String toCityName) {
        ToCityName = toCityName;
    }
}
