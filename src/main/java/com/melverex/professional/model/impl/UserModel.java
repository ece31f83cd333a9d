package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.IUserModel;
import com.melverex.professional.model.entities.SignOutEvent;
import com.melverex.professional.model.event.GetCaptchaEvent;
import com.melverex.professional.model.event.SignInEvent;
import com.melverex.professional.model.response.SignInResponse;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.RequestManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * 用户业务层：应用账号（手机号+短信验证码）登录，以及12306账号的登录状态、验证码和注销
 */
public class UserModel extends LoginModel implements IUserModel {

    static final String USER_API = "http://user.ticketapp.example/index.php?r=interface/";

    @Override
    public void checkAccount(String username, String password, String randCode) {
        loginWithRandCode(randCode, username, password);
    }

    @Override
    public void checkUser(boolean isOpenOrder) {
        refreshLoginStatus();
    }

    @Override
    public void refreshRandCode() {
        requestRandCode();
    }

    //短信验证码，tag为手机号
    @Override
    public void getCaptcha(String tag) {
        Map<String, String> form = new TreeMap<>();
        form.put("mobile", tag);
        NewLyListener.send(USER_API + "send_code", form, new NewLyListener<NewLyBaseResponse>(NewLyBaseResponse.class) {
            @Override
            void onSuccess(NewLyBaseResponse response) {
                BusProvider.getInstance().post(new GetCaptchaEvent(true));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new GetCaptchaEvent(false));
            }
        }, this);
    }

    //手机号和短信验证码登录
    @Override
    public void signIn(String name, String id) {
        Map<String, String> form = new TreeMap<>();
        form.put("mobile", name);
        form.put("code", id);
        NewLyListener.send(USER_API + "login", form, new NewLyListener<SignInResponse>(SignInResponse.class) {
            @Override
            void onSuccess(SignInResponse response) {
                BusProvider.getInstance().post(new SignInEvent(response.getData() != null, response.getData()));
            }

            @Override
            void onFailure() {
                BusProvider.getInstance().post(new SignInEvent(false, null));
            }
        }, this);
    }

    //注销12306账号
    @Override
    public void signOut() {
        CookieStringRequest request = new CookieStringRequest(OTN + "login/loginOut", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PublicData.getInstance().setLogin(false);
                BusProvider.getInstance().post(new SignOutEvent(true));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                CommonUtils.showBlankToast();
                BusProvider.getInstance().post(new SignOutEvent(false));
            }
        });
        RequestManager.getInstance().enqueue(request, this);
    }
}
