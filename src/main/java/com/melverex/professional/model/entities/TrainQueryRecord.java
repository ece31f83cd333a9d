/*
 * Stores a start and an end TrainStation as a QueryRecord subclass. The two-argument constructor
 * sets both stations, and the no-arg constructor leaves both null.
 */
package com.melverex.professional.model.entities;

import com.melverex.professional.greendao.TrainStation;

import java.io.Serializable;

public class TrainQueryRecord extends QueryRecord implements Serializable {
	/**
	 * Java serialization of this object also writes both stations, so it succeeds only if
	 * TrainStation is itself Serializable.
	 */
	private TrainStation startStation;
	private TrainStation endStation;

	public TrainQueryRecord() {
	}

	public TrainQueryRecord(TrainStation startStation, TrainStation endStation) {
		this.startStation = startStation;
		this.endStation = endStation;
	}

	public TrainStation getEndStation() {
		return endStation;
	}

	public TrainStation getStartStation() {
		return startStation;
	}

	public void setEndStation(TrainStation endStation) {
		this.endStation = endStation;
	}

	public void setStartStation(TrainStation startStation) {
		this.startStation = startStation;
	}
}
