package com.melverex.professional.model.event;

import com.melverex.professional.greendao.Station;

import java.util.List;

/**
 * 车站、机场或酒店城市列表
 */
public class StationEvent {
    private List<Station> list;

    @SuppressWarnings("unchecked")
    public StationEvent(List<? extends Station> list) {
        this.list = (List<Station>) list;
    }

    public List<Station> getList() {
        return list;
    }

    public void setList(List<Station> list) {
        this.list = list;
    }
}
