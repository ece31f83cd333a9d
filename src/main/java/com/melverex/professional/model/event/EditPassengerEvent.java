package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.EditPassenger;

public class EditPassengerEvent {
    private EditPassenger editPassenger;

    public EditPassengerEvent(EditPassenger editPassenger) {
        this.editPassenger = editPassenger;
    }

    public EditPassenger getEditPassenger() {
        return editPassenger;
    }

    public void setEditPassenger(EditPassenger editPassenger) {
        this.editPassenger = editPassenger;
    }
}
