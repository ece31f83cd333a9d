/*
 * ButterKnife binder for the flight order button holder. It looks up the card and its label by id
 * as required views, casts them to the field types, and nulls both fields on unbind.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class FlightOrderDetailButtonAdapter$ViewHolder$$ViewBinder<T extends FlightOrderDetailButtonAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A row layout missing either id makes findRequiredView fail, and the row cannot be bound.
        view = finder.findRequiredView(source, R.id.flight_order_detail_btn, "field 'flightOrderDetailBtn'");
        target.flightOrderDetailBtn = finder.castView(view, R.id.flight_order_detail_btn, "field 'flightOrderDetailBtn'");
        view = finder.findRequiredView(source, R.id.flight_order_detail_text, "field 'flightOrderDetailText'");
        target.flightOrderDetailText = finder.castView(view, R.id.flight_order_detail_text, "field 'flightOrderDetailText'");
    }

    @Override
    public void unbind(T target) {
        target.flightOrderDetailBtn = null;
        target.flightOrderDetailText = null;
    }
}
