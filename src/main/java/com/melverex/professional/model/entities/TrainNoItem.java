/*
 * Holds one entry of station-level train data as raw strings plus an enabled flag. An object is
 * built either empty, through the no-argument constructor and then filled by the snake_case
 * setters, or all at once through the eleven-argument constructor. Accessor names follow the
 * snake_case keys in the field comments, while the fields are camelCase. No value is parsed,
 * converted or validated.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class TrainNoItem implements Serializable {

    private String            arriveTime;        // arrive_time
    private String            endStationName;    // end_station_name
    private boolean           enabled;
    private String            serviceType;       // service_type
    private String            startStationName;  // start_station_name
    private String            startTime;         // start_time
    private String            stationName;      // station_name
    private String            stationNo;         // station_no
    private String            stationTrainCode; // station_train_code
    private String            stopoverTime;      // stopover_time
    private String            trainClassName;   // train_class_name

    /**
     * Every string stays null and enabled stays false, so code using this constructor must fill
     * the object through setters.
     */
    public TrainNoItem() {
    }

    /**
     * Parameters follow a different order from the field declarations: they start with
     * start_station_name and arrive_time and end with station_no and isEnabled. Positional callers
     * must follow this list, since a swap of two strings compiles without error.
     */
    public TrainNoItem(String start_station_name, String arrive_time, String station_train_code, String station_name, String train_class_name, String service_type, String start_time, String stopover_time, String end_station_name, String station_no, boolean isEnabled) {
        this.startStationName = start_station_name;
        this.arriveTime = arrive_time;
        this.stationTrainCode = station_train_code;
        this.stationName = station_name;
        this.trainClassName = train_class_name;
        this.serviceType = service_type;
        this.startTime = start_time;
        this.stopoverTime = stopover_time;
        this.endStationName = end_station_name;
        this.stationNo = station_no;
        this.enabled = isEnabled;
    }

    public String getArrive_time() {
        return arriveTime;
    }

    public String getEnd_station_name() {
        return endStationName;
    }

    public String getService_type() {
        return serviceType;
    }

    public String getStart_station_name() {
        return startStationName;
    }

    public String getStart_time() {
        return startTime;
    }

    public String getStation_name() {
        return stationName;
    }

    public String getStation_no() {
        return stationNo;
    }

    public String getStation_train_code() {
        return stationTrainCode;
    }

    public String getStopover_time() {
        return stopoverTime;
    }

    public String getTrain_class_name() {
        return trainClassName;
    }

    /**
     * This reads enabled, the field written by the constructor's last argument and by
     * setIsEnabled; it is false unless one of them set true.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setArrive_time(String arrive_time) {
        this.arriveTime = arrive_time;
    }

    public void setEnd_station_name(String end_station_name) {
        this.endStationName = end_station_name;
    }

    /**
     * The name setIsEnabled differs from the reader isEnabled, but both work on the same enabled
     * field.
     */
    public void setIsEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public void setService_type(String service_type) {
        this.serviceType = service_type;
    }

    public void setStart_station_name(String start_station_name) {
        this.startStationName = start_station_name;
    }

    public void setStart_time(String start_time) {
        this.startTime = start_time;
    }

    public void setStation_name(String station_name) {
        this.stationName = station_name;
    }

    public void setStation_no(String station_no) {
        this.stationNo = station_no;
    }

    public void setStation_train_code(String station_train_code) {
        this.stationTrainCode = station_train_code;
    }

    public void setStopover_time(String stopover_time) {
        this.stopoverTime = stopover_time;
    }

    public void setTrain_class_name(String train_class_name) {
        this.trainClassName = train_class_name;
    }

    /**
     * Fields print in constructor parameter order, with enabled labelled isEnabled and unquoted,
     * and unset strings shown as null.
     */
    @Override
    public String toString() {
        return "TrainNoItem{" +
                "start_station_name='" + startStationName + '\'' +
                ", arrive_time='" + arriveTime + '\'' +
                ", station_train_code='" + stationTrainCode + '\'' +
                ", station_name='" + stationName + '\'' +
                ", train_class_name='" + trainClassName + '\'' +
                ", service_type='" + serviceType + '\'' +
                ", start_time='" + startTime + '\'' +
                ", stopover_time='" + stopoverTime + '\'' +
                ", end_station_name='" + endStationName + '\'' +
                ", station_no='" + stationNo + '\'' +
                ", isEnabled=" + enabled +
                '}';
    }
}
