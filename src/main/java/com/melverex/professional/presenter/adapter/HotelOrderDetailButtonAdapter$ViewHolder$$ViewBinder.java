/*
 * Fills and clears the two view fields of a HotelOrderDetailButtonAdapter.ViewHolder through
 * ButterKnife's ViewBinder interface. ButterKnife.bind in the holder's constructor runs bind, and
 * unbind undoes it.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HotelOrderDetailButtonAdapter$ViewHolder$$ViewBinder<T extends HotelOrderDetailButtonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field if the row lacks this id, and
        // castView checks that the view is a CardView.
        target.flightOrderDetailBtn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.flight_order_detail_btn, "field 'flightOrderDetailBtn'"), R.id.flight_order_detail_btn, "field 'flightOrderDetailBtn'");
        target.flightOrderDetailText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.flight_order_detail_text, "field 'flightOrderDetailText'"), R.id.flight_order_detail_text, "field 'flightOrderDetailText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields lets the holder drop its references to the row's views.
        target.flightOrderDetailBtn = null;
        target.flightOrderDetailText = null;
    }
}
