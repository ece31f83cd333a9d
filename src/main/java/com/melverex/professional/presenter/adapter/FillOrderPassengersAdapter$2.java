/*
 * Removes one row's passenger from the shared selection map, saves the map back to PublicData and
 * refreshes the adapter.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;

import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class FillOrderPassengersAdapter$2 implements View.OnClickListener {
    final FillOrderPassengersAdapter adapter;
    final Passenger passenger;

    FillOrderPassengersAdapter$2(FillOrderPassengersAdapter adapter, Passenger passenger) {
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
