/*
 * Login screen contract: shows a verification code image, clears inputs and reacts to successful
 * login.
 */
package com.melverex.professional.view;

import android.graphics.Bitmap;

import com.melverex.professional.app.BaseView;

public interface ILoginView extends BaseView {
    void setRandCodeView(Bitmap bitmap);

    void onLoginSuccess();

    void clearInputs();
}
