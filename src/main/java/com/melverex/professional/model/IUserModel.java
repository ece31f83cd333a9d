/*
 * Declares void calls for checking an account or user, for fetching, refreshing and checking a
 * captcha code, and for signing in and out.
 */
package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;

public interface IUserModel extends BaseModel {
    void checkAccount(String username, String password, String randCode);
    void checkUser(final boolean isOpenOrder);

    void getCaptcha(final String tag);
    void refreshRandCode();
    void checkRandCode(String randCode);

    void signIn(String name, String id);

    void signOut();
}
