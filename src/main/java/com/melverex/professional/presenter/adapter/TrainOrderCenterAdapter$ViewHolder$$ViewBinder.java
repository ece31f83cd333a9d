/*
 * Fills the six view fields of a TrainOrderCenterAdapter.ViewHolder from the given source when
 * ButterKnife binds it. These are five text views for status, stations, time, price and train
 * code, plus the status background layout. Each lookup uses findRequiredView, which fails with an
 * error naming the field if its id is missing, and castView, which converts the found view to the
 * field's type.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class TrainOrderCenterAdapter$ViewHolder$$ViewBinder<T extends TrainOrderCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_train_order_center_status, "field 'itemTrainOrderCenterStatus'");
    target.itemTrainOrderCenterStatus = finder.castView(view, R.id.item_train_order_center_status, "field 'itemTrainOrderCenterStatus'");
    view = finder.findRequiredView(source, R.id.item_train_order_center_stations, "field 'itemTrainOrderCenterStations'");
    target.itemTrainOrderCenterStations = finder.castView(view, R.id.item_train_order_center_stations, "field 'itemTrainOrderCenterStations'");
    view = finder.findRequiredView(source, R.id.item_train_order_center_time, "field 'itemTrainOrderCenterTime'");
    target.itemTrainOrderCenterTime = finder.castView(view, R.id.item_train_order_center_time, "field 'itemTrainOrderCenterTime'");
    view = finder.findRequiredView(source, R.id.item_train_order_center_price, "field 'itemTrainOrderCenterPrice'");
    target.itemTrainOrderCenterPrice = finder.castView(view, R.id.item_train_order_center_price, "field 'itemTrainOrderCenterPrice'");
    view = finder.findRequiredView(source, R.id.item_train_order_center_train_code, "field 'itemTrainOrderCenterTrainCode'");
    target.itemTrainOrderCenterTrainCode = finder.castView(view, R.id.item_train_order_center_train_code, "field 'itemTrainOrderCenterTrainCode'");
    view = finder.findRequiredView(source, R.id.item_train_order_center_status_background, "field 'itemTrainOrderCenterStatusBackground'");
    target.itemTrainOrderCenterStatusBackground = finder.castView(view, R.id.item_train_order_center_status_background, "field 'itemTrainOrderCenterStatusBackground'");
  }

  /**
   * Clears the same six fields that bind assigned, one for one, so the holder keeps no view
   * references; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.itemTrainOrderCenterStatus = null;
    target.itemTrainOrderCenterStations = null;
    target.itemTrainOrderCenterTime = null;
    target.itemTrainOrderCenterPrice = null;
    target.itemTrainOrderCenterTrainCode = null;
    target.itemTrainOrderCenterStatusBackground = null;
  }
}
