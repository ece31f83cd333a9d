package com.melverex.professional.model.event;

public class RefundOrderEvent {
    private boolean status;

    public RefundOrderEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
