package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * Binds the toolbar, the date bar, the empty text and the flight list of the flight list screen.
 */
public class FlightQueryActivity$$ViewBinder<T extends FlightQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.flight_query_date_prev, "field 'flightQueryDatePrev'");
    target.flightQueryDatePrev = finder.castView(view, R.id.flight_query_date_prev, "field 'flightQueryDatePrev'");
    view = finder.findRequiredView(source, R.id.flight_query_date_text, "field 'flightQueryDateText'");
    target.flightQueryDateText = finder.castView(view, R.id.flight_query_date_text, "field 'flightQueryDateText'");
    view = finder.findRequiredView(source, R.id.flight_query_date_next, "field 'flightQueryDateNext'");
    target.flightQueryDateNext = finder.castView(view, R.id.flight_query_date_next, "field 'flightQueryDateNext'");
    view = finder.findRequiredView(source, R.id.flight_query_none, "field 'flightQueryNone'");
    target.flightQueryNone = finder.castView(view, R.id.flight_query_none, "field 'flightQueryNone'");
    view = finder.findRequiredView(source, R.id.flight_query_swipe, "field 'flightQuerySwipe'");
    target.flightQuerySwipe = finder.castView(view, R.id.flight_query_swipe, "field 'flightQuerySwipe'");
    view = finder.findRequiredView(source, R.id.flight_query_list, "field 'flightQueryList'");
    target.flightQueryList = finder.castView(view, R.id.flight_query_list, "field 'flightQueryList'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.flightQueryDatePrev = null;
    target.flightQueryDateText = null;
    target.flightQueryDateNext = null;
    target.flightQueryNone = null;
    target.flightQuerySwipe = null;
    target.flightQueryList = null;
  }
}
