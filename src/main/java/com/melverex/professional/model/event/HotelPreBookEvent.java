/*
 * Carries a HotelPreBook result and a boolean status as one event payload. The constructor takes
 * the payload first and the flag second. Either value can be replaced on its own, so nothing ties
 * status to hotelPreBook.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.HotelPreBook;

public class HotelPreBookEvent {
    private boolean status;
    private HotelPreBook hotelPreBook;

    public HotelPreBookEvent(HotelPreBook hotelPreBook, boolean status) {
        this.status = status;
        this.hotelPreBook = hotelPreBook;
    }

    public HotelPreBook getHotelPreBook() {
        return hotelPreBook;
    }

    public boolean isStatus() {
        return status;
    }

    public void setHotelPreBook(HotelPreBook hotelPreBook) {
        this.hotelPreBook = hotelPreBook;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
