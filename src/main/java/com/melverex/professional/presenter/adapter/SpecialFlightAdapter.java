/*
 * Shows hot flight offers in a RecyclerView, each row giving a formatted fly date, origin and
 * destination city names, and a price. Rows are inflated with a 5 dp margin on every side and
 * filled through a ButterKnife holder. A click listener set before binding receives the row view
 * and its current layout position. setFlights replaces the list and refreshes, while a null
 * argument keeps the previous list.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.model.entities.FlightHotFlight;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialFlightAdapter extends RecyclerView.Adapter<SpecialFlightAdapter.ViewHolder> {

    private OnItemClickListener listener;

    private List<FlightHotFlight> flights;

    public SpecialFlightAdapter() {
        // flights is always null at construction, so an empty list is made and the item count
        // starts at 0.
        if (flights == null) {
            this.flights = new ArrayList<>();
        }
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so explicit full-width params with a 5 dp margin
        // converted by dpToPx on each side replace the layout's own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_flight_query, null);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int margin= CommonUtils.dpToPx(parent.getContext(),5);
        params.setMargins(margin,margin,margin,margin);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    public Object getItem(int position) {
        // Like List.get, this throws for positions outside 0 to getItemCount() minus 1.
        return flights==null?null:flights.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_hot_flight_time)
        TextView itemHotFlightTime;
        @Bind(R.id.item_hot_flight_start_airport)
        TextView itemHotFlightStartAirport;
        @Bind(R.id.item_hot_flight_end_airport)
        TextView itemHotFlightEndAirport;
        @Bind(R.id.item_hot_flight_price)
        TextView itemHotFlightPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getTime() {
            return itemHotFlightTime;
        }

        public TextView getStartAirport() {
            return itemHotFlightStartAirport;
        }

        public TextView getEndAirport() {
            return itemHotFlightEndAirport;
        }

        public TextView getPrice() {
            return itemHotFlightPrice;
        }

    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindItemHolder(final ViewHolder holder, int position) {
        final FlightHotFlight flight=flights.get(position);
        holder.getPrice().setText(flight.getPrice());
        // A date with exactly three hyphen-separated parts is rebuilt with the unit characters, so
        // "Y-M-D" becomes "Y年M月D日". Any other part count leaves date empty, and the raw string is
        // shown instead.
        String[] strs=flight.getFlyDate().split("-");
        String date="";
        if(3==strs.length)
            date=strs[0]+"年"+strs[1]+"月"+strs[2]+"日";
        if(!TextUtils.isEmpty(date)){
            holder.getTime().setText(date);
        }else{
            holder.getTime().setText(flight.getFlyDate());
        }
        holder.getStartAirport().setText(flight.getFromCityName());
        holder.getEndAirport().setText(flight.getToCityName());

        // With no listener at bind time, the row gets no handler, and a recycled row keeps its
        // previous one until it is rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items move without a rebind.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    public void setFlights(List<FlightHotFlight> flights) {
        // A null list is ignored, but the current rows are still refreshed.
        if(flights!=null)
            this.flights=flights;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return flights==null?0:flights.size();
    }

    @Override
    public void onBindViewHolder(SpecialFlightAdapter.ViewHolder holder, int position) {
        bindItemHolder(holder,position);
    }

    @Override
    public SpecialFlightAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
