package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.GetPassengers;

public class GetPassengersResponse extends BaseResponse {
    private GetPassengers data;

    public GetPassengers getData() {
        return data;
    }

    public void setData(GetPassengers data) {
        this.data = data;
    }
}
