/*
 * Fills and clears the single name TextView of GridStationAdapter.ViewHolder by view id, for
 * ButterKnife.bind in the holder's constructor.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class GridStationAdapter$ViewHolder$$ViewBinder<T extends GridStationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with a message naming the field if the cell layout lacks this id.
    view = finder.findRequiredView(source, R.id.item_grid_station_name, "field 'itemGridStationName'");
    target.itemGridStationName = finder.castView(view, R.id.item_grid_station_name, "field 'itemGridStationName'");
  }

  /**
   * Drops the view reference so the holder no longer keeps the cell alive.
   */
  @Override public void unbind(T target) {
    target.itemGridStationName = null;
  }
}
