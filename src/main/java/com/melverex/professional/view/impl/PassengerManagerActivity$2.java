package com.melverex.professional.view.impl;

import com.melverex.professional.presenter.adapter.PassengerManagerAdapter;

/**
 * Edit handler: passes the tapped passenger to the edit screen through PublicData instead of the
 * Intent.
 */
class PassengerManagerActivity$2 implements PassengerManagerAdapter.OnItemEditListener {
  final com.melverex.professional.view.impl.PassengerManagerActivity activity;

  PassengerManagerActivity$2(com.melverex.professional.view.impl.PassengerManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemEdit(android.view.View view, int position) {
    com.melverex.professional.model.entities.Passenger p = activity.adapter.getItem(position);
    // Must be set before the edit screen opens, because that screen reads it from PublicData.
    com.melverex.professional.config.PublicData.getInstance().setPassenger(p);
    com.melverex.professional.utils.CommonUtils.openActivity(activity, EditPassengerActivity.class);
  }
}
