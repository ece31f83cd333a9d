package com.melverex.professional.view.impl;

import android.view.View;

import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.TrainSeat;
import com.melverex.professional.presenter.adapter.TrainDetailSeatAdapter;

class TrainDetailActivity$1 implements TrainDetailSeatAdapter.OnItemClickListener {
    TrainDetailActivity$1(TrainDetailActivity activity) {
        this.activity = activity;
    }

    final TrainDetailActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        // The adapter item at this position is cast to TrainSeat and stored before checkLogin, so
        // later steps can read the chosen seat.
        PublicData.getInstance().setTrainSeat((TrainSeat) activity.seatAdapter.getItem(position));
        activity.trainDetailPresenter.checkLogin();
    }
}
