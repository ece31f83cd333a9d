package com.melverex.professional.view.impl;

import android.support.v4.widget.SwipeRefreshLayout;

class TrainDetailActivity$2 implements SwipeRefreshLayout.OnRefreshListener {
    TrainDetailActivity$2(TrainDetailActivity activity) {
        this.activity = activity;
    }

    final TrainDetailActivity activity;

    @Override
    public void onRefresh() {
        // A pull-to-refresh reruns the same query as the sync menu action.
        activity.trainDetailPresenter.queryTrains();
    }
}
