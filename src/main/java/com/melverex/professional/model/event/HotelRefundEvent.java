package com.melverex.professional.model.event;

public class HotelRefundEvent {
    private boolean status;

    public HotelRefundEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
