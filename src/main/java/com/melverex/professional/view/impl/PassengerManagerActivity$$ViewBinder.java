package com.melverex.professional.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.syrotra.huochepiaotong.R;

public class PassengerManagerActivity$$ViewBinder<T extends com.melverex.professional.view.impl.PassengerManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails if an id is missing from the layout, so each of these ids must exist
    // in activity_passenger_manager.
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    View view;
    view = finder.findRequiredView(source, R.id.passenger_manager_add, "field 'passengerManagerAdd' and method 'onClickAdd'");
    target.passengerManagerAdd = (LinearLayout) view;
    // The add row's click handler is set here, which is what makes the @OnClick method run.
    view.setOnClickListener(
      new AddClickListener(target)
    );
    target.passengerManagerList = (RecyclerView) finder.findRequiredView(source, R.id.passenger_manager_list, "field 'passengerManagerList'");
  }

  /**
   * Clears the view fields so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.passengerManagerAdd = null;
    target.passengerManagerList = null;
  }

  /**
   * Click listener for the add row; it forwards to onClickAdd.
   */
  static final class AddClickListener implements View.OnClickListener {
    final com.melverex.professional.view.impl.PassengerManagerActivity activity;

    AddClickListener(com.melverex.professional.view.impl.PassengerManagerActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      // Calls the package-private onClickAdd directly.
      activity.onClickAdd();
    }
  }
}
