/*
 * Carries identifiers and payment timing for one order as plain values, with a getter and setter
 * per field and no checks or derived state. agentId and payTimeOut are ints that read 0 when
 * unset; the string fields stay null until set. There is no toString override, so printing an
 * instance shows only the class name and hash code.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class UploadOrder implements Serializable {
    private int    agentId;
    private String agentOrderId;
    private String aliTradeNo;
    private String orderId;
    private String payMaxTime;
    /**
     * This is an int, while payMaxTime is a string, and nothing here links or converts between the
     * two.
     */
    private int    payTimeOut;
    private String prePayId;
    private String userMobile;

    public int getAgentId() {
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

    public int getPayTimeOut() {
        return payTimeOut;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setAgentOrderId(String agentOrderId) {
        this.agentOrderId = agentOrderId;
    }

    public void setAliTradeNo(String aliTradeNo) {
        this.aliTradeNo = aliTradeNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayMaxTime(String payMaxTime) {
        this.payMaxTime = payMaxTime;
    }

    public void setPayTimeOut(int payTimeOut) {
        this.payTimeOut = payTimeOut;
    }

    public void setPrePayId(String prePayId) {
        this.prePayId = prePayId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
