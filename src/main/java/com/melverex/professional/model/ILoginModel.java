/*
 * Login contract for a model; every method returns void, so results reach callers some other way
 * than a return value.
 */
package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;

public interface ILoginModel extends BaseModel {
    void refreshLoginStatus();

    void loadLoginPage();

    void loginWithRandCode(String randCode, String userName, String password);

    void checkRandCode(String randCode);

    void loginByPassword(String userName, String password);
}
