package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 12306 passengers/add 回复的data，flag表示已添加
 */
public class AddPassenger implements Serializable {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
