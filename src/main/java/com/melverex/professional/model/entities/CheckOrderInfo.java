/*
 * Serializable result of checking order information: a submit flag, a smokeStr value and an error
 * message.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 校验订单信息
 */
public class CheckOrderInfo  implements Serializable{
    /**
     * Defaults to false, so an object built with the empty constructor reads as not submitted
     * until the flag is set.
     */
    private boolean submitStatus;
    private String smokeStr;
    private String errMsg;

    public CheckOrderInfo(){}
    /**
     * Sets only the flag and smokeStr; errMsg stays null until setErrMsg is called.
     */
    public CheckOrderInfo(boolean submitStatus, String smokeStr) {
        this.submitStatus = submitStatus;
        this.smokeStr = smokeStr;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSmokeStr() {
        return smokeStr;
    }

    public boolean isSubmitStatus() {
        return submitStatus;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSmokeStr(String smokeStr) {
        this.smokeStr = smokeStr;
    }

    public void setSubmitStatus(boolean submitStatus) {
        this.submitStatus = submitStatus;
    }

    @Override
    public String toString() {
        return "CheckOrderInfo{" +
                "submitStatus=" + submitStatus +
                ", smokeStr='" + smokeStr + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
