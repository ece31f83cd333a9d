/*
 * Holds the single existError string for continuing payment on an unfinished order. It has the
 * same shape as CancelNoCompleteMyOrder but is a separate type.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class ContinuePayNoCompleteMyOrder implements Serializable{
    private String existError;

    public ContinuePayNoCompleteMyOrder(){}
    /**
     * Sets existError directly; the empty constructor leaves it null.
     */
    public ContinuePayNoCompleteMyOrder(String existError) {
        this.existError = existError;
    }

    public String getExistError() {
        return existError;
    }

    public void setExistError(String existError) {
        this.existError = existError;
    }

    @Override
    public String toString() {
        return "ContinuePayNoCompleteMyOrder{" +
                "existError='" + existError + '\'' +
                '}';
    }
}
