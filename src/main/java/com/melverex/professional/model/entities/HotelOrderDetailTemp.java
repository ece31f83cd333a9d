/*
 * Holds a single FlightOrder read under the JSON key order, which is the Java property name
 * because no annotation renames it.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class HotelOrderDetailTemp implements Serializable {
    private FlightOrder order;

    public FlightOrder getOrder() {
        return order;
    }

    public void setOrder(FlightOrder order) {
        this.order = order;
    }
}
