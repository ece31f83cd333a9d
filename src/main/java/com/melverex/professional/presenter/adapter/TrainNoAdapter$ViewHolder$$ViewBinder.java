package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.syrotra.huochepiaotong.R;

/**
 * Binds the five columns of a stop row to their views by id.
 */
public class TrainNoAdapter$ViewHolder$$ViewBinder<T extends TrainNoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.train_no_item_station_no, "field 'trainNoItemStationNo'");
        target.trainNoItemStationNo = (TextView) view;
        view = finder.findRequiredView(source, R.id.train_no_item_station_name, "field 'trainNoItemStationName'");
        target.trainNoItemStationName = (TextView) view;
        view = finder.findRequiredView(source, R.id.train_no_item_arrive_time, "field 'trainNoItemArriveTime'");
        target.trainNoItemArriveTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.train_no_item_start_time, "field 'trainNoItemStartTime'");
        target.trainNoItemStartTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.train_no_item_stopover_time, "field 'trainNoItemStopoverTime'");
        target.trainNoItemStopoverTime = (TextView) view;
    }

    @Override public void unbind(T target) {
        target.trainNoItemStationNo = null;
        target.trainNoItemStationName = null;
        target.trainNoItemArriveTime = null;
        target.trainNoItemStartTime = null;
        target.trainNoItemStopoverTime = null;
    }
}
