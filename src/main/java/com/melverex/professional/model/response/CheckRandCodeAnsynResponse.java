package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.CheckRandCodeAnsyn;

public class CheckRandCodeAnsynResponse extends BaseResponse {
    private CheckRandCodeAnsyn data;

    public CheckRandCodeAnsyn getData() {
        return data;
    }

    public void setData(CheckRandCodeAnsyn data) {
        this.data = data;
    }
}
