/*
 * Wires the four text views of a hot flight row (date, start place, end place and price) into the
 * matching holder fields, and releases them. bind looks up each id as a required view and casts it
 * to its field type. A missing id fails with the quoted field description. unbind sets all four
 * fields to null so the holder drops the row's views.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class SpecialFlightAdapter$ViewHolder$$ViewBinder<T extends SpecialFlightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_hot_flight_time, "field 'itemHotFlightTime'");
    target.itemHotFlightTime = finder.castView(view, R.id.item_hot_flight_time, "field 'itemHotFlightTime'");
    view = finder.findRequiredView(source, R.id.item_hot_flight_start_airport, "field 'itemHotFlightStartAirport'");
    target.itemHotFlightStartAirport = finder.castView(view, R.id.item_hot_flight_start_airport, "field 'itemHotFlightStartAirport'");
    view = finder.findRequiredView(source, R.id.item_hot_flight_end_airport, "field 'itemHotFlightEndAirport'");
    target.itemHotFlightEndAirport = finder.castView(view, R.id.item_hot_flight_end_airport, "field 'itemHotFlightEndAirport'");
    view = finder.findRequiredView(source, R.id.item_hot_flight_price, "field 'itemHotFlightPrice'");
    target.itemHotFlightPrice = finder.castView(view, R.id.item_hot_flight_price, "field 'itemHotFlightPrice'");
  }

  @Override public void unbind(T target) {
    target.itemHotFlightTime = null;
    target.itemHotFlightStartAirport = null;
    target.itemHotFlightEndAirport = null;
    target.itemHotFlightPrice = null;
  }
}
