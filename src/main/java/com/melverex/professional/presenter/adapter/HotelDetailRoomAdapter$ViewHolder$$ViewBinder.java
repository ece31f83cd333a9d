/*
 * Connects the views of one room row to the fields of a HotelDetailRoomAdapter.ViewHolder for
 * ButterKnife. bind looks up each id in the source view and stores the result in the matching
 * holder field. unbind clears the same six fields.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HotelDetailRoomAdapter$ViewHolder$$ViewBinder<T extends HotelDetailRoomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call gets a field description, which ButterKnife puts in its error if
    // that id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.item_hotel_detail_room_type_name, "field 'itemHotelDetailRoomTypeName'");
    target.itemHotelDetailRoomTypeName = finder.castView(view, R.id.item_hotel_detail_room_type_name, "field 'itemHotelDetailRoomTypeName'");
    view = finder.findRequiredView(source, R.id.item_hotel_detail_bed_type_desc, "field 'itemHotelDetailBedTypeDesc'");
    target.itemHotelDetailBedTypeDesc = finder.castView(view, R.id.item_hotel_detail_bed_type_desc, "field 'itemHotelDetailBedTypeDesc'");
    view = finder.findRequiredView(source, R.id.item_hotel_detail_sale_price, "field 'itemHotelDetailSalePrice'");
    target.itemHotelDetailSalePrice = finder.castView(view, R.id.item_hotel_detail_sale_price, "field 'itemHotelDetailSalePrice'");
    view = finder.findRequiredView(source, R.id.item_hotel_detail_order_button, "field 'itemHotelDetailOrderButton'");
    target.itemHotelDetailOrderButton = finder.castView(view, R.id.item_hotel_detail_order_button, "field 'itemHotelDetailOrderButton'");
    // The divider is kept as a plain View, so it needs no castView step.
    view = finder.findRequiredView(source, R.id.item_hotel_detail_line, "field 'itemHotelDetailLine'");
    target.itemHotelDetailLine = view;
    view = finder.findRequiredView(source, R.id.item_hotel_detail_rate_plan_name, "field 'itemHotelDetailRatePlanName'");
    target.itemHotelDetailRatePlanName = finder.castView(view, R.id.item_hotel_detail_rate_plan_name, "field 'itemHotelDetailRatePlanName'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referring to the old row views.
   */
  @Override public void unbind(T target) {
    target.itemHotelDetailRoomTypeName = null;
    target.itemHotelDetailBedTypeDesc = null;
    target.itemHotelDetailSalePrice = null;
    target.itemHotelDetailOrderButton = null;
    target.itemHotelDetailLine = null;
    target.itemHotelDetailRatePlanName = null;
  }
}
