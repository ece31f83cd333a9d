package com.melverex.professional.model.event;

public class CancelOrderEvent {
    private boolean status;

    public CancelOrderEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
