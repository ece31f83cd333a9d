/*
 * Connects AirportActivity's six annotated view fields to the views in its layout and releases
 * them again. bind takes a Finder and a source to search. For each id it looks up the view, casts
 * it to the field's type and assigns it. unbind sets the same six fields back to null. The fields
 * are package-private, which is what lets this class in the same package write them.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverex.professional.widget.SideBar;
import com.syrotra.huochepiaotong.R;

public class AirportActivity$$ViewBinder<T extends com.melverex.professional.view.impl.AirportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws an exception instead of returning null when the id is absent, and the
   * quoted field name is what that error reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.airport_query_search, "field 'airportQuerySearch'");
    target.airportQuerySearch = finder.castView(view, R.id.airport_query_search, "field 'airportQuerySearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.airport_list, "field 'airportList'");
    target.airportList = finder.castView(view, R.id.airport_list, "field 'airportList'");
    view = finder.findRequiredView(source, R.id.airport_none, "field 'airportNone'");
    target.airportNone = finder.castView(view, R.id.airport_none, "field 'airportNone'");
    view = finder.findRequiredView(source, R.id.airport_dialog, "field 'airportDialog'");
    target.airportDialog = finder.castView(view, R.id.airport_dialog, "field 'airportDialog'");
    view = finder.findRequiredView(source, R.id.airport_sidebar, "field 'airportSidebar'");
    target.airportSidebar = finder.castView(view, R.id.airport_sidebar, "field 'airportSidebar'");
  }

  /**
   * Clearing the fields drops the activity's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.airportQuerySearch = null;
    target.toolbar = null;
    target.airportList = null;
    target.airportNone = null;
    target.airportDialog = null;
    target.airportSidebar = null;
  }
}
