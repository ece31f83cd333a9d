/*
 * Assigns a StationAdapter.GridViewHolder's title text view and its station grid by id from the
 * source view when ButterKnife binds it. If either id is missing from the layout, findRequiredView
 * fails with an error that names the field.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class StationAdapter$GridViewHolder$$ViewBinder<T extends StationAdapter.GridViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_train_station_custom_title, "field 'itemTrainStationTopTitle'");
    target.itemTrainStationTopTitle = finder.castView(view, R.id.item_train_station_custom_title, "field 'itemTrainStationTopTitle'");
    view = finder.findRequiredView(source, R.id.item_train_station_custom_grid, "field 'itemTrainStationTopGrid'");
    target.itemTrainStationTopGrid = finder.castView(view, R.id.item_train_station_custom_grid, "field 'itemTrainStationTopGrid'");
  }

  /**
   * Sets both fields back to null, one for each field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.itemTrainStationTopTitle = null;
    target.itemTrainStationTopGrid = null;
  }
}
