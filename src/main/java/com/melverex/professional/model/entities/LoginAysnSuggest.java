/*
 * Serializable holder of three strings: loginCheck, otherMsg and loginAddress. It has only the
 * default constructor, so all three start null. It has no toString, so printing it shows the class
 * name and hash code.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class LoginAysnSuggest implements Serializable{
    private String loginCheck;
    private String otherMsg;
    private String loginAddress;

    public String getLoginAddress() {
        return loginAddress;
    }

    public String getLoginCheck() {
        return loginCheck;
    }

    public String getOtherMsg() {
        return otherMsg;
    }

    public void setLoginAddress(String loginAddress) {
        this.loginAddress = loginAddress;
    }

    public void setLoginCheck(String loginCheck) {
        this.loginCheck = loginCheck;
    }

    public void setOtherMsg(String otherMsg) {
        this.otherMsg = otherMsg;
    }
}
