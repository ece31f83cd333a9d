package com.melverex.professional.model.event;

public class QueryMyOrderHistoryEvent {
    private boolean success;

    public QueryMyOrderHistoryEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
