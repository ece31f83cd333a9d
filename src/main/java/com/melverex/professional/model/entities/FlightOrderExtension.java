package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 机票订单的航班信息
 */
public class FlightOrderExtension implements Serializable {
    private String airlineName;
    private String flightNumber;

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }
}
