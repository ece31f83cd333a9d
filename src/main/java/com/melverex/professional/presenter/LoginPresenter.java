package com.melverex.professional.presenter;

import android.graphics.Bitmap;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.model.ILoginModel;
import com.melverex.professional.model.IUserModel;
import com.melverex.professional.model.event.CheckUserEvent;
import com.melverex.professional.model.event.LoginEvent;
import com.melverex.professional.model.event.RefreshRandCodeEvent;
import com.melverex.professional.model.impl.LoginModel;
import com.melverex.professional.model.impl.UserModel;
import com.melverex.professional.view.ILoginView;
import com.squareup.otto.Subscribe;

/**
 * 12306登录：取登录页和验证码，校验验证码后登录；登录成功后再查一次登录状态（显示登录状态的页面随之刷新），然后离开登录页。
 */
public class LoginPresenter extends BasePresenter {

    private ILoginView loginView;
    private ILoginModel loginModel;
    private IUserModel userModel;
    // 第一次取验证码前先打开登录页
    private boolean pageLoaded;
    private boolean loggedIn;

    public LoginPresenter(ILoginView loginView) {
        super(loginView);
        this.loginView = loginView;
        this.loginModel = new LoginModel();
        addModel(loginModel);
        this.userModel = new UserModel();
        addModel(userModel);
    }

    public void login(String user, String password, String touchStr) {
        loginView.showProgress();
        loginModel.loginWithRandCode(touchStr, user, password);
    }

    public void refreshRandCode() {
        if (pageLoaded) {
            userModel.refreshRandCode();
        } else {
            pageLoaded = true;
            loginModel.loadLoginPage();
        }
    }

    @Subscribe
    public void onRefreshRandCode(RefreshRandCodeEvent event) {
        Bitmap bitmap = event.getBitmap();
        if (bitmap != null) {
            loginView.setRandCodeView(bitmap);
        }
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        if (event.isSuccess()) {
            loggedIn = true;
            loginView.onLoginSuccess();
            userModel.checkUser(false);
        } else {
            // 验证码只能用一次，失败后换一张
            loginView.hideProgress();
            refreshRandCode();
        }
    }

    @Subscribe
    public void onCheckUser(CheckUserEvent event) {
        if (loggedIn) {
            loggedIn = false;
            loginView.hideProgress();
            loginView.clearInputs();
        }
    }
}
