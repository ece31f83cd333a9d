/*
 * Passenger manager screen contract: replaces the shown passenger list with the given data.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.Passenger;

import java.util.List;

public interface IPassengerManagerView extends BaseView {
    void updatePassengers(List<Passenger> data);
}
