package com.melverex.professional.model.event;

public class QueryMyOrderNoCompleteEvent {
    private boolean success;

    public QueryMyOrderNoCompleteEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
