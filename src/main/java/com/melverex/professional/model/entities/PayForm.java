/*
 * Carries eight text values for a payment request in a serializable bean, with no validation,
 * parsing or derived fields; each getter returns the last value stored. It is the object nested
 * inside PayCheckNew, so PayCheckNew's toString embeds this class's toString output.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class PayForm implements Serializable {

    private String appId;
    private String epayurl;
    private String interfaceName;
    private String interfaceVersion;
    private String merSignMsg;
    private String payOrderId;
    private String transType;
    private String tranData;

    /**
     * Leaves all eight fields null, so a caller building the object this way must set each one it
     * needs.
     */
    public PayForm() {
    }

    /**
     * The parameter order (payOrderId, interfaceName, interfaceVersion, tranData, merSignMsg,
     * appId, transType, epayurl) differs from the field declaration order. All eight are Strings,
     * so a misplaced argument still compiles and lands in the wrong field.
     */
    public PayForm(String payOrderId, String interfaceName, String interfaceVersion, String tranData, String merSignMsg, String appId, String transType, String epayurl) {
        this.payOrderId = payOrderId;
        this.interfaceName = interfaceName;
        this.interfaceVersion = interfaceVersion;
        this.tranData = tranData;
        this.merSignMsg = merSignMsg;
        this.appId = appId;
        this.transType = transType;
        this.epayurl = epayurl;
    }

    public String getAppId() {
        return appId;
    }

    public String getEpayurl() {
        return epayurl;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getMerSignMsg() {
        return merSignMsg;
    }

    public String getPayOrderId() {
        return payOrderId;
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

    public void setEpayurl(String epayurl) {
        this.epayurl = epayurl;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setMerSignMsg(String merSignMsg) {
        this.merSignMsg = merSignMsg;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setTranData(String tranData) {
        this.tranData = tranData;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    @Override
    public String toString() {
        // Lists fields in constructor-parameter order, not declaration order, and a null field
        // prints as 'null' inside the quotes.
        return "PayForm{" +
                "payOrderId='" + payOrderId + '\'' +
                ", interfaceName='" + interfaceName + '\'' +
                ", interfaceVersion='" + interfaceVersion + '\'' +
                ", tranData='" + tranData + '\'' +
                ", merSignMsg='" + merSignMsg + '\'' +
                ", appId='" + appId + '\'' +
                ", transType='" + transType + '\'' +
                ", epayurl='" + epayurl + '\'' +
                '}';
    }
}
