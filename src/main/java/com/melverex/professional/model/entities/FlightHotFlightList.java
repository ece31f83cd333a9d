/*
 * Wraps a single list of FlightHotFlight entries; the getter returns the stored list itself, or
 * null if never set.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class FlightHotFlightList implements Serializable {

    private List<FlightHotFlight> list;

    public List<FlightHotFlight> getList() {
        return list;
    }

    public void setList(List<FlightHotFlight> list) {
        this.list = list;
    }
}
