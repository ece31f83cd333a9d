package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.AgentDetail;

public class AgentDetailEvent {
    private AgentDetail agentDetail;

    public AgentDetailEvent(AgentDetail agentDetail) {
        this.agentDetail = agentDetail;
    }

    public AgentDetail getAgentDetail() {
        return agentDetail;
    }

    public void setAgentDetail(AgentDetail agentDetail) {
        this.agentDetail = agentDetail;
    }
}
