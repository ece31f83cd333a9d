package com.melverex.professional.model.event;

public class CancelNoCompleteMyOrderEvent {
    private boolean success;

    public CancelNoCompleteMyOrderEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
