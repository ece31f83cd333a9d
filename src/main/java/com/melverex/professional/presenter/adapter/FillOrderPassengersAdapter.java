/*
 * Shows the passengers chosen for an order in a RecyclerView, one row per passenger with ID
 * number, name and type name. updatePassengers builds the rows from a LinkedHashMap, in the map's
 * insertion order. Each row's add-child and delete buttons get listeners ($1 and $2). These change
 * the selection map held in PublicData and then call updatePassengers again, so the map and this
 * list stay in step.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FillOrderPassengersAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Rebuilt in place by updatePassengers and never null after construction.
     */
    private List<Passenger> passengers;

    public FillOrderPassengersAdapter(Activity activity) {
        this.activity = activity;
        if (passengers == null) {
            passengers = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder is the only source of holders.
        bindPassengerView((FillOrderPassengersAdapter$ViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return passengers == null ? 0 : passengers.size();
    }

    public FillOrderPassengersAdapter$ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so its layout params and the 5 dp margins
        // converted by CommonUtils.dpToPx are set by hand below.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fill_order_passenger, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = CommonUtils.dpToPx(viewGroup.getContext(), 5.0F);
        params.setMargins(margin, margin, margin, margin);

        view.setLayoutParams(params);
        FillOrderPassengersAdapter$ViewHolder holder = new FillOrderPassengersAdapter$ViewHolder(view);
        return holder;
    }

    public void bindPassengerView(FillOrderPassengersAdapter$ViewHolder holder, int position) {
        Passenger passenger = passengers.get(position);
        holder.getItemFillOrderPassengerIdcard().setText(passenger.getPassenger_id_no());
        holder.getItemFillOrderPassengerName().setText(passenger.getPassenger_name());
        holder.getItemFillOrderPassengerType().setText(passenger.getPassenger_type_name());
        activity.getResources().getColor(R.color.text_color_secondary);
        // Type "1" marks an adult; the child copies made by $1 carry type "2".
        boolean isAdult = "1".equals(passenger.getPassenger_type());
        // Reset to visible on every bind because holders are recycled. Without this, a row that
        // last showed a child would keep the button hidden when it is reused for an adult.
        holder.getItemFillOrderPassengerAddChild().setVisibility(View.VISIBLE);
        holder.getItemFillOrderPassengerAddChild().setOnClickListener(new FillOrderPassengersAdapter$1(this, passenger));
        // only adult passengers can have a child ticket added
        if (!isAdult) {
            holder.getItemFillOrderPassengerAddChild().setVisibility(View.GONE);
        }
        holder.getItemFillOrderPassengerDelete().setOnClickListener(new FillOrderPassengersAdapter$2(this, passenger));

    }

    public void updatePassengers(LinkedHashMap<String, Passenger> map) {
        // A null map leaves the current list unchanged and sends no refresh.
        if(map!=null) {
            passengers.clear();
            // Entries are copied in the map's insertion order, so a newly added child shows at the
            // end of the list.
            for (Map.Entry<String, Passenger> entry : map.entrySet()) {
                Passenger passenger = entry.getValue();
                passengers.add(passenger);
            }
            notifyDataSetChanged();
        }
    }
}
