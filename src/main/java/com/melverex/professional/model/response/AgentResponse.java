package com.melverex.professional.model.response;

import com.melverex.professional.app.LyBaseResponse;
import com.melverex.professional.model.entities.AgentDetail;

public class AgentResponse extends LyBaseResponse {
    private AgentDetail data;

    public AgentDetail getData() {
        return data;
    }

    public void setData(AgentDetail data) {
        this.data = data;
    }
}
