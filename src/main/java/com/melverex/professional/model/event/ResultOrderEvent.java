package com.melverex.professional.model.event;

public class ResultOrderEvent {
    private boolean success;

    public ResultOrderEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
