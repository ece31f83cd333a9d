/*
 * Holds eight text values for a payment-gateway call in a serializable bean. Each setter
 * overwrites one field and each getter returns it unchanged, with no checks or conversions. It
 * shares appId, merSignMsg, tranData and transType with PayForm, but the two classes share no
 * code, so a value moved between them has to be copied field by field.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class PayGateway implements Serializable {

    private String appId;
    private String bankId;
    private String channelId;
    private String merCustomIp;
    private String merSignMsg;
    /**
     * Stored as plain text; nothing here parses or compares it, so any date or time arithmetic is
     * up to the caller.
     */
    private String orderTimeoutDate;
    private String tranData;
    private String transType;

    public PayGateway() {
    }

    /**
     * The eight String parameters come in the order tranData, transType, channelId, appId,
     * merSignMsg, merCustomIp, orderTimeoutDate, bankId, which is not the field declaration order,
     * so a swapped argument compiles without error.
     */
    public PayGateway(String tranData, String transType, String channelId, String appId, String merSignMsg, String merCustomIp, String orderTimeoutDate, String bankId) {
        this.tranData = tranData;
        this.transType = transType;
        this.channelId = channelId;
        this.appId = appId;
        this.merSignMsg = merSignMsg;
        this.merCustomIp = merCustomIp;
        this.orderTimeoutDate = orderTimeoutDate;
        this.bankId = bankId;
    }

    public String getAppId() {
        return appId;
    }

    public String getBankId() {
        return bankId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getMerCustomIp() {
        return merCustomIp;
    }

    public String getMerSignMsg() {
        return merSignMsg;
    }

    public String getOrderTimeoutDate() {
        return orderTimeoutDate;
    }

    public String getTranData() {
        return tranData;
    }

    public String getTransType() {
        return transType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setMerCustomIp(String merCustomIp) {
        this.merCustomIp = merCustomIp;
    }

    public void setMerSignMsg(String merSignMsg) {
        this.merSignMsg = merSignMsg;
    }

    public void setOrderTimeoutDate(String orderTimeoutDate) {
        this.orderTimeoutDate = orderTimeoutDate;
    }

    public void setTranData(String tranData) {
        this.tranData = tranData;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order, with each value in quotes.
        return "PayGateway{" +
                "tranData='" + tranData + '\'' +
                ", transType='" + transType + '\'' +
                ", channelId='" + channelId + '\'' +
                ", appId='" + appId + '\'' +
                ", merSignMsg='" + merSignMsg + '\'' +
                ", merCustomIp='" + merCustomIp + '\'' +
                ", orderTimeoutDate='" + orderTimeoutDate + '\'' +
                ", bankId='" + bankId + '\'' +
                '}';
    }
}
