/*
 * Binds the five views of a passenger row to a FillOrderPassengersAdapter$ViewHolder for
 * ButterKnife, and clears them again.
 */
package com.melverex.professional.presenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class FillOrderPassengersAdapter$ViewHolder$$ViewBinder<T extends FillOrderPassengersAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by its id inside target. findRequiredView fails with an error naming
     * the quoted field when the id is missing, so the row layout must contain all five views.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T holder, Object target) {
        holder.itemFillOrderPassengerDelete = ((ImageView) finder.findRequiredView(target, R.id.item_fill_order_passenger_delete, "field 'itemFillOrderPassengerDelete'"));
        holder.itemFillOrderPassengerName = ((TextView) finder.findRequiredView(target, R.id.item_fill_order_passenger_name, "field 'itemFillOrderPassengerName'"));
        holder.itemFillOrderPassengerType = ((TextView) finder.findRequiredView(target, R.id.item_fill_order_passenger_type, "field 'itemFillOrderPassengerType'"));
        holder.itemFillOrderPassengerIdcard = ((TextView) finder.findRequiredView(target, R.id.item_fill_order_passenger_idcard, "field 'itemFillOrderPassengerIdcard'"));
        holder.itemFillOrderPassengerAddChild = ((TextView) finder.findRequiredView(target, R.id.item_fill_order_passenger_add_child, "field 'itemFillOrderPassengerAddChild'"));
    }

    /**
     * Drops the holder's view references, after which every getter returns null.
     */
    @Override public void unbind(T holder) {
        holder.itemFillOrderPassengerDelete = null;
        holder.itemFillOrderPassengerName = null;
        holder.itemFillOrderPassengerType = null;
        holder.itemFillOrderPassengerIdcard = null;
        holder.itemFillOrderPassengerAddChild = null;
    }
}
