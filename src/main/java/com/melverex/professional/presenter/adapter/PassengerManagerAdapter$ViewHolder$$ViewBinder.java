package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * ButterKnife binding for PassengerManagerAdapter$ViewHolder. Every id is required in
 * item_passenger_manager.
 */
@SuppressWarnings("all")
public class PassengerManagerAdapter$ViewHolder$$ViewBinder<T extends com.melverex.professional.presenter.adapter.PassengerManagerAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_passenger_manager_edit, "field 'itemPassengerManagerEdit'");
    target.itemPassengerManagerEdit = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.item_passenger_manager_name, "field 'itemPassengerManagerName'");
    target.itemPassengerManagerName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_passenger_manager_type, "field 'itemPassengerManagerType'");
    target.itemPassengerManagerType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_passenger_manager_idcard, "field 'itemPassengerManagerIdcard'");
    target.itemPassengerManagerIdcard = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_passenger_manager_status, "field 'itemPassengerManagerStatus'");
    target.itemPassengerManagerStatus = (android.widget.TextView) view;
    // The select view must be a CheckBox, since the adapter calls setChecked and isChecked on it.
    view = finder.findRequiredView(source, R.id.item_passenger_manager_select, "field 'itemPassengerManagerSelect'");
    target.itemPassengerManagerSelect = (android.widget.CheckBox) view;
  }

  /**
   * Clears the view references; the holder can't be bound again after this.
   */
  @Override public void unbind(T target) {
    target.itemPassengerManagerEdit = null;
    target.itemPassengerManagerName = null;
    target.itemPassengerManagerType = null;
    target.itemPassengerManagerIdcard = null;
    target.itemPassengerManagerStatus = null;
    target.itemPassengerManagerSelect = null;
  }
}
