/*
 * Fills the nine text-view fields of a passenger ticket row's holder and clears them again. bind
 * finds each view by resource id inside the source, casts it and stores it in the matching field.
 * unbind resets the same nine fields to null, leaving a holder whose getters return null until it
 * is bound again.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class FlightOrderDetailAdapter$ViewHolder$$ViewBinder<T extends FlightOrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is a required one: if any of the nine ids is absent from the row layout,
        // binding fails on that view, and the quoted field description identifies it.
        view = finder.findRequiredView(source, R.id.item_flight_order_detail_start_time, "field 'itemFlightOrderDetailStartTime'");
        target.itemFlightOrderDetailStartTime = finder.castView(view, R.id.item_flight_order_detail_start_time, "field 'itemFlightOrderDetailStartTime'");
        view = finder.findRequiredView(source, R.id.item_flight_order_detail_stations, "field 'itemFlightOrderDetailStations'");
        target.itemFlightOrderDetailStations = finder.castView(view, R.id.item_flight_order_detail_stations, "field 'itemFlightOrderDetailStations'");
        view = finder.findRequiredView(source, R.id.item_flight_order_detail_flight_no, "field 'itemFlightOrderDetailFlightNo'");
        target.itemFlightOrderDetailFlightNo = finder.castView(view, R.id.item_flight_order_detail_flight_no, "field 'itemFlightOrderDetailFlightNo'");
        view = finder.findRequiredView(source, R.id.item_flight_order_detail_seat_class, "field 'itemFlightOrderDetailSeatClass'");
        target.itemFlightOrderDetailSeatClass = finder.castView(view, R.id.item_flight_order_detail_seat_class, "field 'itemFlightOrderDetailSeatClass'");
        view = finder.findRequiredView(source, R.id.item_flight_order_detail_passenger_name, "field 'itemFlightOrderDetailPassengerName'");
        target.itemFlightOrderDetailPassengerName = finder.castView(view, R.id.item_flight_order_detail_passenger_name, "field 'itemFlightOrderDetailPassengerName'");
        // The quoted description only labels failures; the id passed alongside it is what actually
        // selects the view.
        view = finder.findRequiredView(source, R.id.item_flight_order_detail_passenger_id_type_name, "field 'itemFlightOrderDetailPassengerIdTypeName'");
        target.itemFlightOrderDetailPassengerIdTypeName = finder.castView(view, R.id.item_flight_order_detail_passenger_id_type_name, "field 'itemFlightOrderDetailPassengerIdTypeName'");
        view = finder.findRequiredView(source, R.id.item_flight_order_detail_ticket_type_name, "field 'itemFlightOrderDetailTicketTypeName'");
        target.itemFlightOrderDetailTicketTypeName = finder.castView(view, R.id.item_flight_order_detail_ticket_type_name, "field 'itemFlightOrderDetailTicketTypeName'");
        view = finder.findRequiredView(source, R.id.item_flight_order_detail_price, "field 'itemFlightOrderDetailPrice'");
        target.itemFlightOrderDetailPrice = finder.castView(view, R.id.item_flight_order_detail_price, "field 'itemFlightOrderDetailPrice'");
        view = finder.findRequiredView(source, R.id.item_flight_order_detail_status, "field 'itemFlightOrderDetailStatus'");
        // Once this last field is set, all nine fields read by the detail adapter's binding method
        // are non-null.
        target.itemFlightOrderDetailStatus = finder.castView(view, R.id.item_flight_order_detail_status, "field 'itemFlightOrderDetailStatus'");
    }

    @Override
    public void unbind(T target) {
        // The nine fields are cleared in the same order bind set them; none is skipped, so no view
        // stays referenced after unbinding.
        target.itemFlightOrderDetailStartTime = null;
        target.itemFlightOrderDetailStations = null;
        target.itemFlightOrderDetailFlightNo = null;
        target.itemFlightOrderDetailSeatClass = null;
        target.itemFlightOrderDetailPassengerName = null;
        target.itemFlightOrderDetailPassengerIdTypeName = null;
        target.itemFlightOrderDetailTicketTypeName = null;
        target.itemFlightOrderDetailPrice = null;
        target.itemFlightOrderDetailStatus = null;
    }
}
