/*
 * Connects a time cell's label and container to a HotelLatestTimeAdapter.ViewHolder for
 * ButterKnife. bind looks up each id in the cell view and casts it into the field, and unbind
 * clears both fields again so the holder no longer refers to the cell's views.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HotelLatestTimeAdapter$ViewHolder$$ViewBinder<T extends HotelLatestTimeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_fill_order_latest_date_text, "field 'itemFillOrderLatestDateText'");
    target.itemFillOrderLatestDateText = finder.castView(view, R.id.item_fill_order_latest_date_text, "field 'itemFillOrderLatestDateText'");
    view = finder.findRequiredView(source, R.id.item_fill_order_latest_layout, "field 'itemFillOrderLatestLayout'");
    target.itemFillOrderLatestLayout = finder.castView(view, R.id.item_fill_order_latest_layout, "field 'itemFillOrderLatestLayout'");
  }

  /**
   * Clears the same two fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.itemFillOrderLatestDateText = null;
    target.itemFillOrderLatestLayout = null;
  }
}
