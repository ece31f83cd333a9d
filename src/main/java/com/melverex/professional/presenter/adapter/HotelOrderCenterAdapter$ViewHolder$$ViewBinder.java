/*
 * Connects the five text views of a hotel order row to a HotelOrderCenterAdapter.ViewHolder for
 * ButterKnife. bind looks up and casts each id into its holder field, and unbind clears the same
 * fields afterwards.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HotelOrderCenterAdapter$ViewHolder$$ViewBinder<T extends HotelOrderCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field description that ButterKnife uses in its error if the row layout
    // lacks that id.
    view = finder.findRequiredView(source, R.id.item_hotel_order_name, "field 'itemHotelOrderName'");
    target.itemHotelOrderName = finder.castView(view, R.id.item_hotel_order_name, "field 'itemHotelOrderName'");
    view = finder.findRequiredView(source, R.id.item_hotel_order_price, "field 'itemHotelOrderPrice'");
    target.itemHotelOrderPrice = finder.castView(view, R.id.item_hotel_order_price, "field 'itemHotelOrderPrice'");
    view = finder.findRequiredView(source, R.id.item_hotel_order_status, "field 'itemHotelOrderStatus'");
    target.itemHotelOrderStatus = finder.castView(view, R.id.item_hotel_order_status, "field 'itemHotelOrderStatus'");
    view = finder.findRequiredView(source, R.id.item_hotel_order_date, "field 'itemHotelOrderDate'");
    target.itemHotelOrderDate = finder.castView(view, R.id.item_hotel_order_date, "field 'itemHotelOrderDate'");
    view = finder.findRequiredView(source, R.id.item_hotel_order_room_type, "field 'itemHotelOrderRoomType'");
    target.itemHotelOrderRoomType = finder.castView(view, R.id.item_hotel_order_room_type, "field 'itemHotelOrderRoomType'");
  }

  /**
   * Nulls the five fields set in bind, dropping the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.itemHotelOrderName = null;
    target.itemHotelOrderPrice = null;
    target.itemHotelOrderStatus = null;
    target.itemHotelOrderDate = null;
    target.itemHotelOrderRoomType = null;
  }
}
