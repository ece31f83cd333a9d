/*
 * Carries one FlightOrderList as an event payload. The constructor and setter store the given
 * reference unchanged, and getFlightOrderList returns that same reference, null included.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.FlightOrderList;

public class FlightOrderListEvent {
    private FlightOrderList flightOrderList;

    public FlightOrderListEvent(FlightOrderList flightOrderList) {
        this.flightOrderList = flightOrderList;
    }

    public FlightOrderList getFlightOrderList() {
        return flightOrderList;
    }

    public void setFlightOrderList(FlightOrderList flightOrderList) {
        this.flightOrderList = flightOrderList;
    }
}
