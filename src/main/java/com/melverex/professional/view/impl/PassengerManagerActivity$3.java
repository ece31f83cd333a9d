package com.melverex.professional.view.impl;

/**
 * Delayed first load posted from initPresenter.
 */
class PassengerManagerActivity$3 implements Runnable {
  final com.melverex.professional.view.impl.PassengerManagerActivity activity;

  PassengerManagerActivity$3(com.melverex.professional.view.impl.PassengerManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Runs on the main thread through the Handler, after the adapter is attached.
    activity.presenter9.loadPassengers();
  }
}
