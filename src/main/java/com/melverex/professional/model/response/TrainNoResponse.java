package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.TrainNo;

public class TrainNoResponse extends BaseResponse {
    private TrainNo data;

    public TrainNo getData() {
        return data;
    }

    public void setData(TrainNo data) {
        this.data = data;
    }
}
