/*
 * Shows the passengers chosen for an order in a RecyclerView, one row per passenger with ID
 * number, name and type name. updatePassengers builds the rows from a LinkedHashMap, in the map's
 * insertion order. Each row's add-child and delete buttons get listeners (AddChildClickListener and
 * DeleteClickListener). These change the selection map held in PublicData and then call
 * updatePassengers again, so the map and this list stay in step.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.Iterator;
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
        // Type "1" marks an adult; the child copies made by AddChildClickListener carry type "2".
        boolean isAdult = "1".equals(passenger.getPassenger_type());
        // Reset to visible on every bind because holders are recycled. Without this, a row that
        // last showed a child would keep the button hidden when it is reused for an adult.
        holder.getItemFillOrderPassengerAddChild().setVisibility(View.VISIBLE);
        holder.getItemFillOrderPassengerAddChild().setOnClickListener(new AddChildClickListener(this, passenger));
        // only adult passengers can have a child ticket added
        if (!isAdult) {
            holder.getItemFillOrderPassengerAddChild().setVisibility(View.GONE);
        }
        holder.getItemFillOrderPassengerDelete().setOnClickListener(new DeleteClickListener(this, passenger));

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

    /*
     * Adds a child ticket for the passenger of one row by copying that passenger into the shared
     * selection map, then refreshes the adapter.
     */
    static class AddChildClickListener implements View.OnClickListener {
        final FillOrderPassengersAdapter adapter;
        final Passenger passenger;

        AddChildClickListener(FillOrderPassengersAdapter adapter, Passenger passenger) {
            this.adapter = adapter;
            this.passenger = passenger;
        }

        public void onClick(View view) {
            LinkedHashMap map = PublicData.getInstance().getSelectPassengersMap();
            // At most five tickets are allowed. With 5 entries the click only shows a message; with 4
            // the child becomes the fifth.
            if (map.size() >= 5) {
                CommonUtils.showInfo("最次最多购买5张票");
                return;
            }
            Passenger child = (Passenger) this.passenger.clone();
            child.setPassenger_type("2");
            child.setPassenger_type_name("儿童");
            // The child gets a new code from the current time in milliseconds and is keyed as code
            // plus type. For example, code "123" gives key "1232", the same form
            // DeleteClickListener uses to remove it.
            child.setCode(System.currentTimeMillis() + "");
            map.put(child.getCode() + child.getPassenger_type(), child);
            PublicData.getInstance().setSelectPassengersMap(map);
            this.adapter.updatePassengers(map);
        }
    }

    /*
     * Removes one row's passenger from the shared selection map, saves the map back to PublicData and
     * refreshes the adapter.
     */
    static class DeleteClickListener implements View.OnClickListener {
        final FillOrderPassengersAdapter adapter;
        final Passenger passenger;

        DeleteClickListener(FillOrderPassengersAdapter adapter, Passenger passenger) {
            this.adapter = adapter;
            this.passenger = passenger;
        }

        public void onClick(View view) {
            boolean hasAdult = false;
            LinkedHashMap map = PublicData.getInstance().getSelectPassengersMap();
            // The key is built the same way as when entries were added: the code followed by the
            // passenger type.
            map.remove(this.passenger.getCode() + this.passenger.getPassenger_type());
            Iterator iterator = map.entrySet().iterator();
            // Scans the remaining entries for any adult (type "1"). Example: with one adult and two
            // children, deleting the adult leaves only type "2" entries, so hasAdult stays false and
            // the map ends up empty.
            while (true) {
                if (!iterator.hasNext()) {
                    // without any adult left, the remaining child tickets are dropped too
                    if (!hasAdult) {
                        map.clear();
                    }
                    PublicData.getInstance().setSelectPassengersMap(map);
                    this.adapter.updatePassengers(map);
                    return;
                }
                if ("1".equals(((Passenger) ((Map.Entry) iterator.next()).getValue()).getPassenger_type())) {
                    hasAdult = true;
                }
            }
        }
    }
}
