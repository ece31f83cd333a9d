package com.melverex.professional.view.impl;

import android.view.View;

final class TrainDetailActivity$$ViewInjector$1 implements android.view.View.OnClickListener {
  final TrainDetailActivity target;

  /**
   * Click listener bound to the stopovers view. It forwards the click to onStopovers.
   */
  TrainDetailActivity$$ViewInjector$1(TrainDetailActivity activity) {
    target = activity;
  }

  @Override
  public void onClick(View view) {
    target.onStopovers();
  }
}
