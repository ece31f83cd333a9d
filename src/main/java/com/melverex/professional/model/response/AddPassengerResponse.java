package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.AddPassenger;

public class AddPassengerResponse extends BaseResponse {
    private AddPassenger data;

    public AddPassenger getData() {
        return data;
    }

    public void setData(AddPassenger data) {
        this.data = data;
    }
}
