package com.melverex.professional.model.event;

public class UploadOrderEvent {
    private boolean success;

    public UploadOrderEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
