package com.melverex.professional.model.entities;

import com.melverex.professional.greendao.Airport;

import java.io.Serializable;

/**
 * 机票查询记录：出发和到达机场
 */
public class FlightQueryRecord extends QueryRecord implements Serializable {
	private Airport startAirport;
	private Airport endAirport;

	public FlightQueryRecord() {
	}

	public FlightQueryRecord(Airport startAirport, Airport endAirport) {
		this.startAirport = startAirport;
		this.endAirport = endAirport;
	}

	public Airport getEndAirport() {
		return endAirport;
	}

	public Airport getStartAirport() {
		return startAirport;
	}

	public void setEndAirport(Airport endAirport) {
		this.endAirport = endAirport;
	}

	public void setStartAirport(Airport startAirport) {
		this.startAirport = startAirport;
	}
}
