package com.melverex.professional.model.response;

import com.melverex.professional.app.LyBaseResponse;
import com.melverex.professional.model.entities.UploadOrder;
import java.util.List;

public class UploadOrderResponse extends LyBaseResponse {
    private List<UploadOrder> data;

    public List<UploadOrder> getData() {
        return data;
    }

    public void setData(List<UploadOrder> data) {
        this.data = data;
    }
}
