/*
 * Passenger contract for a model; only editPassenger names its passenger, while deletePassenger
 * and addPassenger take no arguments.
 */
package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;
import com.melverex.professional.model.entities.Passenger;

public interface IPassengerModel extends BaseModel {
    void getPassengers();

    void deletePassenger();

    void addPassenger();

    void editPassenger(Passenger passenger);
}
