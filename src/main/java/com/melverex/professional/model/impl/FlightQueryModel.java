/*
 * Runs a flight search over HTTP and reports the outcome on the app's event bus instead of
 * returning it. query builds a GET URL from both airports' city codes and the date, queues a
 * Volley StringRequest and returns at once. The callback parses the reply with fastjson and posts
 * a FlightQueryEvent tagged with the caller's type. That event holds the flight list on success
 * and null on failure.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.model.IFlightQueryModel;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.model.entities.FlightList;
import com.melverex.professional.model.event.FlightQueryEvent;
import com.melverex.professional.model.response.FlightQueryResponse;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NewLyRequestManager;
import com.melverex.professional.utils.NewUrlParamUtils;

import java.util.List;

public class FlightQueryModel implements IFlightQueryModel {
    /**
     * Both airport params use getCitycode. type is final so the anonymous callbacks can capture it
     * and copy it into every event they post.
     */
    @Override
    public void query(Airport orgAirport, Airport dstAirport, String date, final int type) {
        NewUrlParamUtils urlParamUtils = NewUrlParamUtils.create();
        urlParamUtils.addParam("orgAirportCode", orgAirport.getCitycode());
        urlParamUtils.addParam("dstAirportCode", dstAirport.getCitycode());
        urlParamUtils.addParam("date", date);
        urlParamUtils.sign(null);
        String api = "http://api.flight.booking.example/index.php?r=flightquery/flight_query&" + urlParamUtils.buildQueryString();
        StringRequest stringRequest = new StringRequest(api, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // A null body posts nothing, so a subscriber waiting on this query gets no event
                // in that case.
                if (s != null) {
                    try {
                        FlightQueryResponse response = JSON.parseObject(s, new TypeReference<FlightQueryResponse>() {});
                        if (response != null) {
                            // Success needs code 200 and non-null data. Any other code, or 200
                            // with null data, goes to showResponseError and then to the null-list
                            // post below.
                            if (response.getCode() == 200) {
                                FlightList flightList = response.getData();
                                if (flightList != null) {
                                    List<Flight> flights = flightList.getList();
                                    BusProvider.getInstance().post(new FlightQueryEvent(flights, type));
                                    return;
                                }
                            }
                            CommonUtils.showResponseError(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        VolleyLog.e("Error: ", e.getMessage());
                    }
                    // Reached after a rejected response, a null parse result or a caught
                    // exception. A null list is the failure signal.
                    BusProvider.getInstance().post(new FlightQueryEvent(null, type));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors show a toast and post the same null-list event, so subscribers
                // see one failure shape for both paths.
                VolleyLog.e("Error: ", error.getMessage());
                CommonUtils.showBlankToast();
                BusProvider.getInstance().post(new FlightQueryEvent(null, type));
            }
        });
        // Queues the request and returns immediately; results arrive only through the callbacks
        // above.
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

}
