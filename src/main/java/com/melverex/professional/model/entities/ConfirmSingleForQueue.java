/*
 * Serializable result of confirming a single order for the queue, carrying a submit flag and an
 * error message.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class ConfirmSingleForQueue implements Serializable{
    private boolean submitStatus;
    private String errMsg;

    /**
     * Leaves submitStatus false and errMsg null, the same state the two-argument constructor gives
     * when passed false and null.
     */
    public ConfirmSingleForQueue(){}
    public ConfirmSingleForQueue(boolean submitStatus, String errMsg) {
        this.submitStatus = submitStatus;
        this.errMsg = errMsg;
    }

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

    /**
     * Prints submitStatus unquoted as a boolean and errMsg in quotes.
     */
    @Override
    public String toString() {
        return "ConfirmSingleForQueue{" +
                "submitStatus=" + submitStatus +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
