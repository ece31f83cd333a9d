/*
 * Holds eight text values describing a train between two stations in a serializable bean, and
 * Ticket holds one by reference. With no declared constructor, every field starts null and is
 * filled only through setters, and each getter returns its field unchanged. Station names and
 * telecodes sit in separate fields with nothing linking them, so changing one does not update the
 * other.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class StationTrainDTO implements Serializable {

    private String station_train_code;
    private String from_station_telecode;
    private String from_station_name;
    /**
     * Times are plain text, so ordering start_time against arrive_time needs parsing by the
     * caller; no method here compares them.
     */
    private String start_time;
    private String to_station_telecode;
    private String to_station_name;
    private String arrive_time;
    /**
     * Kept as a String, so summing or comparing needs a parse first; as text, "12" sorts before
     * "9".
     */
    private String distance;

    public String getArrive_time() {
        return arrive_time;
    }

    public String getDistance() {
        return distance;
    }

    public String getFrom_station_name() {
        return from_station_name;
    }

    public String getFrom_station_telecode() {
        return from_station_telecode;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStation_train_code() {
        return station_train_code;
    }

    public String getTo_station_name() {
        return to_station_name;
    }

    public String getTo_station_telecode() {
        return to_station_telecode;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFrom_station_name(String from_station_name) {
        this.from_station_name = from_station_name;
    }

    public void setFrom_station_telecode(String from_station_telecode) {
        this.from_station_telecode = from_station_telecode;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStation_train_code(String station_train_code) {
        this.station_train_code = station_train_code;
    }

    public void setTo_station_name(String to_station_name) {
        this.to_station_name = to_station_name;
    }

    public void setTo_station_telecode(String to_station_telecode) {
        this.to_station_telecode = to_station_telecode;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, with each value in quotes.
        return "StationTrainDTO{" +
                "station_train_code='" + station_train_code + '\'' +
                ", from_station_telecode='" + from_station_telecode + '\'' +
                ", from_station_name='" + from_station_name + '\'' +
                ", start_time='" + start_time + '\'' +
                ", to_station_telecode='" + to_station_telecode + '\'' +
                ", to_station_name='" + to_station_name + '\'' +
                ", arrive_time='" + arrive_time + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
