package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.syrotra.huochepiaotong.R;

/**
 * Binds the station ViewHolder's name and catalog fields to their views by id.
 */
public class TrainStationAdapter$ViewHolder$$ViewBinder<T extends TrainStationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.item_train_station_name, "field 'itemTrainStationName'");
        target.itemTrainStationName = (TextView) view;

        view = finder.findRequiredView(source, R.id.item_train_station_catalog, "field 'itemTrainStationCatalog'");
        target.itemTrainStationCatalog = (TextView) view;
    }

    /**
     * Nulls both fields, releasing the views they held.
     */
    @Override public void unbind(T target) {
        target.itemTrainStationName = null;
        target.itemTrainStationCatalog = null;
    }

}
