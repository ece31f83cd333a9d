package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 12306 passengers/delete 回复的data，flag表示已删除
 */
public class DeletePassenger implements Serializable {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
