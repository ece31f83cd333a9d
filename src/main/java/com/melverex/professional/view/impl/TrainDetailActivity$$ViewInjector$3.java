package com.melverex.professional.view.impl;

import android.view.View;

final class TrainDetailActivity$$ViewInjector$3 implements android.view.View.OnClickListener {
  final TrainDetailActivity target;

  /**
   * Click listener bound to the date label. It forwards the click to onDateLayout.
   */
  TrainDetailActivity$$ViewInjector$3(TrainDetailActivity activity) {
    target = activity;
  }

  @Override
  public void onClick(View view) {
    target.onDateLayout();
  }
}
