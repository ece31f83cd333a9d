/*
 * Holds one order as eleven nullable fields that OrderDao copies to and from the ORDER table, with
 * orderId as its key. Values move only through the constructors, getters and setters, and nothing
 * here checks or converts them.
 */
package com.melverex.professional.greendao;

import java.io.Serializable;

public class Order implements Serializable {
    /**
     * Primary key in OrderDao. Its column is declared NOT NULL, so inserting an Order whose
     * orderId is null makes SQLite reject the row.
     */
    private String orderId;
    private String sequenceNo;
    private String agentOrderId;
    /**
     * Boxed Integer, like payTimeOut and source, so an absent value maps to SQL NULL instead of 0.
     */
    private Integer agentId;
    private String aliTradeNo;
    private String prePayId;
    private String userMobile;
    private Integer payTimeOut;
    /**
     * Kept as text: OrderDao stores it in a TEXT column without any parsing.
     */
    private String payMaxTime;
    private String payType;
    /**
     * Where the order was placed; the train order centre lists the local orders of source 0.
     */
    private Integer source;

    /**
     * Leaves every field null. OrderDao's in-place readEntity can fill such an instance through
     * the setters.
     */
    public Order() {
    }

    /**
     * Sets only the key. For example, new Order("A1") has orderId "A1" and ten null fields, and
     * saving it stores NULL in those columns.
     */
    public Order(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Argument order matches column order 0 to 10, which readEntity relies on when building from a
     * cursor.
     */
    public Order(String orderId, String sequenceNo, String agentOrderId, Integer agentId, String aliTradeNo, String prePayId, String userMobile, Integer payTimeOut, String payMaxTime, String payType, Integer source) {
        this.orderId = orderId;
        this.sequenceNo = sequenceNo;
        this.agentOrderId = agentOrderId;
        this.agentId = agentId;
        this.aliTradeNo = aliTradeNo;
        this.prePayId = prePayId;
        this.userMobile = userMobile;
        this.payTimeOut = payTimeOut;
        this.payMaxTime = payMaxTime;
        this.payType = payType;
        this.source = source;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public String getAgentOrderId() {
        return agentOrderId;
    }

    public String getAliTradeNo() {
        return aliTradeNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayMaxTime() {
        return payMaxTime;
    }

    public Integer getPayTimeOut() {
        return payTimeOut;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public Integer getSource() {
        return source;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAgentOrderId(String agentOrderId) {
        this.agentOrderId = agentOrderId;
    }

    public void setAliTradeNo(String aliTradeNo) {
        this.aliTradeNo = aliTradeNo;
    }

    /**
     * Changing the key of an already stored Order makes a later update target the row with the new
     * key, not the old one.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayMaxTime(String payMaxTime) {
        this.payMaxTime = payMaxTime;
    }

    public void setPayTimeOut(Integer payTimeOut) {
        this.payTimeOut = payTimeOut;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrePayId(String prePayId) {
        this.prePayId = prePayId;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
