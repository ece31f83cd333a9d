/*
 * Holds the five text views of one order row. The constructor has ButterKnife fill the annotated
 * fields, and bindOrderView in OrderCenterAdapter reads them through the getters.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.syrotra.huochepiaotong.R;

public class OrderCenterAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so the injector in this package can assign the fields directly.
     */
    @Bind(R.id.item_order_center_price)
    TextView itemOrderCenterPrice;
    @Bind(R.id.item_order_center_sequence_no)
    TextView itemOrderCenterSequenceNo;
    @Bind(R.id.item_order_center_stations)
    TextView itemOrderCenterStations;
    @Bind(R.id.item_order_center_status)
    TextView itemOrderCenterStatus;
    @Bind(R.id.item_order_center_time)
    TextView itemOrderCenterTime;

    OrderCenterAdapter$ViewHolder(View view) {
        super(view);
        // Runs before the adapter uses any getter; without it every getter returns null.
        ButterKnife.bind(this, view);
    }

    public TextView getItemOrderCenterStatus() {
        return this.itemOrderCenterStatus;
    }

    public TextView getItemOrderCenterStations() {
        return this.itemOrderCenterStations;
    }

    public TextView getItemOrderCenterTime() {
        return this.itemOrderCenterTime;
    }

    /**
     * Shows the order's sequence number, the same value the pay flow uses to match local orders.
     */
    public TextView getItemOrderCenterSequenceNo() {
        return this.itemOrderCenterSequenceNo;
    }

    public TextView getItemOrderCenterPrice() {
        return this.itemOrderCenterPrice;
    }

    /**
     * Setters swap a bound view for another; the injector writes the fields directly instead.
     */
    public void setItemOrderCenterPrice(TextView itemOrderCenterPrice) {
        this.itemOrderCenterPrice = itemOrderCenterPrice;
    }

    public void setItemOrderCenterSequenceNo(TextView itemOrderCenterSequenceNo) {
        this.itemOrderCenterSequenceNo = itemOrderCenterSequenceNo;
    }

    public void setItemOrderCenterStations(TextView itemOrderCenterStations) {
        this.itemOrderCenterStations = itemOrderCenterStations;
    }

    public void setItemOrderCenterStatus(TextView itemOrderCenterStatus) {
        this.itemOrderCenterStatus = itemOrderCenterStatus;
    }

    public void setItemOrderCenterTime(TextView itemOrderCenterTime) {
        this.itemOrderCenterTime = itemOrderCenterTime;
    }
}
