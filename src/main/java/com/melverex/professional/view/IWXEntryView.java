package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IWXEntryView extends BaseView {

    /**
     * Sign-in succeeded: the screen ends.
     */
    void finishSignIn();

    /**
     * The SMS code was sent: the resend countdown starts.
     */
    void startCaptchaCountdown();

}
