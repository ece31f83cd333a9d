/*
 * Bundles three text values into one serializable object, with getters and setters that store and
 * return them unchanged.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class QrPayLoopCheck implements Serializable {

    private String qrCode;
    private String status;
    private String token;

    public QrPayLoopCheck() {
    }

    /**
     * Takes status, token and then qrCode, an order different from the field declarations; all
     * three are Strings, so swapping two arguments compiles and stores the wrong values.
     */
    public QrPayLoopCheck(String status, String token, String qrCode) {
        this.status = status;
        this.token = token;
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "QrPayLoopCheck{" +
                "status='" + status + '\'' +
                ", token='" + token + '\'' +
                ", qrCode='" + qrCode + '\'' +
                '}';
    }
}
