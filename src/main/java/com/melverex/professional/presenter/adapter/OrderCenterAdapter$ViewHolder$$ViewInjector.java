/*
 * Binds the five text views of an order row to an OrderCenterAdapter$ViewHolder for ButterKnife,
 * and clears them again.
 */
package com.melverex.professional.presenter.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class OrderCenterAdapter$ViewHolder$$ViewInjector {
    /**
     * Every view is required; an id missing from the row layout fails with an error naming the
     * quoted field.
     */
    public static void inject(ButterKnife.Finder finder, OrderCenterAdapter$ViewHolder holder, Object target) {
        holder.itemOrderCenterStatus = ((TextView) finder.findRequiredView(target, R.id.item_order_center_status, "field 'itemOrderCenterStatus'"));
        holder.itemOrderCenterStations = ((TextView) finder.findRequiredView(target, R.id.item_order_center_stations, "field 'itemOrderCenterStations'"));
        holder.itemOrderCenterTime = ((TextView) finder.findRequiredView(target, R.id.item_order_center_time, "field 'itemOrderCenterTime'"));
        holder.itemOrderCenterSequenceNo = ((TextView) finder.findRequiredView(target, R.id.item_order_center_sequence_no, "field 'itemOrderCenterSequenceNo'"));
        holder.itemOrderCenterPrice = ((TextView) finder.findRequiredView(target, R.id.item_order_center_price, "field 'itemOrderCenterPrice'"));
    }

    /**
     * Releases the view references, after which the holder's getters return null.
     */
    public static void reset(OrderCenterAdapter$ViewHolder holder) {
        holder.itemOrderCenterStatus = null;
        holder.itemOrderCenterStations = null;
        holder.itemOrderCenterTime = null;
        holder.itemOrderCenterSequenceNo = null;
        holder.itemOrderCenterPrice = null;
    }
}
