/*
 * Holds the views of one passenger row. The constructor has ButterKnife fill the annotated fields
 * from the row view, and the adapter reads them through the getters to set text, visibility and
 * click listeners.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.syrotra.huochepiaotong.R;

public class FillOrderPassengersAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are package-private so the injector in this package can assign them directly;
     * each annotation names the id its field is bound to.
     */
    @Bind(R.id.item_fill_order_passenger_add_child)
    TextView itemFillOrderPassengerAddChild;
    @Bind(R.id.item_fill_order_passenger_delete)
    ImageView itemFillOrderPassengerDelete;
    @Bind(R.id.item_fill_order_passenger_idcard)
    TextView itemFillOrderPassengerIdcard;
    @Bind(R.id.item_fill_order_passenger_name)
    TextView itemFillOrderPassengerName;
    @Bind(R.id.item_fill_order_passenger_type)
    TextView itemFillOrderPassengerType;

    FillOrderPassengersAdapter$ViewHolder(View view) {
        super(view);
        // Must run in the constructor, before the adapter's bind step calls any getter; otherwise
        // the getters return null.
        ButterKnife.bind(this, view);
    }

    public ImageView getItemFillOrderPassengerDelete() {
        return this.itemFillOrderPassengerDelete;
    }

    public TextView getItemFillOrderPassengerName() {
        return this.itemFillOrderPassengerName;
    }

    public TextView getItemFillOrderPassengerType() {
        return this.itemFillOrderPassengerType;
    }

    public TextView getItemFillOrderPassengerIdcard() {
        return this.itemFillOrderPassengerIdcard;
    }

    /**
     * Shown only for adult passengers; the adapter sets its visibility again on every bind.
     */
    public TextView getItemFillOrderPassengerAddChild() {
        return this.itemFillOrderPassengerAddChild;
    }

    /**
     * Setters replace a bound view; the injector writes the fields directly and does not use them.
     */
    public void setItemFillOrderPassengerAddChild(TextView itemFillOrderPassengerAddChild) {
        this.itemFillOrderPassengerAddChild = itemFillOrderPassengerAddChild;
    }

    public void setItemFillOrderPassengerDelete(ImageView itemFillOrderPassengerDelete) {
        this.itemFillOrderPassengerDelete = itemFillOrderPassengerDelete;
    }

    public void setItemFillOrderPassengerIdcard(TextView itemFillOrderPassengerIdcard) {
        this.itemFillOrderPassengerIdcard = itemFillOrderPassengerIdcard;
    }

    public void setItemFillOrderPassengerName(TextView itemFillOrderPassengerName) {
        this.itemFillOrderPassengerName = itemFillOrderPassengerName;
    }

    public void setItemFillOrderPassengerType(TextView itemFillOrderPassengerType) {
        this.itemFillOrderPassengerType = itemFillOrderPassengerType;
    }
}
