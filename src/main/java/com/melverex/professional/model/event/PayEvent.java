package com.melverex.professional.model.event;

public class PayEvent {
    private boolean success;

    public PayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
