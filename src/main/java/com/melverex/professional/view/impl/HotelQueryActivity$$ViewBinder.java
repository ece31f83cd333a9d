/*
 * Fills the hotel query screen's view fields from its inflated layout, and clears them again. bind
 * looks up each of fourteen views by resource id, casts each one to the type of its field and
 * stores it on the target. unbind sets the same fourteen fields back to null. The class sits in
 * the activity's package because the fields it writes have package access.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import com.syrotra.huochepiaotong.R;

/**
 * The bound on T lets this binder serve the activity or any subclass of it. Fields are written
 * directly, so the names and types used here must match the activity's declarations.
 */
public class HotelQueryActivity$$ViewBinder<T extends com.melverex.professional.view.impl.HotelQueryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * With ButterKnife.bind(this), the source is the activity itself. Every lookup is required, so a
   * layout that lacks one of these ids stops binding at that lookup, and the error names the
   * quoted field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view local is reused for every lookup. castView converts it to the type of its
    // field; for example, the toolbar id becomes the Toolbar field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.hotel_query_search, "field 'hotelQuerySearch'");
    target.hotelQuerySearch = finder.castView(view, R.id.hotel_query_search, "field 'hotelQuerySearch'");
    view = finder.findRequiredView(source, R.id.hotel_query_sort_text, "field 'hotelQuerySortText'");
    target.hotelQuerySortText = finder.castView(view, R.id.hotel_query_sort_text, "field 'hotelQuerySortText'");
    view = finder.findRequiredView(source, R.id.hotel_query_sort_layout, "field 'hotelQuerySortLayout'");
    target.hotelQuerySortLayout = finder.castView(view, R.id.hotel_query_sort_layout, "field 'hotelQuerySortLayout'");
    view = finder.findRequiredView(source, R.id.hotel_query_star_price_text, "field 'hotelQueryStarPriceText'");
    target.hotelQueryStarPriceText = finder.castView(view, R.id.hotel_query_star_price_text, "field 'hotelQueryStarPriceText'");
    view = finder.findRequiredView(source, R.id.hotel_query_star_price_layout, "field 'hotelQueryStarPriceLayout'");
    target.hotelQueryStarPriceLayout = finder.castView(view, R.id.hotel_query_star_price_layout, "field 'hotelQueryStarPriceLayout'");
    view = finder.findRequiredView(source, R.id.hotel_query_district_text, "field 'hotelQueryDistrictText'");
    target.hotelQueryDistrictText = finder.castView(view, R.id.hotel_query_district_text, "field 'hotelQueryDistrictText'");
    view = finder.findRequiredView(source, R.id.hotel_query_district_layout, "field 'hotelQueryDistrictLayout'");
    target.hotelQueryDistrictLayout = finder.castView(view, R.id.hotel_query_district_layout, "field 'hotelQueryDistrictLayout'");
    view = finder.findRequiredView(source, R.id.hotel_query_location, "field 'hotelQueryLocation'");
    target.hotelQueryLocation = finder.castView(view, R.id.hotel_query_location, "field 'hotelQueryLocation'");
    view = finder.findRequiredView(source, R.id.hotel_query_no_text, "field 'hotelQueryNoText'");
    target.hotelQueryNoText = finder.castView(view, R.id.hotel_query_no_text, "field 'hotelQueryNoText'");
    view = finder.findRequiredView(source, R.id.hotel_query_list, "field 'hotelQueryList'");
    target.hotelQueryList = finder.castView(view, R.id.hotel_query_list, "field 'hotelQueryList'");
    view = finder.findRequiredView(source, R.id.hotel_query_sort_image, "field 'hotelQuerySortImage'");
    target.hotelQuerySortImage = finder.castView(view, R.id.hotel_query_sort_image, "field 'hotelQuerySortImage'");
    view = finder.findRequiredView(source, R.id.hotel_query_star_price_image, "field 'hotelQueryStarPriceImage'");
    target.hotelQueryStarPriceImage = finder.castView(view, R.id.hotel_query_star_price_image, "field 'hotelQueryStarPriceImage'");
    view = finder.findRequiredView(source, R.id.hotel_query_district_image, "field 'hotelQueryDistrictImage'");
    target.hotelQueryDistrictImage = finder.castView(view, R.id.hotel_query_district_image, "field 'hotelQueryDistrictImage'");
  }

  /**
   * After this, any code that touches these fields gets null, so unbind must run only once the
   * views are no longer used.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.hotelQuerySearch = null;
    target.hotelQuerySortText = null;
    target.hotelQuerySortLayout = null;
    target.hotelQueryStarPriceText = null;
    target.hotelQueryStarPriceLayout = null;
    target.hotelQueryDistrictText = null;
    target.hotelQueryDistrictLayout = null;
    target.hotelQueryLocation = null;
    target.hotelQueryNoText = null;
    target.hotelQueryList = null;
    target.hotelQuerySortImage = null;
    target.hotelQueryStarPriceImage = null;
    // Last of the fourteen fields. A new bound field needs a matching line here and in bind, or it
    // keeps holding its view after unbinding.
    target.hotelQueryDistrictImage = null;
  }
}
