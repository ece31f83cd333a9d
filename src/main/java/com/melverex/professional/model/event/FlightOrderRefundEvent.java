package com.melverex.professional.model.event;

public class FlightOrderRefundEvent {
    private boolean status;

    public FlightOrderRefundEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
