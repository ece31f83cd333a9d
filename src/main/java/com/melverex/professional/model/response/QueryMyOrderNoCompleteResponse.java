package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.QueryMyOrderNoComplete;

public class QueryMyOrderNoCompleteResponse extends BaseResponse {
    private QueryMyOrderNoComplete data;

    public QueryMyOrderNoComplete getData() {
        return data;
    }

    public void setData(QueryMyOrderNoComplete data) {
        this.data = data;
    }
}
