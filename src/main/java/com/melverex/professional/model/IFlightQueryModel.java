/*
 * Declares the single flight search call, taking departure and arrival airports, a takeoff date
 * and an int date flag.
 */
package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;
import com.melverex.professional.greendao.Airport;

public interface IFlightQueryModel extends BaseModel {
    void query(Airport depAirport, Airport arrAirport, String takeoffDate, int dateFlag);
}
