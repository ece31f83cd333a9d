package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 排队中订单附带的提示
 */
public class CacheMessage implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
