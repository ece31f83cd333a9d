/*
 * Carries one FlightOrder as an event payload. The constructor and setter store the reference as
 * given, and the getter returns it.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.FlightOrder;

public class AddFlightOrderEvent {
    private FlightOrder flightOrder;

    public AddFlightOrderEvent(FlightOrder flightOrder) {
        this.flightOrder = flightOrder;
    }

    public FlightOrder getFlightOrder() {
        return flightOrder;
    }

    public void setFlightOrder(FlightOrder flightOrder) {
        this.flightOrder = flightOrder;
    }
}
