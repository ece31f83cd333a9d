package com.melverex.professional.model.event;

import com.melverex.professional.app.BaseResponse;

public class SubmitOrderRequestEvent {
    private BaseResponse response;

    public SubmitOrderRequestEvent(BaseResponse response) {
        this.response = response;
    }

    public BaseResponse getResponse() {
        return response;
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }
}
