/*
 * Lists saved passengers and lets the user tick some of them. Each bind fills name, id number and
 * type, and derives a status label and colour from the passenger's total_times value. It also
 * ticks the checkbox when the shared PublicData temporary map already holds the passenger's code
 * plus type. Only rows whose value falls in the passed group get a visible checkbox and a
 * SelectRowClickListener, which applies the limits and toggles the box before telling the click
 * listener. Rows of type "1" also show an edit icon, and since rows are recycled, every bind
 * resets visibility and listeners first.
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
import java.util.List;
import java.util.Map;

public class PassengerManagerAdapter extends RecyclerView.Adapter<PassengerManagerAdapter$ViewHolder> {

    private List<Passenger> passengers;
    OnItemClickListener onItemClickListener;
    OnItemEditListener onItemEditListener;
    /**
     * Used only to read colour resources while binding.
     */
    private Activity mActivity;

    public PassengerManagerAdapter(Activity activity) {
        mActivity = activity;
        if (this.passengers == null) {
            this.passengers = new ArrayList<Passenger>();
        }
    }

    /**
     * A null list is ignored with no redraw. A non-null list is kept by reference, not copied.
     */
    public void updatePassengers(List<Passenger> passengers) {
        if (passengers != null) {
            this.passengers = passengers;
            notifyDataSetChanged();
        }
    }

    @Override
    public PassengerManagerAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PassengerManagerAdapter$ViewHolder vh = createItemViewHolder(parent, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(PassengerManagerAdapter$ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public PassengerManagerAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout's root params, so full width, content height
        // and 5 dp margins are set explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_passenger_manager, null);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int dp = CommonUtils.dpToPx(parent.getContext(), 5.0F);

        lp.setMargins(dp, dp, dp, dp);

        view.setLayoutParams(lp);
        PassengerManagerAdapter$ViewHolder vh = new PassengerManagerAdapter$ViewHolder(view);
        return vh;
    }

    /**
     * Returns null only if the list is null. A position outside the list throws.
     */
    public Passenger getItem(int position) {
        if (this.passengers == null) {
            return null;
        }
        return this.passengers.get(position);
    }

    public void bindItemViewHolder(final PassengerManagerAdapter$ViewHolder holder, int position) {
        final Passenger passenger = this.passengers.get(position);
        // Replacing the edit handler here means a recycled row keeps no handler from its previous
        // passenger.
        holder.getItemPassengerManagerEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default handler; editable passengers get their own listener below
            }
        });
        holder.getItemPassengerManagerIdcard().setText(passenger.getPassenger_id_no());
        holder.getItemPassengerManagerName().setText(passenger.getPassenger_name());

        String verify = "已通过";
        int verifyColor = mActivity.getResources().getColor(R.color.text_color_secondary);
        boolean verifyFlag = false;
        // Starts at 0, so a missing or non-numeric total_times, whose parse failure is only
        // logged, falls into the default case and shows the not-passed label.
        int total_times = 0;
        try {
            total_times = Integer.parseInt(passenger.getTotal_times());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Example: "97" keeps the initial passed label, switches to the primary colour and makes
        // the row selectable. "98" gives the pending label in the primary text colour. "50" gives
        // the not-passed label in the secondary colour set above.
        switch (total_times) {
            default:
                verify = "未通过";
                break;
            case 93:
            case 95:
            case 97:
            case 99:
                verifyFlag = true;
                verifyColor = mActivity.getResources().getColor(R.color.color_primary);
                break;
            case 98:
                verify = "待核验";
                verifyColor = mActivity.getResources().getColor(R.color.text_color_primary);
                break;
        }

        holder.getItemPassengerManagerStatus().setText(verify);
        holder.getItemPassengerManagerStatus().setTextColor(verifyColor);
        holder.getItemPassengerManagerType().setText(passenger.getPassenger_type_name());
        Map<String, Passenger> tmpPassengers = PublicData.getInstance().getTmpPassengersMap();
        // The key is the passenger code with the passenger type appended, so one code under two
        // types gives two distinct keys. This class only reads the map.
        boolean isSelected = tmpPassengers.containsKey(passenger.getCode() + passenger.getPassenger_type());

        holder.getItemPassengerManagerSelect().setChecked(isSelected);

        // Both controls are hidden first so a recycled row never keeps the visibility of an
        // earlier passenger. INVISIBLE still reserves their space in the layout.
        holder.getItemPassengerManagerSelect().setVisibility(View.INVISIBLE);
        holder.getItemPassengerManagerEdit().setVisibility(View.INVISIBLE);
        // The edit handler reads the layout position at click time and returns without effect when
        // no edit listener is set.
        if ("1".equals(passenger.getPassenger_type())) {
            holder.getItemPassengerManagerEdit().setVisibility(View.VISIBLE);
            holder.getItemPassengerManagerEdit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemEditListener == null) {
                        return;
                    }
                    onItemEditListener.onItemEdit(holder.itemView, holder.getLayoutPosition());
                }
            });
        }

        // Rows that are not passed have any click listener left from an earlier passenger cleared,
        // since rows are recycled.
        if (verifyFlag == true) {
            holder.getItemPassengerManagerSelect().setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new SelectRowClickListener(this, passenger, holder));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        if (this.passengers == null) {
            return 0;
        }
        return this.passengers.size();
    }

    /**
     * Both listeners are read when a tap happens, not at bind, so setting them after rows are
     * shown still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemEditListener(OnItemEditListener onItemEditListener) {
        this.onItemEditListener = onItemEditListener;
    }

    /**
     * A selectable row was tapped; isChecked is its new state.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, boolean isChecked);
    }

    /**
     * The edit control of a row was tapped.
     */
    public interface OnItemEditListener {
        void onItemEdit(View view, int position);
    }

    /**
     * Captures the adapter, passenger and holder at bind time. Each bind of a selectable row
     * installs a new instance, replacing the previous one.
     */
    static class SelectRowClickListener implements View.OnClickListener {
        final PassengerManagerAdapter adapter;

        SelectRowClickListener(PassengerManagerAdapter adapter, Passenger passenger, PassengerManagerAdapter$ViewHolder holder) {
            this.adapter = adapter;
            this.passenger = passenger;
            this.holder = holder;
        }

        final Passenger passenger;
        final PassengerManagerAdapter$ViewHolder holder;

        @Override
        public void onClick(View v) {
            // Type "3" passengers are refused with a message before the checkbox changes.
            if ("3".equals(this.passenger.getPassenger_type())) {
                CommonUtils.showInfo("暂时不能购买学生票");
                return;
            }

            // The limit applies only when ticking; unticking is always allowed. Example: with 4
            // entries in the shared map the tick goes ahead, while with 5 a message is shown and
            // the box stays unchecked.
            if (this.holder.getItemPassengerManagerSelect().isChecked() == false) {
                Map<String, Passenger> tmpPassengers = PublicData.getInstance().getTmpPassengersMap();
                if (tmpPassengers.size() >= 5) {
                    CommonUtils.showInfo("最次最多购买5张票");
                    return;
                }
            }

            // The box is flipped before the callback, so the listener receives the new checked
            // state along with the current layout position.
            this.holder.getItemPassengerManagerSelect().setChecked(!this.holder.getItemPassengerManagerSelect().isChecked());
            if (this.adapter.onItemClickListener != null) {
                int layoutPosition = this.holder.getLayoutPosition();
                //回调点击事件处理
                this.adapter.onItemClickListener.onItemClick(this.holder.itemView, layoutPosition, this.holder.getItemPassengerManagerSelect().isChecked());
            }
        }
    }
}
