/*
 * Binds the five text views of an order row to an OrderCenterAdapter$ViewHolder for ButterKnife,
 * and clears them again.
 */
package com.melverex.professional.presenter.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class OrderCenterAdapter$ViewHolder$$ViewBinder<T extends OrderCenterAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required; an id missing from the row layout fails with an error naming the
     * quoted field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T holder, Object target) {
        holder.itemOrderCenterStatus = ((TextView) finder.findRequiredView(target, R.id.item_order_center_status, "field 'itemOrderCenterStatus'"));
        holder.itemOrderCenterStations = ((TextView) finder.findRequiredView(target, R.id.item_order_center_stations, "field 'itemOrderCenterStations'"));
        holder.itemOrderCenterTime = ((TextView) finder.findRequiredView(target, R.id.item_order_center_time, "field 'itemOrderCenterTime'"));
        holder.itemOrderCenterSequenceNo = ((TextView) finder.findRequiredView(target, R.id.item_order_center_sequence_no, "field 'itemOrderCenterSequenceNo'"));
        holder.itemOrderCenterPrice = ((TextView) finder.findRequiredView(target, R.id.item_order_center_price, "field 'itemOrderCenterPrice'"));
    }

    /**
     * Releases the view references, after which the holder's getters return null.
     */
    @Override public void unbind(T holder) {
        holder.itemOrderCenterStatus = null;
        holder.itemOrderCenterStations = null;
        holder.itemOrderCenterTime = null;
        holder.itemOrderCenterSequenceNo = null;
        holder.itemOrderCenterPrice = null;
    }
}
