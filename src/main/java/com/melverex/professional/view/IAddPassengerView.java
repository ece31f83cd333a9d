/*
 * Add-passenger screen contract: builds a Passenger from user input and reacts when adding
 * finishes.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.Passenger;

public interface IAddPassengerView extends BaseView {
    void onAddFinished();

    Passenger buildPassenger();
}
