/*
 * Builds the form for returning one ticket. It copies seat, coach, train, date and passenger
 * details from the Ticket captured at construction and adds an empty _json_att field. The nested
 * train and passenger objects are read each time getParams runs.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.model.entities.Ticket;

import java.util.Map;
import java.util.TreeMap;

class OrderModel$43 extends CookieStringRequest {
              OrderModel$43(OrderModel orderModel, String s, Response.Listener listener, Response.ErrorListener errorListener, Ticket ticket1) {
                super(s, listener, errorListener);
                this.orderModel = orderModel;
                ticket = ticket1;
            }
    @Override
            protected Map<String, String> getParams() {
                // TreeMap keeps the keys sorted, so the put order below does not set the field
                // order.
                Map<String, String> params = new TreeMap();
                params.put("sequence_no", b(ticket.getSequence_no()));
                params.put("batch_no", b(ticket.getBatch_no()));
                params.put("coach_no", b(ticket.getCoach_no()));
                params.put("seat_no", b(ticket.getSeat_no()));
                params.put("start_train_date_page", b(ticket.getStart_train_date_page()));
                // Precondition: the Ticket must carry a StationTrainDTO and a PassengerDTO, since
                // these lines call into both.
                params.put("train_code", b(ticket.getStationTrainDTO().getStation_train_code()));
                params.put("coach_name", b(ticket.getCoach_name()));
                params.put("seat_name", b(ticket.getSeat_name()));
                params.put("seat_type_name", b(ticket.getSeat_type_name()));
                params.put("train_date", b(ticket.getTrain_date()));
                params.put("from_station_name", b(ticket.getStationTrainDTO().getFrom_station_name()));
                params.put("to_station_name", b(ticket.getStationTrainDTO().getTo_station_name()));
                params.put("start_time", b(ticket.getStationTrainDTO().getStart_time()));
                params.put("passenger_name", b(ticket.getPassengerDTO().getPassenger_name()));
                params.put("_json_att", "");

                return params;
            }
        final OrderModel orderModel;
        /**
         * Final and set in the constructor, so the form always describes the ticket given when the
         * request was created.
         */
        final Ticket ticket;
    }
