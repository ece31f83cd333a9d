/*
 * Edit-passenger screen contract: builds the edited Passenger from input and reacts when editing
 * finishes.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.Passenger;

public interface IEditPassengerView extends BaseView {
    void onEditFinished();

    Passenger buildPassenger();
}
