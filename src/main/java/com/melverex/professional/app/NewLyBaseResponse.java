package com.melverex.professional.app;

import java.io.Serializable;

/**
 * 应用自己后台（机票、酒店、用户、公告）的json回复外壳：code为200表示成功，msg为提示；data由子类声明
 */
public class NewLyBaseResponse implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
