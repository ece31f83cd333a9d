/*
 * Binds the toolbar, the flight RecyclerView and the city MultiLineView of SpecialFlightActivity
 * to its fields by id. Each view is cast to its field's type, and unbind sets the three fields
 * back to null. Because the fields are assigned directly, they cannot be private.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class SpecialFlightActivity$$ViewBinder<T extends SpecialFlightActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name if the id is absent, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.special_flight_list, "field 'specialFlightList'");
    target.specialFlightList = finder.castView(view, R.id.special_flight_list, "field 'specialFlightList'");
    view = finder.findRequiredView(source, R.id.special_flight_city_layout, "field 'specialFlightCityLayout'");
    target.specialFlightCityLayout = finder.castView(view, R.id.special_flight_city_layout, "field 'specialFlightCityLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.specialFlightList = null;
    target.specialFlightCityLayout = null;
  }
}
