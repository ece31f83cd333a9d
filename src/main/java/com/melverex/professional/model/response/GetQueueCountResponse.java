package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.GetQueueCount;

public class GetQueueCountResponse extends BaseResponse {
    private GetQueueCount data;

    public GetQueueCount getData() {
        return data;
    }

    public void setData(GetQueueCount data) {
        this.data = data;
    }
}
