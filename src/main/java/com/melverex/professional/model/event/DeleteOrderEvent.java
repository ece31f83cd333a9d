package com.melverex.professional.model.event;

public class DeleteOrderEvent {
    private boolean status;

    public DeleteOrderEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
