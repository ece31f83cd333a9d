package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.TrainItem;
import java.util.List;

public class TrainQueryEvent {
    private List<TrainItem> list;

    public TrainQueryEvent(List<TrainItem> list) {
        this.list = list;
    }

    public List<TrainItem> getList() {
        return list;
    }

    public void setList(List<TrainItem> list) {
        this.list = list;
    }
}
