package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.SignIn;

public class SignInEvent {
    private boolean status;
    private SignIn signIn;

    public SignInEvent(boolean status, SignIn signIn) {
        this.status = status;
        this.signIn = signIn;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public SignIn getSignIn() {
        return signIn;
    }

    public void setSignIn(SignIn signIn) {
        this.signIn = signIn;
    }
}
