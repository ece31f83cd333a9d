/*
 * Finds the hotel order screen's list, empty panel and signed-out panel by id in the given source
 * and stores each in the matching field of the target fragment. Unbind clears the same three
 * fields.
 */
package com.melverex.professional.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HotelOrderCenterFragment$$ViewBinder<T extends HotelOrderCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field if the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.hotel_order_center_recycler_view, "field 'hotelOrderCenterRecyclerView'");
    target.hotelOrderCenterRecyclerView = finder.castView(view, R.id.hotel_order_center_recycler_view, "field 'hotelOrderCenterRecyclerView'");
    view = finder.findRequiredView(source, R.id.hotel_order_center_none, "field 'hotelOrderCenterNone'");
    target.hotelOrderCenterNone = finder.castView(view, R.id.hotel_order_center_none, "field 'hotelOrderCenterNone'");
    view = finder.findRequiredView(source, R.id.hotel_order_center_signout, "field 'hotelOrderCenterSignout'");
    target.hotelOrderCenterSignout = finder.castView(view, R.id.hotel_order_center_signout, "field 'hotelOrderCenterSignout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from keeping references to a view hierarchy that has
    // been torn down.
    target.hotelOrderCenterRecyclerView = null;
    target.hotelOrderCenterNone = null;
    target.hotelOrderCenterSignout = null;
  }
}
