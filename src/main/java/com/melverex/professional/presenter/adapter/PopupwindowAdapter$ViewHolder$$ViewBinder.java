/*
 * Binds the five views of a sort popup row into a holder's fields, and clears them again. bind
 * looks up each id as a required view in the source and assigns it to its field. The name, image
 * and layout views are cast to their field types, while both divider lines stay plain views.
 * unbind nulls the same five fields so the holder drops its view references.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class PopupwindowAdapter$ViewHolder$$ViewBinder<T extends PopupwindowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent from the row
    // layout, so the layout and the holder must be kept in step.
    view = finder.findRequiredView(source, R.id.item_hotel_query_sort_name, "field 'itemHotelQuerySortName'");
    target.itemHotelQuerySortName = finder.castView(view, R.id.item_hotel_query_sort_name, "field 'itemHotelQuerySortName'");
    view = finder.findRequiredView(source, R.id.item_hotel_query_sort_image, "field 'itemHotelQuerySortImage'");
    target.itemHotelQuerySortImage = finder.castView(view, R.id.item_hotel_query_sort_image, "field 'itemHotelQuerySortImage'");
    view = finder.findRequiredView(source, R.id.item_hotel_query_layout, "field 'itemHotelQueryLayout'");
    target.itemHotelQueryLayout = finder.castView(view, R.id.item_hotel_query_layout, "field 'itemHotelQueryLayout'");
    view = finder.findRequiredView(source, R.id.item_hotel_query_sort_line, "field 'itemHotelQuerySortLine'");
    target.itemHotelQuerySortLine = view;
    view = finder.findRequiredView(source, R.id.item_hotel_query_sort_top_line, "field 'itemHotelQuerySortTopLine'");
    target.itemHotelQuerySortTopLine = view;
  }

  @Override public void unbind(T target) {
    target.itemHotelQuerySortName = null;
    target.itemHotelQuerySortImage = null;
    target.itemHotelQueryLayout = null;
    target.itemHotelQuerySortLine = null;
    target.itemHotelQuerySortTopLine = null;
  }
}
