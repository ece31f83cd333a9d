package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.CheckOrderInfo;

public class CheckOrderInfoResponse extends BaseResponse {
    private CheckOrderInfo data;

    public CheckOrderInfo getData() {
        return data;
    }

    public void setData(CheckOrderInfo data) {
        this.data = data;
    }
}
