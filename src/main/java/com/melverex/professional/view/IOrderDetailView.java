/*
 * Order detail screen contract: shows one order, asks the user to confirm returning a ticket, and
 * leaves the screen after an order is cancelled.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.model.entities.Ticket;

public interface IOrderDetailView extends BaseView {
    void updateData(OrderDTOData orderDTOData);

    void confirmReturnTicket(Ticket ticket);

    void goBackAfterOrderCancel();

    /**
     * Called after a ticket has been returned.
     */
    void goBackAfterTicketReturn();
}
