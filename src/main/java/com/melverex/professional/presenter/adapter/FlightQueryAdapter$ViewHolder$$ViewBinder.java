/*
 * Fills and clears the seven TextView fields of FlightQueryAdapter.ViewHolder by view id, the
 * lookup that ButterKnife.bind in the holder's constructor relies on.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class FlightQueryAdapter$ViewHolder$$ViewBinder<T extends FlightQueryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder. For each field it finds the required view in source by id and casts it
   * to the field's type, so a layout missing any of these ids fails here, when the holder is
   * created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field only for the error message raised when the view is missing
    // or of the wrong type.
    view = finder.findRequiredView(source, R.id.item_flight_query_start_time, "field 'itemFlightQueryStartTime'");
    target.itemFlightQueryStartTime = finder.castView(view, R.id.item_flight_query_start_time, "field 'itemFlightQueryStartTime'");
    view = finder.findRequiredView(source, R.id.item_flight_query_start_station, "field 'itemFlightQueryStartStation'");
    target.itemFlightQueryStartStation = finder.castView(view, R.id.item_flight_query_start_station, "field 'itemFlightQueryStartStation'");
    view = finder.findRequiredView(source, R.id.item_flight_query_end_time, "field 'itemFlightQueryEndTime'");
    target.itemFlightQueryEndTime = finder.castView(view, R.id.item_flight_query_end_time, "field 'itemFlightQueryEndTime'");
    view = finder.findRequiredView(source, R.id.item_flight_query_end_station, "field 'itemFlightQueryEndStation'");
    target.itemFlightQueryEndStation = finder.castView(view, R.id.item_flight_query_end_station, "field 'itemFlightQueryEndStation'");
    view = finder.findRequiredView(source, R.id.item_flight_query_flight_no, "field 'itemFlightQueryFlightNo'");
    target.itemFlightQueryFlightNo = finder.castView(view, R.id.item_flight_query_flight_no, "field 'itemFlightQueryFlightNo'");
    view = finder.findRequiredView(source, R.id.item_flight_query_plane_model, "field 'itemFlightQueryPlaneModel'");
    target.itemFlightQueryPlaneModel = finder.castView(view, R.id.item_flight_query_plane_model, "field 'itemFlightQueryPlaneModel'");
    view = finder.findRequiredView(source, R.id.item_flight_query_price, "field 'itemFlightQueryPrice'");
    target.itemFlightQueryPrice = finder.castView(view, R.id.item_flight_query_price, "field 'itemFlightQueryPrice'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the item layout alive; the fields
   * must not be read again until the next bind.
   */
  @Override public void unbind(T target) {
    target.itemFlightQueryStartTime = null;
    target.itemFlightQueryStartStation = null;
    target.itemFlightQueryEndTime = null;
    target.itemFlightQueryEndStation = null;
    target.itemFlightQueryFlightNo = null;
    target.itemFlightQueryPlaneModel = null;
    target.itemFlightQueryPrice = null;
  }
}
