/*
 * Carries a list of FlightHotFlight entries as an event payload. The constructor and setter keep
 * the list reference as given, without copying it.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.FlightHotFlight;

import java.util.List;

public class GetFlightHotFlightEvent {
    private List<FlightHotFlight> data;

    public GetFlightHotFlightEvent(List<FlightHotFlight> data) {
        this.data = data;
    }

    public List<FlightHotFlight> getData() {
        return data;
    }

    public void setData(List<FlightHotFlight> data) {
        this.data = data;
    }
}
