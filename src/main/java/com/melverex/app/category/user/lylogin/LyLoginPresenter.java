/*
 * Handles sign-in with a mobile number and an SMS code. sendCode checks the number, requests a
 * code and, once the request succeeds, records the send time in appModel and the view. login
 * checks the number and code, saves the number, and posts sign, mobile and the stored device
 * value, keeping the returned user on success. appModel and userService must be set before use,
 * and onDestroy passes the stored send time back to the view before cleanup.
 */
package com.melverex.app.category.user.lylogin;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.melverex.app.pojo.EmptyData;
import com.melverex.app.pojo.LyUserData;

import core.client.app.api.UserService;
import core.client.app.category.user.lylogin.ILyLoginPresenter;
import core.client.app.category.user.lylogin.ILyLoginView;
import core.client.app.model.AppModel;
import core.client.app.network.subscriber.RequestListener;
import core.client.app.network.subscriber.RequestSubscriber;
import core.client.app.network.subscriber.ResponseTransformer;
import core.client.app.util.CheckUtils;
import core.client.app.util.RequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LyLoginPresenter implements ILyLoginPresenter {

    @NonNull
    public final ILyLoginView view;

    public AppModel appModel;
    public UserService userService;

    public LyLoginPresenter(@NonNull ILyLoginView homeView) {
        this.view = homeView;
        this.view.setPresenter(this);
    }

    @Override
    public String getSavedMobile() {
        String mobile = appModel.getLyMobile();

        // An empty stored number is returned as null, so callers need only a null check.
        return TextUtils.isEmpty(mobile) ? null : mobile;
    }

    @Override
    public void start() {

        view.init();
    }

    /**
     * 登录，需要mobile、sign（验证码）和device
     */
    @Override
    public void login() {
        final String sigin = view.getSmsCode();
        String mobile = view.getMobileInput();

        // Checked in the order: missing number, number rejected by CheckUtils.isMobile, missing
        // code. Only the first failure is shown, and no request is sent.
        if (TextUtils.isEmpty(mobile)) {
            view.showMessage("\u8bf7\u586b\u5199\u8054\u7cfb\u624b\u673a\u53f7\u7801");
        } else if (!CheckUtils.isMobile(mobile)) {
            view.showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
        } else if (TextUtils.isEmpty(sigin)) {
            view.showMessage("\u8bf7\u586b\u5199\u624b\u673a\u9a8c\u8bc1\u7801");
        } else {
            // The number is saved before the request, so it is remembered even if login fails.
            appModel.setLyMobile(mobile);
            RequestUtils.subscribe(userService.login(prepareLoginMap(sigin, mobile)).a(new ResponseTransformer()), new RequestSubscriber(new RequestListener<LyUserData>() {

                @Override
                public void onSuccess(LyUserData result) {
                    // A response without a user is treated as a failure and only shows a message;
                    // nothing is stored.
                    if (result != null && result.getUser() != null) {
                        appModel.setLyUser(result.getUser());
                        // After the new user is stored, the user list in appModel is set to null.
                        appModel.setLyUserList((List) null);
                        view.onLoginSuccess();
                    } else {
                        view.showMessage("lyUser \u4e3a\u7a7a");
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFailure() {

                }
            }, view));
        }
    }

    @Override
    public void onDestroy() {

        // The send time is read from appModel, which outlives this presenter, and is handed to the
        // view before cleanUp.
        view.updateCodeSentTime(appModel.getCodeSentTime());
        view.cleanUp();
    }

    @Override
    public void sendCode() {
        String mobile = view.getMobileInput();
        if (TextUtils.isEmpty(mobile)) {
            view.showMessage("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
        } else if (!CheckUtils.isMobile(mobile)) {
            view.showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
        } else {
            RequestUtils.subscribe(userService.sendCode(mobile).a(new ResponseTransformer()), new RequestSubscriber(new RequestListener<EmptyData>() {
                @Override
                public void onSuccess(EmptyData result) {
                    // The time is recorded only after the request succeeds, so a failed send
                    // leaves the previous time in place.
                    long currentTime = System.currentTimeMillis();
                    appModel.setCodeSentTime(currentTime);
                    view.updateCodeSentTime(currentTime);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFailure() {
                    view.showMessage("\u53d1\u9001\u9a8c\u8bc1\u7801\u5931\u8d25");
                }
            }, view));
        }
    }

    private Map<String, Object> prepareLoginMap(String sigin, String mobile) {
        // device comes from appModel, not from the view; a HashMap keeps no particular key order.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", sigin);
        map.put("mobile", mobile);
        map.put("device", appModel.getDevice());
        return map;
    }

}
