package com.melverex.professional.view.impl;

import com.melverex.professional.presenter.adapter.PassengerManagerAdapter;

class PassengerManagerActivity$1 implements PassengerManagerAdapter.OnItemClickListener {
  final com.melverex.professional.view.impl.PassengerManagerActivity activity;

  PassengerManagerActivity$1(com.melverex.professional.view.impl.PassengerManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(android.view.View view, int position, boolean isChecked) {
    // This is the working selection, not the confirmed one; confirm copies it later.
    java.util.LinkedHashMap<java.lang.String, com.melverex.professional.model.entities.Passenger> map = com.melverex.professional.config.PublicData.getInstance().getTmpPassengersMap();
    com.melverex.professional.model.entities.Passenger p = activity.adapter.getItem(position);
    if (isChecked) {
      // The key joins code and passenger type, so the same person can be held once per type.
      // Checking the same entry again overwrites it.
      map.put(p.getCode() + p.getPassenger_type(), p);
    } else {
      map.remove(p.getCode() + p.getPassenger_type());
    }
    // The same map is written back, so this set call does not change its contents.
    com.melverex.professional.config.PublicData.getInstance().setTmpPassengersMap(map);
  }
}
