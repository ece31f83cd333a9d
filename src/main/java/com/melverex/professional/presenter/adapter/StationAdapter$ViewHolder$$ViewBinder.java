/*
 * Assigns a StationAdapter.ViewHolder's station name view and letter header view by id from the
 * source view when ButterKnife binds it. If an id is missing, findRequiredView fails with an error
 * that names the field.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class StationAdapter$ViewHolder$$ViewBinder<T extends StationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_train_station_name, "field 'itemTrainStationName'");
    target.itemTrainStationName = finder.castView(view, R.id.item_train_station_name, "field 'itemTrainStationName'");
    view = finder.findRequiredView(source, R.id.item_train_station_catalog, "field 'itemTrainStationCatalog'");
    target.itemTrainStationCatalog = finder.castView(view, R.id.item_train_station_catalog, "field 'itemTrainStationCatalog'");
  }

  /**
   * Clears the same two fields that bind set, so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.itemTrainStationName = null;
    target.itemTrainStationCatalog = null;
  }
}
