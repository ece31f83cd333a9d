/*
 * Builds the form for editing a passenger from two Passenger objects: the edited values and the
 * stored values from before the edit. The constructor keeps references to both, and getParams
 * reads them only when the parameters are requested, so changes made to either object before then
 * are what gets sent. Results go to the listener pair PassengerModel supplies.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;

import java.util.Map;
import java.util.TreeMap;

class EditPassengerRequest extends CookieStringRequest {

    final PassengerModel model;
    final Passenger passenger;
    /**
     * The state before editing, taken from PublicData by PassengerModel; it supplies every field
     * except the new name and ID values.
     */
    final Passenger oldPassenger;

    EditPassengerRequest(
            PassengerModel model,
            String url,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener,
            Passenger passenger,
            Passenger oldPassenger
    ) {
        super(url, listener, errorListener);
        this.model = model;
        this.passenger = passenger;
        this.oldPassenger = oldPassenger;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new TreeMap<>();
        // Name, ID type and ID number are sent twice, the new value from passenger and the old one
        // from oldPassenger under an old_ key.
        map.put("passenger_name", b(passenger.getPassenger_name()));
        map.put("old_passenger_name", b(oldPassenger.getPassenger_name()));
        // Sex, country, contact details and passenger type all come from oldPassenger, so changes
        // to those fields in the passenger argument are not sent.
        map.put("sex_code", b(oldPassenger.getSex_code()));
        map.put("_birthDate", "");
        map.put("country_code", b(oldPassenger.getCountry_code()));
        map.put("passenger_id_type_code", b(passenger.getPassenger_id_type_code()));
        map.put("old_passenger_id_type_code", b(oldPassenger.getPassenger_id_type_code()));
        map.put("passenger_id_no", b(passenger.getPassenger_id_no()));
        map.put("old_passenger_id_no", b(oldPassenger.getPassenger_id_no()));
        map.put("mobile_no", b(oldPassenger.getMobile_no()));
        map.put("phone_no", b(oldPassenger.getPhone_no()));
        map.put("email", b(oldPassenger.getEmail()));
        map.put("address", b(oldPassenger.getAddress()));
        map.put("postalcode", b(oldPassenger.getPostalcode()));
        map.put("passenger_type", b(oldPassenger.getPassenger_type()));
        // The student fields repeat the add request's fixed values; only the enrolment year
        // varies, read from PublicData when the parameters are built.
        map.put("studentInfoDTO.province_code", "11");          // 省份
        map.put("studentInfoDTO.school_code", "");
        map.put("studentInfoDTO.school_name", "简码/汉字");
        map.put("studentInfoDTO.department", "");               // 院系
        map.put("studentInfoDTO.school_class", "");             // 班级
        map.put("studentInfoDTO.student_no", "");               // 学号
        map.put("studentInfoDTO.school_system", "1");
        map.put("studentInfoDTO.enter_year", PublicData.getInstance().getYear() + "");  // 入学年份
        map.put("studentInfoDTO.preference_card_no", "");
        map.put("studentInfoDTO.preference_from_station_name", "");
        map.put("studentInfoDTO.preference_from_station_code", "");
        map.put("studentInfoDTO.preference_to_station_name", "");
        map.put("studentInfoDTO.preference_to_station_code", "");
        return map;
    }
}
