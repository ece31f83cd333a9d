/*
 * Validates a phone number and a captcha, shows progress on the view and hands each request to a
 * UserModel registered through addModel; the answers arrive as GetCaptchaEvent and SignInEvent in
 * the Otto @Subscribe handlers. Each handler hides the progress first, and only a successful event
 * goes further: it either starts the captcha countdown or stores the signed-in user and finishes
 * sign-in.
 */
package com.melverex.professional.presenter;

import android.text.TextUtils;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IUserModel;
import com.melverex.professional.model.event.GetCaptchaEvent;
import com.melverex.professional.model.event.SignInEvent;
import com.melverex.professional.model.impl.UserModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IWXEntryView;
import com.squareup.otto.Subscribe;

public class WXEntryPresenter extends BasePresenter {

    private IWXEntryView view;
    private IUserModel userModel;

    public WXEntryPresenter(IWXEntryView view) {
        super(view);
        this.view = view;
        userModel = new UserModel();
        addModel(userModel);
    }

    /**
     * 请求验证码
     */
    public void requestCaptcha(String phone) {
        // An invalid number shows a message and returns before the mobile is stored or progress is
        // shown, so the model is never called.
        if (!CommonUtils.isMobileNumber(phone)) {
            CommonUtils.showInfo("请输入正确的手机号码");
            return;
        }
        // The number is stored before the request goes out, so it stays stored even when the
        // captcha request later fails.
        PublicData.getInstance().setMobile(phone);
        view.showProgress();
        userModel.getCaptcha(phone);
    }

    /**
     * 登录
     */
    public void signIn(String phone, String captcha) {
        if (!CommonUtils.isMobileNumber(phone)) {
            CommonUtils.showInfo("请输入正确的手机号码");
            return;
        }
        // TextUtils.isEmpty is true for null and for an empty string; any other captcha goes to
        // the model as typed.
        if (TextUtils.isEmpty(captcha)) {
            CommonUtils.showInfo("请输入验证码");
            return;
        }
        view.showProgress();
        userModel.signIn(phone, captcha);
    }

    @Subscribe
    public void onGetCaptcha(GetCaptchaEvent event) {
        // Progress is hidden for failed events too; a failure does nothing else here.
        view.hideProgress();
        if (event.isStatus()) {
            view.startCaptchaCountdown();
        }
    }

    @Subscribe
    public void onSignIn(SignInEvent event) {
        view.hideProgress();
        if (event.isStatus()) {
            // The user is stored before finishSignIn so that whatever the view does next can
            // already read it.
            PublicData.getInstance().setUser(event.getSignIn().getUser());
            view.finishSignIn();
        }
    }
}
