/*
 * Lists a flight's cabins in a RecyclerView, showing the class name, the price in 元, the discount
 * in tenths or a no-discount text, an order button and a refund-detail area. setFlight copies the
 * non-null cabins and refreshes the list. bindHolder fills a row and reports order taps with the
 * holder's current layout position. It also opens a FlightRefundDetailDialog whose rule from
 * Constants.CONFIG.refundRules is picked by the cabin's discount band. The separator under the
 * last row is hidden.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.config.Constants;
import com.melverex.professional.model.entities.Cabin;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.widget.FlightRefundDetailDialog;
import com.syrotra.huochepiaotong.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlightDetailSeatAdapter extends RecyclerView.Adapter {

    private List<Cabin> cabins;
    private Flight flight;
    private Activity activity;
    private OnItemClickListener itemClickListener;

    public FlightDetailSeatAdapter(Activity activity) {
        this.activity = activity;
        if (null == cabins) {
            cabins = new ArrayList<Cabin>();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_flight_detail_seat_name)
        TextView itemFlightDetailSeatName;
        @Bind(R.id.item_flight_detail_seat_price)
        TextView itemFlightDetailSeatPrice;
        @Bind(R.id.item_flight_detail_seat_order)
        Button itemFlightDetailSeatOrder;
        @Bind(R.id.item_flight_detail_seat_refund_detail)
        LinearLayout itemFlightDetailSeatRefundDetail;
        @Bind(R.id.item_flight_detail_seat_discount)
        TextView itemFlightDetailSeatDiscount;
        @Bind(R.id.item_flight_detail_seat_line)
        View itemFlightDetailSeatLine;


        public TextView getNameView() {
            return itemFlightDetailSeatName;
        }

        public TextView getPriceView() {
            return itemFlightDetailSeatPrice;
        }

        public Button getOrderButton() {
            return itemFlightDetailSeatOrder;
        }

        public LinearLayout getRefundDetailLayout() {
            return itemFlightDetailSeatRefundDetail;
        }

        public TextView getDiscountView() {
            return itemFlightDetailSeatDiscount;
        }

        public View getLineView() {
            return itemFlightDetailSeatLine;
        }

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_ attributes from the XML are not applied to the
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_detail_seat, null);

        return new ViewHolder(view);
    }

    /**
     * index must lie inside refundRules; bindHolder only passes values from 0 to 4.
     */
    public void showRefundDetail(int index) {
        new FlightRefundDetailDialog(activity, Constants.CONFIG.refundRules[index]).show();
    }

    public void setFlight(Flight flight) {
        // A null flight is ignored; a flight without cabins keeps the previous cabin list but
        // still refreshes the view. Null cabins are left out of the list.
        if (null != flight) {
            this.flight = flight;
            List<Cabin> cabins = flight.getCabin();
            if (null != cabins) {
                // Copying leaves the flight's own list untouched when the nulls are removed.
                this.cabins = new ArrayList<>(cabins);
                this.cabins.removeAll(Collections.singleton(null));
            }
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        final Cabin cabin = cabins.get(position);
        holder.getNameView().setText(cabin.getSeatClassname());
        // The price goes through Java string conversion and then gets 元 appended.
        holder.getPriceView().setText(cabin.getParPrice() + "元");
        // The order button gets a listener only when one was set before this row was bound.
        if (null != itemClickListener) {
            holder.getOrderButton().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Reads the position at tap time, so a row that has moved since binding
                    // reports where it is now.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
        // A discount of 0.75 becomes BigDecimal 0.75 times 10, which is 7.50, and shows as "7.5折".
        // Building both values from Float.toString keeps the product to the printed digits.
        // Discounts of 1 and above get the no-discount text.
        if (cabin.getDiscount() < 1f) {
            float t = cabin.getDiscount();
            BigDecimal b1 = new BigDecimal(Float.toString(t));
            BigDecimal b2 = new BigDecimal(Float.toString(10f));
            holder.getDiscountView().setText(b1.multiply(b2).floatValue() + "折");
        } else {
            holder.getDiscountView().setText("无折扣");
        }
        holder.getRefundDetailLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bands are: above 1 uses rule 0, below 0.45 rule 4, 0.45 up to 0.6 rule 3,
                // 0.6 up to 0.9 rule 2, and 0.9 through 1 rule 1. So 0.5 opens rule 3, and a NaN
                // discount matches no band and opens nothing.
                float d = cabin.getDiscount();
                if (d > 1f) {
                    showRefundDetail(0);
                } else if (d < 0.45) {
                    showRefundDetail(4);
                } else if (d < 0.6) {
                    showRefundDetail(3);
                } else if (d < 0.9) {
                    showRefundDetail(2);
                } else if (d <= 1f) {
                    showRefundDetail(1);
                }
            }
        });
        // INVISIBLE hides the last divider but keeps its space; every other row is set back to
        // VISIBLE because holders are recycled.
        if (cabins.size() - 1 == position) {
            holder.getLineView().setVisibility(View.INVISIBLE);
        } else {
            holder.getLineView().setVisibility(View.VISIBLE);
        }
    }

    public Object getItem(int position) {
        // Returns the cabin at position; List.get throws for an index outside the list.
        return null == cabins ? null : cabins.get(position);
    }

    @Override
    public int getItemCount() {
        return null == cabins ? 0 : cabins.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        bindHolder(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
