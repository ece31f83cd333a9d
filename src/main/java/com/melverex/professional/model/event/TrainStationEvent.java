package com.melverex.professional.model.event;

import com.melverex.professional.greendao.TrainStation;
import java.util.List;

public class TrainStationEvent {
    private List<TrainStation> list;

    public TrainStationEvent(List<TrainStation> list) {
        this.list = list;
    }

    public List<TrainStation> getList() {
        return list;
    }

    public void setList(List<TrainStation> list) {
        this.list = list;
    }
}
