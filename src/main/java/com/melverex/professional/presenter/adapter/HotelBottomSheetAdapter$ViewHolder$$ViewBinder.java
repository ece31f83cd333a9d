/*
 * Fills and clears the check box field of HotelBottomSheetAdapter.ViewHolder by view id, for
 * ButterKnife.bind in the holder's constructor.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HotelBottomSheetAdapter$ViewHolder$$ViewBinder<T extends HotelBottomSheetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with a message naming the field if the cell layout lacks this id or it is not a
    // CheckBox.
    view = finder.findRequiredView(source, R.id.item_hotel_bottomsheet, "field 'itemHotelBottomsheet'");
    target.itemHotelBottomsheet = finder.castView(view, R.id.item_hotel_bottomsheet, "field 'itemHotelBottomsheet'");
  }

  /**
   * Drops the reference so the holder no longer keeps the cell alive.
   */
  @Override public void unbind(T target) {
    target.itemHotelBottomsheet = null;
  }
}
