package com.melverex.professional.model.event;

public class InitDcEvent {
    private boolean success;

    public InitDcEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
