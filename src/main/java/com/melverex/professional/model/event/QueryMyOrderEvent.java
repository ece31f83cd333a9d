package com.melverex.professional.model.event;

public class QueryMyOrderEvent {
    private boolean success;

    public QueryMyOrderEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
