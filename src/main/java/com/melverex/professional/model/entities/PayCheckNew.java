/*
 * Pairs a boolean with a PayForm reference so both can be returned or serialized together; the
 * no-argument constructor leaves flag false and payForm null.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class PayCheckNew implements Serializable {

    private PayForm payForm;
    private boolean flag;

    public PayCheckNew() {
    }

    /**
     * Takes the boolean first and the form second, the reverse of the field declarations.
     */
    public PayCheckNew(boolean flag, PayForm payForm) {
        this.flag = flag;
        this.payForm = payForm;
    }

    public PayForm getPayForm() {
        return payForm;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setPayForm(PayForm payForm) {
        this.payForm = payForm;
    }

    @Override
    public String toString() {
        return "PayCheckNew{" +
                "flag=" + flag +
                ", payForm=" + payForm +
                '}';
    }
}
