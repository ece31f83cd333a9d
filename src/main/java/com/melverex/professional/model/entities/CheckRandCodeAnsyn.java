package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 12306 验证码校验回复的data，msg为"TRUE"表示正确
 */
public class CheckRandCodeAnsyn implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
