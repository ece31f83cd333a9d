/*
 * Attaches each view field of FlightDetailActivity to the view with the matching layout id, and
 * clears those fields again on unbind. bind looks up the twelve ids one after another in the
 * source and assigns the results straight to the target's fields, so those fields cannot be
 * private. unbind sets the same twelve fields back to null.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class FlightDetailActivity$$ViewBinder<T extends com.melverex.professional.view.impl.FlightDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source and castView converts the view to
   * the field's declared type. The quoted field name is the text used when the view is absent or
   * has the wrong type. The lookups do not depend on each other, so their order does not matter,
   * and the single local view is reused for each one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.flight_detail_start_station, "field 'flightDetailStartStation'");
    target.flightDetailStartStation = finder.castView(view, R.id.flight_detail_start_station, "field 'flightDetailStartStation'");
    view = finder.findRequiredView(source, R.id.flight_detail_start_time, "field 'flightDetailStartTime'");
    target.flightDetailStartTime = finder.castView(view, R.id.flight_detail_start_time, "field 'flightDetailStartTime'");
    view = finder.findRequiredView(source, R.id.flight_detail_start_date, "field 'flightDetailStartDate'");
    target.flightDetailStartDate = finder.castView(view, R.id.flight_detail_start_date, "field 'flightDetailStartDate'");
    view = finder.findRequiredView(source, R.id.flight_detail_flight_no, "field 'flightDetailFlightNo'");
    target.flightDetailFlightNo = finder.castView(view, R.id.flight_detail_flight_no, "field 'flightDetailFlightNo'");
    view = finder.findRequiredView(source, R.id.flight_detail_cost_time, "field 'flightDetailCostTime'");
    target.flightDetailCostTime = finder.castView(view, R.id.flight_detail_cost_time, "field 'flightDetailCostTime'");
    view = finder.findRequiredView(source, R.id.flight_detail_end_station, "field 'flightDetailEndStation'");
    target.flightDetailEndStation = finder.castView(view, R.id.flight_detail_end_station, "field 'flightDetailEndStation'");
    view = finder.findRequiredView(source, R.id.flight_detail_end_time, "field 'flightDetailEndTime'");
    target.flightDetailEndTime = finder.castView(view, R.id.flight_detail_end_time, "field 'flightDetailEndTime'");
    view = finder.findRequiredView(source, R.id.flight_detail_end_date, "field 'flightDetailEndDate'");
    target.flightDetailEndDate = finder.castView(view, R.id.flight_detail_end_date, "field 'flightDetailEndDate'");
    // The seat list is the only field here whose type is RecyclerView; castView's result type
    // follows the field it is assigned to.
    view = finder.findRequiredView(source, R.id.flight_detail_seat_list, "field 'flightDetailSeatList'");
    target.flightDetailSeatList = finder.castView(view, R.id.flight_detail_seat_list, "field 'flightDetailSeatList'");
    // The field name is spelled as it is declared in the activity, and it has to match exactly for
    // the assignment to compile.
    view = finder.findRequiredView(source, R.id.flight_detail_start_airport_title_text, "field 'flightDetailStartAirpotTitleText'");
    target.flightDetailStartAirpotTitleText = finder.castView(view, R.id.flight_detail_start_airport_title_text, "field 'flightDetailStartAirpotTitleText'");
    view = finder.findRequiredView(source, R.id.flight_detail_end_airport_title_text, "field 'flightDetailEndAirportTitleText'");
    target.flightDetailEndAirportTitleText = finder.castView(view, R.id.flight_detail_end_airport_title_text, "field 'flightDetailEndAirportTitleText'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds references to the views. Any
   * later code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.flightDetailStartStation = null;
    target.flightDetailStartTime = null;
    target.flightDetailStartDate = null;
    target.flightDetailFlightNo = null;
    target.flightDetailCostTime = null;
    target.flightDetailEndStation = null;
    target.flightDetailEndTime = null;
    target.flightDetailEndDate = null;
    target.flightDetailSeatList = null;
    target.flightDetailStartAirpotTitleText = null;
    target.flightDetailEndAirportTitleText = null;
  }
}
