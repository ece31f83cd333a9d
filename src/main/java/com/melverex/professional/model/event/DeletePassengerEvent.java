package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.DeletePassenger;

public class DeletePassengerEvent {
    private DeletePassenger deletePassenger;

    public DeletePassengerEvent(DeletePassenger deletePassenger) {
        this.deletePassenger = deletePassenger;
    }

    public DeletePassenger getDeletePassenger() {
        return deletePassenger;
    }

    public void setDeletePassenger(DeletePassenger deletePassenger) {
        this.deletePassenger = deletePassenger;
    }
}
