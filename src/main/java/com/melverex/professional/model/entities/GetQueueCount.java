/*
 * Serializable queue-count result made of five strings; even number-like values such as count are
 * kept as text.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class GetQueueCount implements Serializable {
    private String count;
    private String ticket;
    private String op2;
    private String countT;
    private String op1;

    /**
     * Leaves all five values null.
     */
    public GetQueueCount() {
    }

    /**
     * Arguments run count, ticket, op2, countT, op1, so op2 comes before op1. All five are
     * strings, so a swapped pair still compiles.
     */
    public GetQueueCount(String count, String ticket, String op2, String countT, String op1) {
        this.count = count;
        this.ticket = ticket;
        this.op2 = op2;
        this.countT = countT;
        this.op1 = op1;
    }

    public String getCount() {
        return count;
    }

    public String getCountT() {
        return countT;
    }

    /**
     * The accessors use op_1 and op_2, while the fields are op1 and op2.
     */
    public String getOp_1() {
        return op1;
    }

    public String getOp_2() {
        return op2;
    }

    public String getTicket() {
        return ticket;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountT(String countT) {
        this.countT = countT;
    }

    public void setOp_1(String op1) {
        this.op1 = op1;
    }

    public void setOp_2(String op2) {
        this.op2 = op2;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * The labels op_2 and op_1 follow the accessor names and the constructor's order.
     */
    @Override
    public String toString() {
        return "GetQueueCount{" +
                "count='" + count + '\'' +
                ", ticket='" + ticket + '\'' +
                ", op_2='" + op2 + '\'' +
                ", countT='" + countT + '\'' +
                ", op_1='" + op1 + '\'' +
                '}';
    }
}
