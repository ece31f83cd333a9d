package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 机票订单处理进度
 */
public class FlightOrderLogList implements Serializable {
    private List<FlightOrderLog> list;

    public List<FlightOrderLog> getList() {
        return list;
    }

    public void setList(List<FlightOrderLog> list) {
        this.list = list;
    }
}
