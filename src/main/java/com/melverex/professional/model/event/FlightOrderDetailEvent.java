/*
 * Carries a single FlightOrder as an event payload. It has the same field and accessors as
 * AddFlightOrderEvent but is a separate class.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.FlightOrder;

public class FlightOrderDetailEvent {
    private FlightOrder flightOrder;

    public FlightOrderDetailEvent(FlightOrder flightOrder) {
        this.flightOrder = flightOrder;
    }

    public FlightOrder getFlightOrder() {
        return flightOrder;
    }

    public void setFlightOrder(FlightOrder flightOrder) {
        this.flightOrder = flightOrder;
    }
}
