/*
 * Order-filling screen contract: shows and refreshes a verification code image, and confirms the
 * order with a token.
 */
package com.melverex.professional.view;

import android.graphics.Bitmap;

import com.melverex.professional.app.BaseView;

public interface IFillOrderView extends BaseView {
    void refreshRandCode();

    void confirmOrder(String token);

    void setRandCodeView(Bitmap bitmap);
}
