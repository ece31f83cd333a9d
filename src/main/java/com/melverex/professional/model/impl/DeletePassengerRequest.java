/*
 * Builds the form for deleting a passenger: name, ID type and ID number from the stored Passenger,
 * plus an empty isUserSelf field. The values go into a TreeMap, so they iterate in key order.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.model.entities.Passenger;

import java.util.Map;
import java.util.TreeMap;

class DeletePassengerRequest extends CookieStringRequest {

    final PassengerModel model;
    final Passenger passenger;

    DeletePassengerRequest(PassengerModel model, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                           Passenger passenger) {
        super(url, listener, errorListener);
        this.model = model;
        this.passenger = passenger;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new TreeMap<>();
        // The passenger is read here, when the parameters are requested; PassengerModel never
        // builds this request with a null passenger.
        map.put("passenger_name", b(passenger.getPassenger_name()));
        map.put("passenger_id_type_code", passenger.getPassenger_id_type_code());
        map.put("passenger_id_no", passenger.getPassenger_id_no());
        map.put("isUserSelf", "");
        return map;
    }
}
