package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.SignIn;

public class SignInResponse extends NewLyBaseResponse {
    private SignIn data;

    public SignIn getData() {
        return data;
    }

    public void setData(SignIn data) {
        this.data = data;
    }
}
