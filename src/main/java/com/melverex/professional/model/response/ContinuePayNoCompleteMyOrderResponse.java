package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.ContinuePayNoCompleteMyOrder;

public class ContinuePayNoCompleteMyOrderResponse extends BaseResponse {
    private ContinuePayNoCompleteMyOrder data;

    public ContinuePayNoCompleteMyOrder getData() {
        return data;
    }

    public void setData(ContinuePayNoCompleteMyOrder data) {
        this.data = data;
    }
}
