package com.melverex.professional.model.event;

public class CheckOrderInfoEvent {
    private boolean success;

    public CheckOrderInfoEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
