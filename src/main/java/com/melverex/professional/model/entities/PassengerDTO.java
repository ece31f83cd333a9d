/*
 * Holds five text values about one passenger in a serializable value object. It is filled either
 * all at once through the five-argument constructor or field by field through setters after the
 * no-argument constructor. Ticket keeps one of these by reference, so it is serialized inside a
 * serialized Ticket. No method checks or converts a value: each getter returns exactly what was
 * last stored, and toString prints all five.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class PassengerDTO implements Serializable {

    private String passenger_name;
    private String passenger_id_type_code;
    private String passenger_id_type_name;
    private String passenger_id_no;
    /**
     * Kept as a String rather than a number, so callers must parse it before doing arithmetic; a
     * value such as "3" is stored and returned unchanged.
     */
    private String total_times;

    /**
     * Leaves every field null until a setter runs.
     */
    public PassengerDTO() {
    }

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps values; the order here matches the field declarations.
     */
    public PassengerDTO(String passenger_name, String passenger_id_type_code, String passenger_id_type_name, String passenger_id_no, String total_times) {
        this.passenger_name = passenger_name;
        this.passenger_id_type_code = passenger_id_type_code;
        this.passenger_id_type_name = passenger_id_type_name;
        this.passenger_id_no = passenger_id_no;
        this.total_times = total_times;
    }

    public String getPassenger_id_no() {
        return passenger_id_no;
    }

    public String getPassenger_id_type_code() {
        return passenger_id_type_code;
    }

    public String getPassenger_id_type_name() {
        return passenger_id_type_name;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public String getTotal_times() {
        return total_times;
    }

    public void setPassenger_id_no(String passenger_id_no) {
        this.passenger_id_no = passenger_id_no;
    }

    public void setPassenger_id_type_code(String passenger_id_type_code) {
        this.passenger_id_type_code = passenger_id_type_code;
    }

    public void setPassenger_id_type_name(String passenger_id_type_name) {
        this.passenger_id_type_name = passenger_id_type_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public void setTotal_times(String total_times) {
        this.total_times = total_times;
    }

    @Override
    public String toString() {
        return "PassengerDTO{" +
                "passenger_name='" + passenger_name + '\'' +
                ", passenger_id_type_code='" + passenger_id_type_code + '\'' +
                ", passenger_id_type_name='" + passenger_id_type_name + '\'' +
                ", passenger_id_no='" + passenger_id_no + '\'' +
                ", total_times='" + total_times + '\'' +
                '}';
    }
}
