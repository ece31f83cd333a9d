package com.melverex.professional.model.event;

public class FlightOrderCancelEvent {
    private boolean status;

    public FlightOrderCancelEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
