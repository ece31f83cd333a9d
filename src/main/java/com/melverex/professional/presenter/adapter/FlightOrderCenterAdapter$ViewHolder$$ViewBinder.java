/*
 * Fills the five text-view fields of a flight order row's holder and clears them again. bind looks
 * up each view by resource id inside the source, casts it to the field's type and stores it;
 * unbind sets the same five fields back to null.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class FlightOrderCenterAdapter$ViewHolder$$ViewBinder<T extends FlightOrderCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id, and the quoted field description names the
        // culprit in that failure, so the row layout must contain all five ids.
        view = finder.findRequiredView(source, R.id.item_flight_order_no, "field 'itemFlightOrderNo'");
        target.itemFlightOrderNo = finder.castView(view, R.id.item_flight_order_no, "field 'itemFlightOrderNo'");
        view = finder.findRequiredView(source, R.id.item_flight_order_airport, "field 'itemFlightOrderAirport'");
        target.itemFlightOrderAirport = finder.castView(view, R.id.item_flight_order_airport, "field 'itemFlightOrderAirport'");
        view = finder.findRequiredView(source, R.id.item_flight_order_price, "field 'itemFlightOrderPrice'");
        target.itemFlightOrderPrice = finder.castView(view, R.id.item_flight_order_price, "field 'itemFlightOrderPrice'");
        view = finder.findRequiredView(source, R.id.item_flight_order_start_time, "field 'itemFlightOrderStartTime'");
        target.itemFlightOrderStartTime = finder.castView(view, R.id.item_flight_order_start_time, "field 'itemFlightOrderStartTime'");
        view = finder.findRequiredView(source, R.id.item_flight_order_status, "field 'itemFlightOrderStatus'");
        target.itemFlightOrderStatus = finder.castView(view, R.id.item_flight_order_status, "field 'itemFlightOrderStatus'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the holder's references to the row's views; reading a
        // getter afterwards yields null.
        target.itemFlightOrderNo = null;
        target.itemFlightOrderAirport = null;
        target.itemFlightOrderPrice = null;
        target.itemFlightOrderStartTime = null;
        target.itemFlightOrderStatus = null;
    }
}
