package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 12306 passengers/edit 回复的data，flag表示已修改
 */
public class EditPassenger implements Serializable {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
