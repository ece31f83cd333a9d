package com.melverex.professional.model.event;

public class ReturnTicketEvent {
    private boolean success;

    public ReturnTicketEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
