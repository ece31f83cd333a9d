/*
 * Adds a child ticket for the passenger of one row by copying that passenger into the shared
 * selection map, then refreshes the adapter.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.utils.CommonUtils;

import java.util.LinkedHashMap;

class FillOrderPassengersAdapter$1 implements View.OnClickListener {
    final FillOrderPassengersAdapter adapter;
    final Passenger passenger;

    FillOrderPassengersAdapter$1(FillOrderPassengersAdapter adapter, Passenger passenger) {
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
        // plus type. For example, code "123" gives key "1232", the same form $2 uses to remove it.
        child.setCode(System.currentTimeMillis() + "");
        map.put(child.getCode() + child.getPassenger_type(), child);
        PublicData.getInstance().setSelectPassengersMap(map);
        this.adapter.updatePassengers(map);
    }
}
