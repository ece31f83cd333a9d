/*
 * Carries a boolean submit result and a message text; with no declared constructor, a new instance
 * starts with submitStatus false and errMsg null.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class ResultOrderForDcQueue implements Serializable {

    private String errMsg;
    private boolean submitStatus;

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSubmitStatus() {
        return submitStatus;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSubmitStatus(boolean submitStatus) {
        this.submitStatus = submitStatus;
    }
}
