/*
 * Holds one refund as four String fields, all nullable, set through the constructors or setters.
 * DaoSession registers it with RefundOrderDao.
 */
package com.melverex.professional.greendao;

import java.io.Serializable;

public class RefundOrder implements Serializable {
    private String ticket_no;
    private String sequenceNo;
    private String passenger_id_no;
    /**
     * Kept as a String, so no numeric check or rounding happens here.
     */
    private String return_cost;

    public RefundOrder() {
    }

    /**
     * Sets only ticket_no; sequenceNo, passenger_id_no and return_cost stay null.
     */
    public RefundOrder(String ticket_no) {
        this.ticket_no = ticket_no;
    }

    /**
     * Argument order is ticket_no, sequenceNo, passenger_id_no, return_cost. All four are Strings,
     * so swapped arguments still compile.
     */
    public RefundOrder(String ticket_no, String sequenceNo, String passenger_id_no, String return_cost) {
        this.ticket_no = ticket_no;
        this.sequenceNo = sequenceNo;
        this.passenger_id_no = passenger_id_no;
        this.return_cost = return_cost;
    }

    public String getPassenger_id_no() {
        return passenger_id_no;
    }

    public String getReturn_cost() {
        return return_cost;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getTicket_no() {
        return ticket_no;
    }

    public void setPassenger_id_no(String passenger_id_no) {
        this.passenger_id_no = passenger_id_no;
    }

    public void setReturn_cost(String return_cost) {
        this.return_cost = return_cost;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setTicket_no(String ticket_no) {
        this.ticket_no = ticket_no;
    }
}
