/*
 * Serializable pair of a loop-check URL and a context id for a QR payment. The empty constructor
 * leaves both null, and the other constructor sets both.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class AlipayGateway implements Serializable{
    private String qrPayLoopCheckUrl;
    private String qrContextId;

    public AlipayGateway(){}
    public AlipayGateway(String qrPayLoopCheckUrl, String qrContextId) {
        this.qrPayLoopCheckUrl = qrPayLoopCheckUrl;
        this.qrContextId = qrContextId;
    }

    public String getQrContextId() {
        return qrContextId;
    }

    public String getQrPayLoopCheckUrl() {
        return qrPayLoopCheckUrl;
    }

    public void setQrContextId(String qrContextId) {
        this.qrContextId = qrContextId;
    }

    public void setQrPayLoopCheckUrl(String qrPayLoopCheckUrl) {
        this.qrPayLoopCheckUrl = qrPayLoopCheckUrl;
    }

    /**
     * Both values are printed in single quotes; a null field prints as the text null inside them.
     */
    @Override
    public String toString() {
        return "AlipayGateway{" +
                "qrPayLoopCheckUrl='" + qrPayLoopCheckUrl + '\'' +
                ", qrContextId='" + qrContextId + '\'' +
                '}';
    }
}
