package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.RecommendApp;
import java.util.List;

public class RecommendResponse extends NewLyBaseResponse {
    private List<RecommendApp> data;

    public List<RecommendApp> getData() {
        return data;
    }

    public void setData(List<RecommendApp> data) {
        this.data = data;
    }
}
