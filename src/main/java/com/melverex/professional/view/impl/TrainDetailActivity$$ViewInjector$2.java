package com.melverex.professional.view.impl;

import android.view.View;

final class TrainDetailActivity$$ViewInjector$2 implements android.view.View.OnClickListener {
  final TrainDetailActivity target;

  /**
   * Click listener bound to the previous-date view. It forwards the click to onDatePrev.
   */
  TrainDetailActivity$$ViewInjector$2(TrainDetailActivity activity) {
    target = activity;
  }

  @Override
  public void onClick(View view) {
    target.onDatePrev();
  }
}
