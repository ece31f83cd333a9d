/*
 * Shows a list of flights in a RecyclerView, one card per Flight, with departure and arrival times
 * and airports, plane model, airline code plus flight number, and the lowest cabin par price.
 * setFlights supplies the list, and getItemCount and onBindViewHolder read it. An optional
 * OnItemClickListener must be registered before rows are bound; it then receives the clicked card
 * view and its current adapter position.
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

import com.melverex.professional.model.entities.Cabin;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryAdapter extends RecyclerView.Adapter<FlightQueryAdapter.ViewHolder> {
    /**
     * Never null after construction, because the constructor creates an empty list and setFlights
     * ignores null.
     */
    private List<Flight> flights;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The field is always null at this point, so a fresh empty list is always created.
     */
    public FlightQueryAdapter() {
        if (null == flights) {
            flights = new ArrayList<>();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its LinearLayout params are set by hand: full
        // width, height wrapping the content, and a 5 dp margin on each side, converted to pixels
        // for the device density.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_query, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = CommonUtils.dpToPx(parent.getContext(), 5.0F);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    /**
     * Returns the flight at pos; an index outside the list throws from the list rather than
     * returning null.
     */
    public Object getItem(int pos) {
        Object item = null;
        if (null != flights) {
            item = flights.get(pos);
        }
        return item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Flight flight = flights.get(position);
        List<Cabin> cabins = flight.getCabin();
        // Scans the cabins for the lowest par price, starting from the first non-null cabin and
        // skipping null entries; with no cabins it stays 0. For prices 880, 650 and 720 the result is 650.
        float minParPrice = 0;
        if (null != cabins && cabins.size() > 0) {
            boolean found = false;
            for (Cabin cabin : cabins) {
                if (null != cabin) {// 查看是否出现cabin为null的情况
                    if (!found || minParPrice > cabin.getParPrice()) {
                        minParPrice = cabin.getParPrice();
                        found = true;
                    }
                }
            }
        }

        String price = "";
        // Only a positive price is shown, as the float's text form, so 650 becomes "650.0"; a zero
        // price or no cabins leaves the field empty.
        if (minParPrice > 0) {
            price = minParPrice + "";
        }
        holder.getPriceView().setText(price);
        String startTime = flight.getDepTime();
        if (!TextUtils.isEmpty(startTime)) {
            // Times come as digits without a separator, and a colon is put after the first two, so
            // "0830" becomes "08:30"; a non-empty time shorter than two characters makes insert
            // throw.
            StringBuffer startTimeBuffer = new StringBuffer(startTime);
            startTimeBuffer.insert(2, ":");
            startTime = startTimeBuffer.toString();
        }
        holder.getStartTimeView().setText(startTime);
        String endTime = flight.getArrTime();
        if (!TextUtils.isEmpty(endTime)) {
            StringBuffer endTimeBuffer = new StringBuffer(endTime);
            endTimeBuffer.insert(2, ":");
            endTime = endTimeBuffer.toString();
        }
        holder.getEndTimeView().setText(endTime);
        holder.getStartStationView().setText(flight.getDepCodename());
        holder.getEndStationView().setText(flight.getArrCodename());
        holder.getPlaneModelView().setText(flight.getPlaneModel());
        // The airline code and flight number are joined with no space between them.
        holder.getFlightNoView().setText(flight.getAirlineCodename() + flight.getFlightNo());

        // The click handler is attached only if a listener was registered before this row was
        // bound; a recycled holder otherwise keeps whatever handler it already had.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The position is read from the holder at click time, so it stays correct if
                    // rows were inserted or moved after binding.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    /**
     * Keeps a reference to the given list, not a copy; a null argument leaves the current list in
     * place, yet the view is still told to redraw.
     */
    public void setFlights(List<Flight> flights) {
        if (null != flights) {
            this.flights = flights;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == flights ? 0 : flights.size();
    }


    /**
     * Holds the seven text views of one flight card; ButterKnife fills the fields when the holder
     * is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_flight_query_start_time)
        TextView itemFlightQueryStartTime;
        @Bind(R.id.item_flight_query_start_station)
        TextView itemFlightQueryStartStation;
        @Bind(R.id.item_flight_query_end_time)
        TextView itemFlightQueryEndTime;
        @Bind(R.id.item_flight_query_end_station)
        TextView itemFlightQueryEndStation;
        @Bind(R.id.item_flight_query_flight_no)
        TextView itemFlightQueryFlightNo;
        @Bind(R.id.item_flight_query_plane_model)
        TextView itemFlightQueryPlaneModel;
        @Bind(R.id.item_flight_query_price)
        TextView itemFlightQueryPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getStartTimeView() {
            return itemFlightQueryStartTime;
        }

        public TextView getStartStationView() {
            return itemFlightQueryStartStation;
        }

        public TextView getEndTimeView() {
            return itemFlightQueryEndTime;
        }

        public TextView getEndStationView() {
            return itemFlightQueryEndStation;
        }

        public TextView getFlightNoView() {
            return itemFlightQueryFlightNo;
        }

        public TextView getPlaneModelView() {
            return itemFlightQueryPlaneModel;
        }

        public TextView getPriceView() {
            return itemFlightQueryPrice;
        }
    }

}
