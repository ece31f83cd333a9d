package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.CancelNoCompleteMyOrder;

public class CancelNoCompleteMyOrderResponse extends BaseResponse {
    private CancelNoCompleteMyOrder data;

    public CancelNoCompleteMyOrder getData() {
        return data;
    }

    public void setData(CancelNoCompleteMyOrder data) {
        this.data = data;
    }
}
