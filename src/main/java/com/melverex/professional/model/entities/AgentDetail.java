/*
 * Serializable holder of ten string values about paying an order through an agent, such as the
 * order id, trade and prepay numbers, timeouts and partner settings. It has only the default
 * constructor and plain getters and setters, so every field starts null until something sets it.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class AgentDetail implements Serializable{
    private String agentId;
    private String orderId;
    private String aliTradeNo;
    private String prePayId;
    private String userMobile;
    /**
     * Both time values are kept as strings, so anything that compares or counts with them must
     * parse them first.
     */
    private String payTimeOut;
    private String payMaxTime;
    private String appId;
    private String partnerId;
    private String partnerKey;

    /**
     * Getters and setters are grouped and ordered by name rather than by field order; each one
     * only reads or writes its own field.
     */
    public String getAgentId() {
        return agentId;
    }

    public String getAliTradeNo() {
        return aliTradeNo;
    }

    public String getAppId() {
        return appId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    public String getPayMaxTime() {
        return payMaxTime;
    }

    public String getPayTimeOut() {
        return payTimeOut;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAliTradeNo(String aliTradeNo) {
        this.aliTradeNo = aliTradeNo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    public void setPayMaxTime(String payMaxTime) {
        this.payMaxTime = payMaxTime;
    }

    public void setPayTimeOut(String payTimeOut) {
        this.payTimeOut = payTimeOut;
    }

    public void setPrePayId(String prePayId) {
        this.prePayId = prePayId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
