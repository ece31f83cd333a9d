/*
 * Wires the city picker screen's six views into the matching fields of a HotelCityActivity: bind
 * looks each one up by resource id in the given source and casts it to the field's type, and
 * unbind sets the same six fields back to null. bind has to run before any of those fields is
 * used.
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

public class HotelCityActivity$$ViewBinder<T extends HotelCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time if the id is missing from the source, and the cast
    // fails if the view has a different type, so the layout and the field types must agree.
    view = finder.findRequiredView(source, R.id.hotel_query_search, "field 'hotelQuerySearch'");
    target.hotelQuerySearch = (EditText) finder.castView(view, R.id.hotel_query_search, "field 'hotelQuerySearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.hotel_city_list, "field 'hotelCityList'");
    target.hotelCityList = (RecyclerView) finder.castView(view, R.id.hotel_city_list, "field 'hotelCityList'");
    view = finder.findRequiredView(source, R.id.hotel_city_none, "field 'hotelCityNone'");
    target.hotelCityNone = (TextView) finder.castView(view, R.id.hotel_city_none, "field 'hotelCityNone'");
    view = finder.findRequiredView(source, R.id.hotel_city_dialog, "field 'hotelCityDialog'");
    target.hotelCityDialog = (TextView) finder.castView(view, R.id.hotel_city_dialog, "field 'hotelCityDialog'");
    view = finder.findRequiredView(source, R.id.hotel_city_sidebar, "field 'hotelCitySidebar'");
    target.hotelCitySidebar = (SideBar) finder.castView(view, R.id.hotel_city_sidebar, "field 'hotelCitySidebar'");
  }

  /**
   * Clearing the fields drops the target's references to the views once it no longer needs them.
   */
  @Override public void unbind(T target) {
    target.hotelQuerySearch = null;
    target.toolbar = null;
    target.hotelCityList = null;
    target.hotelCityNone = null;
    target.hotelCityDialog = null;
    target.hotelCitySidebar = null;
  }
}
