/*
 * Binds the six child views of a cabin row to the FlightDetailSeatAdapter.ViewHolder fields by
 * resource id, and nulls them again in unbind. Each lookup uses findRequiredView, whose quoted
 * field name is what ButterKnife puts in the error when the id is absent. Five of the results are
 * cast to their field's type with castView.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class FlightDetailSeatAdapter$ViewHolder$$ViewBinder<T extends FlightDetailSeatAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind from the ViewHolder constructor; the Finder
   * resolves each id against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_flight_detail_seat_name, "field 'itemFlightDetailSeatName'");
    target.itemFlightDetailSeatName = finder.castView(view, R.id.item_flight_detail_seat_name, "field 'itemFlightDetailSeatName'");
    view = finder.findRequiredView(source, R.id.item_flight_detail_seat_price, "field 'itemFlightDetailSeatPrice'");
    target.itemFlightDetailSeatPrice = finder.castView(view, R.id.item_flight_detail_seat_price, "field 'itemFlightDetailSeatPrice'");
    view = finder.findRequiredView(source, R.id.item_flight_detail_seat_order, "field 'itemFlightDetailSeatOrder'");
    target.itemFlightDetailSeatOrder = finder.castView(view, R.id.item_flight_detail_seat_order, "field 'itemFlightDetailSeatOrder'");
    view = finder.findRequiredView(source, R.id.item_flight_detail_seat_refund_detail, "field 'itemFlightDetailSeatRefundDetail'");
    target.itemFlightDetailSeatRefundDetail = finder.castView(view, R.id.item_flight_detail_seat_refund_detail, "field 'itemFlightDetailSeatRefundDetail'");
    view = finder.findRequiredView(source, R.id.item_flight_detail_seat_discount, "field 'itemFlightDetailSeatDiscount'");
    target.itemFlightDetailSeatDiscount = finder.castView(view, R.id.item_flight_detail_seat_discount, "field 'itemFlightDetailSeatDiscount'");
    view = finder.findRequiredView(source, R.id.item_flight_detail_seat_line, "field 'itemFlightDetailSeatLine'");
    // The divider field is declared as a plain View, so the found view is stored without a cast.
    target.itemFlightDetailSeatLine = view;
  }

  /**
   * Clears every bound field so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.itemFlightDetailSeatName = null;
    target.itemFlightDetailSeatPrice = null;
    target.itemFlightDetailSeatOrder = null;
    target.itemFlightDetailSeatRefundDetail = null;
    target.itemFlightDetailSeatDiscount = null;
    target.itemFlightDetailSeatLine = null;
  }
}
