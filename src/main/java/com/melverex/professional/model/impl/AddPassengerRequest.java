/*
 * Builds the form parameters for adding the passenger passed in, as a cookie-carrying string
 * request that reports to the listener pair PassengerModel supplies. getParams reads the stored
 * Passenger at the moment it is called, so changes made to that object after construction are
 * sent. Most contact and student fields are fixed or empty, and the enrolment year comes from
 * PublicData.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;

import java.util.Map;
import java.util.TreeMap;

class AddPassengerRequest extends CookieStringRequest {

    final PassengerModel model;
    final Passenger passenger;

    AddPassengerRequest(PassengerModel model, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                        Passenger passenger) {
        super(url, listener, errorListener);
        this.model = model;
        this.passenger = passenger;
    }

    @Override
    protected Map<String, String> getParams() {
        // A TreeMap iterates in key order, so the parameters come out sorted by name rather than
        // in insertion order.
        Map<String, String> map = new TreeMap<>();
        map.put("passenger_name", b(passenger.getPassenger_name()));
        map.put("sex_code", b(passenger.getSex_code()));
        // Birth date and the contact fields below are always sent empty; of the passenger's own
        // data only name, sex, country, ID type, ID number and passenger type are used.
        map.put("_birthDate", "");
        map.put("country_code", b(passenger.getCountry_code()));
        map.put("passenger_id_type_code", b(passenger.getPassenger_id_type_code()));
        map.put("passenger_id_no", passenger.getPassenger_id_no());
        map.put("mobile_no", "");
        map.put("phone_no", "");
        map.put("email", "");
        map.put("address", "");
        map.put("postalcode", "");
        map.put("passenger_type", b(passenger.getPassenger_type()));
        map.put("studentInfoDTO.province_code", "11");          // 省份
        map.put("studentInfoDTO.school_code", "");
        map.put("studentInfoDTO.school_name", b("简码/汉字"));
        map.put("studentInfoDTO.department", "");               // 院系
        map.put("studentInfoDTO.school_class", "");             // 班级
        map.put("studentInfoDTO.student_no", "");               // 学号
        map.put("studentInfoDTO.school_system", "1");
        // Appending an empty string turns the value from getYear into its text form.
        map.put("studentInfoDTO.enter_year", PublicData.getInstance().getYear() + "");  // 入学年份
        map.put("studentInfoDTO.preference_card_no", "");
        map.put("studentInfoDTO.preference_from_station_name", "");
        map.put("studentInfoDTO.preference_from_station_code", "");
        map.put("studentInfoDTO.preference_to_station_name", "");
        map.put("studentInfoDTO.preference_to_station_code", "");
        return map;
    }
}
