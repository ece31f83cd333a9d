package com.melverex.professional.model.entities;

import com.melverex.professional.greendao.Airport;
import java.io.Serializable;
import java.util.List;

/**
 * 机场列表及其版本号
 */
public class AirportList implements Serializable {
    private int version;
    private List<Airport> list;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<Airport> getList() {
        return list;
    }

    public void setList(List<Airport> list) {
        this.list = list;
    }
}
