package com.melverex.professional.model.response;

import com.melverex.professional.app.LyBaseResponse;
import com.melverex.professional.model.entities.PaySwitch;

public class PaySwitchResponse extends LyBaseResponse {
    private PaySwitch data;

    public PaySwitch getData() {
        return data;
    }

    public void setData(PaySwitch data) {
        this.data = data;
    }
}
