/*
 * Connects each view field of HotelHomeActivity to the view with the matching resource id, and
 * later clears those fields again. ButterKnife calls bind with a Finder and a source to search in.
 * Every field goes through the same two steps: a required lookup by id, then a cast to the field's
 * declared type. The unbind method sets the same thirteen fields back to null, so the activity
 * drops its references to these views.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * The type bound T is the activity or a subclass of it. The activity's fields have package access,
 * so this class, which is in the same package, writes them directly.
 */
public class HotelHomeActivity$$ViewBinder<T extends HotelHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * No lookup depends on another. A missing id fails at the first missing one, and the quoted
   * field name appears in the error message. Fields set before that failure stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView returns the field's type through its generic return type. A view of an incompatible
    // class therefore fails here, during binding, rather than later when the field is used.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.hotel_home_travel_end_place, "field 'hotelHomeTravelEndPlace'");
    target.hotelHomeTravelEndPlace = finder.castView(view, R.id.hotel_home_travel_end_place, "field 'hotelHomeTravelEndPlace'");
    view = finder.findRequiredView(source, R.id.hotel_home_near_hotels_layout, "field 'hotelHomeNearHotelsLayout'");
    target.hotelHomeNearHotelsLayout = finder.castView(view, R.id.hotel_home_near_hotels_layout, "field 'hotelHomeNearHotelsLayout'");
    view = finder.findRequiredView(source, R.id.hotel_home_destination_layout, "field 'hotelHomeDestinationLayout'");
    target.hotelHomeDestinationLayout = finder.castView(view, R.id.hotel_home_destination_layout, "field 'hotelHomeDestinationLayout'");
    view = finder.findRequiredView(source, R.id.hotel_home_in_hotel_time, "field 'hotelHomeInHotelTime'");
    target.hotelHomeInHotelTime = finder.castView(view, R.id.hotel_home_in_hotel_time, "field 'hotelHomeInHotelTime'");
    view = finder.findRequiredView(source, R.id.hotel_home_leave_hotel_time, "field 'hotelHomeLeaveHotelTime'");
    target.hotelHomeLeaveHotelTime = finder.castView(view, R.id.hotel_home_leave_hotel_time, "field 'hotelHomeLeaveHotelTime'");
    view = finder.findRequiredView(source, R.id.hotel_home_in_total_time, "field 'hotelHomeInTotalTime'");
    target.hotelHomeInTotalTime = finder.castView(view, R.id.hotel_home_in_total_time, "field 'hotelHomeInTotalTime'");
    view = finder.findRequiredView(source, R.id.hotel_home_search_hotel_edit, "field 'hotelHomeSearchHotelEdit'");
    target.hotelHomeSearchHotelEdit = finder.castView(view, R.id.hotel_home_search_hotel_edit, "field 'hotelHomeSearchHotelEdit'");
    view = finder.findRequiredView(source, R.id.hotel_home_search_options, "field 'hotelHomeSearchOptions'");
    target.hotelHomeSearchOptions = finder.castView(view, R.id.hotel_home_search_options, "field 'hotelHomeSearchOptions'");
    view = finder.findRequiredView(source, R.id.hotel_home_start_search, "field 'hotelHomeStartSearch'");
    target.hotelHomeStartSearch = finder.castView(view, R.id.hotel_home_start_search, "field 'hotelHomeStartSearch'");
    view = finder.findRequiredView(source, R.id.hotel_home_in_hotel_time_layout, "field 'hotelHomeInHotelTimeLayout'");
    target.hotelHomeInHotelTimeLayout = finder.castView(view, R.id.hotel_home_in_hotel_time_layout, "field 'hotelHomeInHotelTimeLayout'");
    view = finder.findRequiredView(source, R.id.hotel_home_leave_hotel_time_layout, "field 'hotelHomeLeaveHotelTimeLayout'");
    target.hotelHomeLeaveHotelTimeLayout = finder.castView(view, R.id.hotel_home_leave_hotel_time_layout, "field 'hotelHomeLeaveHotelTimeLayout'");
    view = finder.findRequiredView(source, R.id.hotel_home_search_options_text, "field 'hotelHomeSearchOptionsText'");
    target.hotelHomeSearchOptionsText = finder.castView(view, R.id.hotel_home_search_options_text, "field 'hotelHomeSearchOptionsText'");
  }

  /**
   * Clears only the field references. Listeners that the activity's initViews attached stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.hotelHomeTravelEndPlace = null;
    target.hotelHomeNearHotelsLayout = null;
    target.hotelHomeDestinationLayout = null;
    target.hotelHomeInHotelTime = null;
    target.hotelHomeLeaveHotelTime = null;
    target.hotelHomeInTotalTime = null;
    target.hotelHomeSearchHotelEdit = null;
    target.hotelHomeSearchOptions = null;
    target.hotelHomeStartSearch = null;
    target.hotelHomeInHotelTimeLayout = null;
    target.hotelHomeLeaveHotelTimeLayout = null;
    target.hotelHomeSearchOptionsText = null;
  }
}
