package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.syrotra.huochepiaotong.R;

/**
 * Binds each ViewHolder field to its view in the item layout, by resource id.
 */
public class TrainQueryAdapter$ViewHolder$$ViewBinder<T extends TrainQueryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {

        View view;

        // findRequiredView fails when the id is missing from the layout, with the field name
        // quoted in the error.
        view = finder.findRequiredView(source, R.id.item_train_query_seat, "field 'itemTrainQuerySeat'");
        target.itemTrainQuerySeat = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.item_train_query_start_time, "field 'itemTrainQueryStartTime'");
        target.itemTrainQueryStartTime = (TextView) view;

        view = finder.findRequiredView(source, R.id.item_train_query_icon_start, "field 'itemTrainQueryIconStart'");
        target.itemTrainQueryIconStart = (ImageView) view;

        view = finder.findRequiredView(source, R.id.item_train_query_start_station, "field 'itemTrainQueryStartStation'");
        target.itemTrainQueryStartStation = (TextView) view;

        view = finder.findRequiredView(source, R.id.item_train_query_train_number, "field 'itemTrainQueryTrainNumber'");
        target.itemTrainQueryTrainNumber = (TextView) view;

        view = finder.findRequiredView(source, R.id.item_train_query_end_time, "field 'itemTrainQueryEndTime'");
        target.itemTrainQueryEndTime = (TextView) view;

        view = finder.findRequiredView(source, R.id.item_train_query_icon_end, "field 'itemTrainQueryIconEnd'");
        target.itemTrainQueryIconEnd = (ImageView) view;

        view = finder.findRequiredView(source, R.id.item_train_query_end_station, "field 'itemTrainQueryEndStation'");
        target.itemTrainQueryEndStation = (TextView) view;

        view = finder.findRequiredView(source, R.id.item_train_query_cost, "field 'itemTrainQueryCost'");
        target.itemTrainQueryCost = (TextView) view;
    }

    /**
     * Clears every bound view so the holder no longer references the layout's views.
     */
    @Override public void unbind(T target) {
        target.itemTrainQuerySeat = null;
        target.itemTrainQueryStartTime = null;
        target.itemTrainQueryIconStart = null;
        target.itemTrainQueryStartStation = null;
        target.itemTrainQueryTrainNumber = null;
        target.itemTrainQueryEndTime = null;
        target.itemTrainQueryIconEnd = null;
        target.itemTrainQueryEndStation = null;
        target.itemTrainQueryCost = null;
    }

}
