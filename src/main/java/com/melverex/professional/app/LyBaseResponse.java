/*
 * Serializable holder for the common part of a server reply: a status flag, error and message
 * texts and a session id.
 */
package com.melverex.professional.app;

import java.io.Serializable;

public class LyBaseResponse implements Serializable {
    private String error;
    private String message;
    private String sessionId;
    private boolean status;

    public String getError() {
        return this.error;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Exposes sessionId under the property name session_id, so a mapper working through getters
     * and setters reads and writes that key.
     */
    public String getSession_id() {
        return this.sessionId;
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setError(String str) {
        this.error = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setSession_id(String str) {
        this.sessionId = str;
    }

    public void setStatus(boolean z) {
        this.status = z;
    }
}
