package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.TrainNoItem;
import java.util.List;

public class TrainNoEvent {
    private List<TrainNoItem> list;

    public TrainNoEvent(List<TrainNoItem> list) {
        this.list = list;
    }

    public List<TrainNoItem> getList() {
        return list;
    }

    public void setList(List<TrainNoItem> list) {
        this.list = list;
    }
}
