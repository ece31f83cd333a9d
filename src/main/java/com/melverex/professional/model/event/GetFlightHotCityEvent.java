/*
 * Carries a list of FlightHotCity entries as an event payload. The list is kept by reference, not
 * copied, and may be null.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.FlightHotCity;

import java.util.List;

public class GetFlightHotCityEvent {
    private List<FlightHotCity> data;

    public GetFlightHotCityEvent(List<FlightHotCity> data) {
        this.data = data;
    }

    public List<FlightHotCity> getData() {
        return data;
    }

    public void setData(List<FlightHotCity> data) {
        this.data = data;
    }
}
