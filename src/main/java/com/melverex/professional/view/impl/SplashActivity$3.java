package com.melverex.professional.view.impl;

/**
 * Delayed move to the main screen that completes the 5-second minimum.
 */
class SplashActivity$3 implements Runnable {
  final com.melverex.professional.view.impl.SplashActivity activity;

  SplashActivity$3(com.melverex.professional.view.impl.SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Runs on the main thread through the Handler.
    activity.goToMain();
  }
}
