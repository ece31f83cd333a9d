package com.melverex.professional.view.impl;

import android.view.View;

final class TrainDetailActivity$$ViewInjector$4 implements android.view.View.OnClickListener {
  final TrainDetailActivity target;

  /**
   * Click listener bound to the next-date view. It forwards the click to onDateNext.
   */
  TrainDetailActivity$$ViewInjector$4(TrainDetailActivity activity) {
    target = activity;
  }

  @Override
  public void onClick(View view) {
    target.onDateNext();
  }
}
