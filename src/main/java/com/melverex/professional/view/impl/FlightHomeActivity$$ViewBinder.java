/*
 * Attaches each view field of FlightHomeActivity to the view with the matching layout id, and
 * nulls those fields on unbind. bind looks up the twelve ids in turn and assigns the results
 * straight to the target's fields, which therefore cannot be private. unbind clears the same
 * twelve fields so the activity keeps no references to the views.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class FlightHomeActivity$$ViewBinder<T extends com.melverex.professional.view.impl.FlightHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source, and castView converts the view to
   * the type of the field it is assigned to. Here those types are TextView, LinearLayout,
   * ImageButton, ListView and Toolbar. The quoted field name is the text used when a view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.flight_home_start_train_station_text, "field 'flightHomeStartTrainStationText'");
    target.flightHomeStartTrainStationText = finder.castView(view, R.id.flight_home_start_train_station_text, "field 'flightHomeStartTrainStationText'");
    // The start and end station layouts are bound as well as their texts, because the activity
    // sets click listeners on the layouts.
    view = finder.findRequiredView(source, R.id.flight_home_start_train_station_layout, "field 'flightHomeStartTrainStationLayout'");
    target.flightHomeStartTrainStationLayout = finder.castView(view, R.id.flight_home_start_train_station_layout, "field 'flightHomeStartTrainStationLayout'");
    view = finder.findRequiredView(source, R.id.flight_home_exchange, "field 'flightHomeExchange'");
    target.flightHomeExchange = finder.castView(view, R.id.flight_home_exchange, "field 'flightHomeExchange'");
    view = finder.findRequiredView(source, R.id.flight_home_end_train_station_text, "field 'flightHomeEndTrainStationText'");
    target.flightHomeEndTrainStationText = finder.castView(view, R.id.flight_home_end_train_station_text, "field 'flightHomeEndTrainStationText'");
    view = finder.findRequiredView(source, R.id.flight_home_end_train_station_layout, "field 'flightHomeEndTrainStationLayout'");
    target.flightHomeEndTrainStationLayout = finder.castView(view, R.id.flight_home_end_train_station_layout, "field 'flightHomeEndTrainStationLayout'");
    view = finder.findRequiredView(source, R.id.flight_home_date_text, "field 'flightHomeDateText'");
    target.flightHomeDateText = finder.castView(view, R.id.flight_home_date_text, "field 'flightHomeDateText'");
    view = finder.findRequiredView(source, R.id.flight_home_week_text, "field 'flightHomeWeekText'");
    target.flightHomeWeekText = finder.castView(view, R.id.flight_home_week_text, "field 'flightHomeWeekText'");
    view = finder.findRequiredView(source, R.id.flight_home_today_text, "field 'flightHomeTodayText'");
    target.flightHomeTodayText = finder.castView(view, R.id.flight_home_today_text, "field 'flightHomeTodayText'");
    view = finder.findRequiredView(source, R.id.flight_home_date_layout, "field 'flightHomeDateLayout'");
    target.flightHomeDateLayout = finder.castView(view, R.id.flight_home_date_layout, "field 'flightHomeDateLayout'");
    view = finder.findRequiredView(source, R.id.flight_home_query, "field 'flightHomeQuery'");
    target.flightHomeQuery = finder.castView(view, R.id.flight_home_query, "field 'flightHomeQuery'");
    // The query record list is the only ListView here; the activity resizes it to fit its rows.
    view = finder.findRequiredView(source, R.id.flight_home_query_record_list, "field 'flightHomeQueryRecordList'");
    target.flightHomeQueryRecordList = finder.castView(view, R.id.flight_home_query_record_list, "field 'flightHomeQueryRecordList'");
  }

  /**
   * Nulls every field that bind set, in the same order. Code that runs after this and reads a
   * field gets null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.flightHomeStartTrainStationText = null;
    target.flightHomeStartTrainStationLayout = null;
    target.flightHomeExchange = null;
    target.flightHomeEndTrainStationText = null;
    target.flightHomeEndTrainStationLayout = null;
    target.flightHomeDateText = null;
    target.flightHomeWeekText = null;
    target.flightHomeTodayText = null;
    target.flightHomeDateLayout = null;
    target.flightHomeQuery = null;
    target.flightHomeQueryRecordList = null;
  }
}
