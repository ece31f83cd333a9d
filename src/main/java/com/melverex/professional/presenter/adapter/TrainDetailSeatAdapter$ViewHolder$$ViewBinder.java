package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.syrotra.huochepiaotong.R;

/**
 * Binds the seat row's name, price, count and order button to their views by id.
 */
public class TrainDetailSeatAdapter$ViewHolder$$ViewBinder<T extends TrainDetailSeatAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_train_detail_seat_name, "field 'itemTrainDetailSeatName'");
        target.itemTrainDetailSeatName = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_train_detail_seat_price, "field 'itemTrainDetailSeatPrice'");
        target.itemTrainDetailSeatPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_train_detail_seat_count, "field 'itemTrainDetailSeatCount'");
        target.itemTrainDetailSeatCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_train_detail_seat_order, "field 'itemTrainDetailSeatOrder'");
        target.itemTrainDetailSeatOrder = (Button) view;
    }

    @Override public void unbind(T target) {
        target.itemTrainDetailSeatName = null;
        target.itemTrainDetailSeatPrice = null;
        target.itemTrainDetailSeatCount = null;
        target.itemTrainDetailSeatOrder = null;
    }
}
