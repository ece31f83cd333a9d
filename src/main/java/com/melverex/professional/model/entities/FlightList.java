package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 航班查询结果
 */
public class FlightList implements Serializable {
    private List<Flight> list;

    public List<Flight> getList() {
        return list;
    }

    public void setList(List<Flight> list) {
        this.list = list;
    }
}
