package com.melverex.professional.model.event;

public class GetCaptchaEvent {
    private boolean status;

    public GetCaptchaEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
