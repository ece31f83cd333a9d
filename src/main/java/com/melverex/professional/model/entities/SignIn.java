package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 手机号登录回复的data
 */
public class SignIn implements Serializable {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
