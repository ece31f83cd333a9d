/*
 * Wraps a single list of FlightInsurance entries; the getter returns the stored list itself, or
 * null if never set.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class FlightInsuranceList implements Serializable {
    private List<FlightInsurance> list;

    public List<FlightInsurance> getList() {
        return list;
    }

    public void setList(List<FlightInsurance> list) {
        this.list = list;
    }

}
