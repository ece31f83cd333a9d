package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.QueryMyOrder;

public class QueryMyOrderResponse extends BaseResponse {
    private QueryMyOrder data;

    public QueryMyOrder getData() {
        return data;
    }

    public void setData(QueryMyOrder data) {
        this.data = data;
    }
}
