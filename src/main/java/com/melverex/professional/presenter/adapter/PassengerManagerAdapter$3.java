package com.melverex.professional.presenter.adapter;

import android.view.View;

import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.utils.CommonUtils;

import java.util.Map;

/**
 * Click handler for a selectable passenger row. It flips the checkbox and reports the new state,
 * with limits on student tickets and on count.
 */
class PassengerManagerAdapter$3 implements View.OnClickListener {
  final PassengerManagerAdapter adapter;

    PassengerManagerAdapter$3(PassengerManagerAdapter adapter, Passenger passenger, PassengerManagerAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.passenger = passenger;
        this.holder = holder;
    }

    final Passenger passenger;
    final PassengerManagerAdapter$ViewHolder holder;

    @Override
    public void onClick(View v) {
        // Type "3" is refused with a message before the checkbox changes.
        if ("3".equals(this.passenger.getPassenger_type())) {
            CommonUtils.showInfo("暂时不能购买学生票");
            return;
        }

        // The cap is only checked when a row is being checked; unchecking is always allowed. It
        // compares against the shared map's size, which the listener is expected to update.
        if (this.holder.getItemPassengerManagerSelect().isChecked() == false) {
            Map<String, Passenger> tmpPassengers = PublicData.getInstance().getTmpPassengersMap();
            // With 5 entries already in the map a sixth is refused; this relies on the listener
            // adding and removing map entries.
            if (tmpPassengers.size() >= 5) {
                CommonUtils.showInfo("最次最多购买5张票");
                return;
            }
        }

        this.holder.getItemPassengerManagerSelect().setChecked(!this.holder.getItemPassengerManagerSelect().isChecked());
        if (this.adapter.onItemClickListener != null) {
            int layoutPosition = this.holder.getLayoutPosition();
            //回调点击事件处理
            this.adapter.onItemClickListener.onItemClick(this.holder.itemView, layoutPosition, this.holder.getItemPassengerManagerSelect().isChecked());
        }
    }
  }
