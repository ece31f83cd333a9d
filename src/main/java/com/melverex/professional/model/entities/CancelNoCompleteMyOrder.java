/*
 * Serializable wrapper around one string, existError, with accessors and a toString. The
 * no-argument constructor leaves existError null.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class CancelNoCompleteMyOrder implements Serializable{
    private String existError;

    public CancelNoCompleteMyOrder(){}
    public CancelNoCompleteMyOrder(String existError) {
        this.existError = existError;
    }

    public String getExistError() {
        return existError;
    }

    public void setExistError(String existError) {
        this.existError = existError;
    }

    /**
     * A null existError prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "CancelNoCompleteMyOrder{" +
                "existError='" + existError + '\'' +
                '}';
    }
}
