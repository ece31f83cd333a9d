/*
 * Carries a list of FlightInsurance entries as an event payload. The list reference itself is
 * kept, so later changes to that list show through getList.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.FlightInsurance;

import java.util.List;

public class FlightInsuranceEvent {

    private List<FlightInsurance> list;

    public FlightInsuranceEvent(List<FlightInsurance> list) {
        this.list = list;
    }

    public List<FlightInsurance> getList() {
        return list;
    }

    public void setList(List<FlightInsurance> list) {
        this.list = list;
    }
}
