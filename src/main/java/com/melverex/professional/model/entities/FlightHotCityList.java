/*
 * Wraps a single list of FlightHotCity entries, stored and returned as set with no copying or
 * checks.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class FlightHotCityList implements Serializable{

    private List<FlightHotCity> list;

    public List<FlightHotCity> getList() {
        return list;
    }

    public void setList(List<FlightHotCity> list) {
        this.list = list;
    }
}
