/*
 * Carries only a boolean outcome as an event payload. isStatus reads it and setStatus replaces it.
 */
package com.melverex.professional.model.event;

public class HotelCancelOrderEvent {
    private boolean isStatus;

    public HotelCancelOrderEvent(boolean isStatus) {
        this.isStatus = isStatus;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }
}
