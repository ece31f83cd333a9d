/*
 * Carries the flights found by a flight query plus an int type. FlightQueryModel copies type from
 * its own query argument and posts a null list when the query fails.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.Flight;

import java.util.List;

public class FlightQueryEvent {

    private int type = 0;
    private List<Flight> list;

    public FlightQueryEvent(List<Flight> list, int type) {
        this.list = list;
        this.type = type;
    }

    public List<Flight> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(List<Flight> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
