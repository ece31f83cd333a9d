/*
 * Carries one FlightOrderLogList as an event payload. Nothing is validated or copied: the
 * constructor and setter keep the reference they receive, and the getter hands it back unchanged.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.FlightOrderLogList;

public class FlightOrderLogEvent {
    private FlightOrderLogList flightOrderLogList;

    public FlightOrderLogEvent(FlightOrderLogList flightOrderLogList) {
        this.flightOrderLogList = flightOrderLogList;
    }

    public FlightOrderLogList getFlightOrderLogList() {
        return flightOrderLogList;
    }

    public void setFlightOrderLogList(FlightOrderLogList flightOrderLogList) {
        this.flightOrderLogList = flightOrderLogList;
    }
}
