package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.AddPassenger;

public class AddPassengerEvent {
    private AddPassenger addPassenger;

    public AddPassengerEvent(AddPassenger addPassenger) {
        this.addPassenger = addPassenger;
    }

    public AddPassenger getAddPassenger() {
        return addPassenger;
    }

    public void setAddPassenger(AddPassenger addPassenger) {
        this.addPassenger = addPassenger;
    }
}
