package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.RecommendApp;
import java.util.List;

public class RecommendEvent {
    private List<RecommendApp> list;

    public RecommendEvent(List<RecommendApp> list) {
        this.list = list;
    }

    public List<RecommendApp> getList() {
        return list;
    }

    public void setList(List<RecommendApp> list) {
        this.list = list;
    }
}
