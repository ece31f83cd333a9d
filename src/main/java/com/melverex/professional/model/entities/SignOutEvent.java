package com.melverex.professional.model.entities;

public class SignOutEvent {
    private boolean status;

    public SignOutEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
