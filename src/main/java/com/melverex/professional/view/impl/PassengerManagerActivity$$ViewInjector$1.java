package com.melverex.professional.view.impl;

import android.view.View;

/**
 * Click listener for the add row; it forwards to onClickAdd.
 */
final class PassengerManagerActivity$$ViewInjector$1 implements View.OnClickListener {
  final com.melverex.professional.view.impl.PassengerManagerActivity activity;

  PassengerManagerActivity$$ViewInjector$1(com.melverex.professional.view.impl.PassengerManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    // Calls the package-private onClickAdd directly.
    activity.onClickAdd();
  }
}
