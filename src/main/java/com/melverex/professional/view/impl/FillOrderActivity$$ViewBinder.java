package com.melverex.professional.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.melverex.professional.widget.RandCodeImageView;
import com.syrotra.huochepiaotong.R;

/**
 * Binds the FillOrderActivity fields and click handlers to the views of the inflated layout.
 */
public class FillOrderActivity$$ViewBinder<T extends FillOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, so every field here must exist in
   * activity_fill_order. Each listener captures target and forwards clicks to the annotated method
   * of that name.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.fillOrderStartStation = (TextView) finder.findRequiredView(source, R.id.fill_order_start_station, "field 'fillOrderStartStation'");
    target.fillOrderStartTime = (TextView) finder.findRequiredView(source, R.id.fill_order_start_time, "field 'fillOrderStartTime'");
    target.fillOrderStartDate = (TextView) finder.findRequiredView(source, R.id.fill_order_start_date, "field 'fillOrderStartDate'");
    target.fillOrderTrainCode = (TextView) finder.findRequiredView(source, R.id.fill_order_train_code, "field 'fillOrderTrainCode'");
    target.fillOrderEndStation = (TextView) finder.findRequiredView(source, R.id.fill_order_end_station, "field 'fillOrderEndStation'");
    target.fillOrderEndTime = (TextView) finder.findRequiredView(source, R.id.fill_order_end_time, "field 'fillOrderEndTime'");
    target.fillOrderEndDate = (TextView) finder.findRequiredView(source, R.id.fill_order_end_date, "field 'fillOrderEndDate'");
    target.fillOrderSeatName = (TextView) finder.findRequiredView(source, R.id.fill_order_seat_name, "field 'fillOrderSeatName'");
    target.fillOrderSeatPrice = (TextView) finder.findRequiredView(source, R.id.fill_order_seat_price, "field 'fillOrderSeatPrice'");
    target.fillOrderSeatModify = (LinearLayout) finder.findRequiredView(source, R.id.fill_order_seat_modify, "field 'fillOrderSeatModify'");
    target.fillOrderPassengersList = (RecyclerView) finder.findRequiredView(source, R.id.fill_order_passengers_list, "field 'fillOrderPassengersList'");
    // One lookup serves both the field and its click handler. The message names both so a missing
    // id reports both bindings.
    view = finder.findRequiredView(source, R.id.fill_order_add_passenger, "field 'fillOrderAddPassenger' and method 'onClickAddPassenger'");
    target.fillOrderAddPassenger = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick( android.view.View v) {
        target.onClickAddPassenger();
      }
    });
    target.fillOrderPhone = (EditText) finder.findRequiredView(source, R.id.fill_order_phone, "field 'fillOrderPhone'");
    target.fillOrderRandCode = (RandCodeImageView) finder.findRequiredView(source, R.id.fill_order_rand_code, "field 'fillOrderRandCode'");
    view = finder.findRequiredView(source, R.id.fill_order_refresh_rand_code, "field 'fillOrderRefreshRandCode' and method 'onRefresh'");
    target.fillOrderRefreshRandCode = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick( android.view.View v) {
        target.onRefresh();
      }
    });
    view = finder.findRequiredView(source, R.id.fill_order_submit, "field 'fillOrderSubmit' and method 'onClickSubmit'");
    target.fillOrderSubmit = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick( android.view.View v) {
        target.onClickSubmit();
      }
    });
  }

  /**
   * Nulls only the fields. Listeners already set on the views still reference the activity.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.fillOrderStartStation = null;
    target.fillOrderStartTime = null;
    target.fillOrderStartDate = null;
    target.fillOrderTrainCode = null;
    target.fillOrderEndStation = null;
    target.fillOrderEndTime = null;
    target.fillOrderEndDate = null;
    target.fillOrderSeatName = null;
    target.fillOrderSeatPrice = null;
    target.fillOrderSeatModify = null;
    target.fillOrderPassengersList = null;
    target.fillOrderAddPassenger = null;
    target.fillOrderPhone = null;
    target.fillOrderRandCode = null;
    target.fillOrderRefreshRandCode = null;
    target.fillOrderSubmit = null;
  }
}
