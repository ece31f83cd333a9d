package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 12306 login/checkUser 回复的data，flag表示已登录
 */
public class CheckUser implements Serializable {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
