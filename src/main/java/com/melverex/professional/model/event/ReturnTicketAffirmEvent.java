package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.Ticket;

public class ReturnTicketAffirmEvent {
    private Ticket ticket;

    public ReturnTicketAffirmEvent(Ticket ticket) {
        this.ticket = ticket;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
