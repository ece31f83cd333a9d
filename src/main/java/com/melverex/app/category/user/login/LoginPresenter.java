/*
 * Drives a captcha-and-password sign-in as a chain of asynchronous requests and reports each
 * outcome to the view. login checks the three inputs and stores the credentials. checkCaptcha then
 * verifies the answer, and two seconds later submitLogin posts the form, fetchAppToken gets a
 * token and authenticate exchanges it to finish. Once a request is under way, a rejection or
 * failure ends in loadCaptcha, which fetches a fresh image and resets retryCount; the exception is
 * submitLogin, which first retries on failure. callbackName and retryCount are shared by these
 * steps, and appModel and railwayService must be set before any request method runs.
 */
package com.melverex.app.category.user.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.melverex.app.pojo.NewRailwayResp;

import core.client.app.api.RailwayService;
import core.client.app.category.user.login.ILoginPresenter;
import core.client.app.category.user.login.ILoginView;
import core.client.app.model.AppModel;
import core.client.app.network.subscriber.RequestListener;
import core.client.app.network.subscriber.RequestSubscriber;
import core.client.app.util.JsonUtils;
import core.client.app.util.RandomUtils;
import core.client.app.util.RequestUtils;

import i.d0;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import l.m_2;

public class LoginPresenter implements ILoginPresenter {

    @NonNull
    public final ILoginView view;

    /**
     * Never assigned in this class, so it must be set from outside before the login flow starts;
     * the same holds for railwayService.
     */
    public AppModel appModel;
    public RailwayService railwayService;

    /**
     * login copies these from the view and submitLogin reads them, so every retry resubmits the
     * same credentials even if the inputs change in the meantime.
     */
    public String account = null;
    public String password = null;
    /**
     * Generated on each loadCaptcha and sent again by checkCaptcha, so the answer always goes out
     * with the name from the latest captcha load.
     */
    public String callbackName;
    /**
     * Counts submissions scheduled since the last loadCaptcha; submitLogin stops retrying once it
     * reaches 3.
     */
    public int retryCount = 0;

    /**
     * Hands itself to the view so that the view's actions reach this presenter.
     */
    public LoginPresenter(@NonNull ILoginView homeView) {
        this.view = homeView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void reloadCaptcha() {

        loadCaptcha();

    }

    @Override
    public String getAccount() {
        // Reads the value stored in appModel, not the view's input; login writes it there only
        // after all three inputs pass the checks.
        return appModel.getAccount();
    }

    @Override
    public String getPassword() {
        return appModel.getPassword();
    }

    @Override
    public void login() {

        String captcha = view.getCaptchaAnswer();

        account = view.getAccountInput();
        password = view.getPasswordInput();

        // The checks run in the order account, password, captcha answer, and only the first empty
        // one is reported; nothing is stored or sent until all three are non-empty.
        if (TextUtils.isEmpty(account)) {
            view.showMessage("\u8bf7\u8f93\u516512306\u767b\u5f55\u8d26\u53f7");
        } else if (TextUtils.isEmpty(password)) {
            view.showMessage("\u8bf7\u8f93\u5165\u767b\u5f55\u5bc6\u7801");
        } else if (TextUtils.isEmpty(captcha)) {
            view.showMessage("\u8bf7\u9009\u62e9\u9a8c\u8bc1\u7801");
        } else {
            // The credentials are stored before the captcha is checked, so they stay stored even
            // if a later step fails.
            appModel.setAccount(account);
            appModel.setPassword(password);
            checkCaptcha(captcha);
        }
    }

    /**
     * 加载验证码
     */
    @Override
    public void loadCaptcha() {
        // Each fresh captcha starts a new round of submit retries.
        retryCount = 0;
        view.showLoading();
        view.resetCaptcha();
        //十分钟后的时间戳
        String time = "" + (System.currentTimeMillis() + 10 * 60 * 1000);
        // The name joins a 16-character random string with the current time in milliseconds and is
        // kept for checkCaptcha.
        callbackName = "jQuery1910" + RandomUtils.randomString(16) + "_" + System.currentTimeMillis();
        String timestamp = "" + System.currentTimeMillis();
        // 新建一个TreeMap，TreeMap可以自动排序
        TreeMap<String, Object> dataMap = new TreeMap<>();
        // The future timestamp is used as a key with an empty value, not as a value.
        dataMap.put(time, "");
        dataMap.put("_", timestamp);
        dataMap.put("rand", "sjrand");
        dataMap.put("callback", callbackName);
        railwayService.getCaptcha(dataMap).a(new l.d_2<d0>() {
            @Override
            public void a(l.b_2<d0> call, m_2<d0> response) {
                // Copies the whole body into memory in 100-byte chunks before parsing; a read
                // error keeps whatever bytes had arrived.
                int len = 0;
                byte[] buffer = new byte[100];
                InputStream inputStream = response.a().byteStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    while ((len = inputStream.read(buffer, 0, 100)) > 0) {
                        baos.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                String result = baos.toString();

                // The body is a JSONP-style wrapper, callback(...). Everything between the first
                // "(" and the last ")" is taken as the JSON. For "cb({\"a\":1})" that gives
                // {"a":1}. A body with no parentheses gives an empty string, which fails to parse.
                int start = result.indexOf("(") + 1, end = result.lastIndexOf(")");
                String trim = end >= start ? result.substring(start, end) : "";

                NewRailwayResp newRailwayResp = null;
                try {
                    newRailwayResp = JsonUtils.getInstance().objectMapper.readValue(trim,
                            NewRailwayResp.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    inputStream.close();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // When parsing fails the loading indicator is hidden and no image is shown, as on
                // a network failure.
                if (newRailwayResp != null) {
                    // The image field holds Base64 text; decodeByteArray returns null for bytes
                    // that are not a valid image, and that null reaches showCaptcha just as in the
                    // failure branch.
                    byte[] bytes = Base64.decode(newRailwayResp.getImage(), Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    view.showCaptcha(bmp);
                    view.hideLoading();
                } else {
                    view.showCaptcha(null);
                    view.hideLoading();
                }

            }

            @Override
            public void a(l.b_2<d0> call, Throwable t) {
                // A network failure clears the image and stops loading without showing a message.
                view.showCaptcha(null);
                view.hideLoading();
            }
        });
    }


    /**
     * 把apptk作为参数完成登录
     */
    public final void authenticate(String apptk) {
        // Last step of the chain: on result code 0, appModel's railway list is set to null and the
        // view is told login succeeded; any other outcome shows a message and reloads the captcha.
        RequestUtils.subscribe(railwayService.authClient(apptk), new RequestSubscriber(new RequestListener<NewRailwayResp>() {
            @Override
            public void onSuccess(NewRailwayResp result) {
                if (result != null) {
                    view.hideLoading();
                    if (result.getResultCode().equals(0)) {
                        appModel.setRailwayList((List) null);
                        view.showMessage("\u767b\u5f55\u6210\u529f");
                        view.onLoginSuccess();
                    } else {
                        view.showMessage(result.getResultMessage());
                        loadCaptcha();
                    }
                } else {
                    view.hideLoading();
                    view.showMessage("\u767b\u5f55\u5931\u8d25");
                    loadCaptcha();
                }
            }

            @Override
            public void onCancel() {
                view.showMessage("\u53d6\u6d88\u767b\u5f55");
                loadCaptcha();
            }

            @Override
            public void onFailure() {
                view.showMessage("\u767b\u5f55\u5931\u8d25");
                loadCaptcha();
            }
        }, view, 0));
    }


    public final void checkCaptcha(final String result_code) {
        // An empty answer does nothing, not even a message; login already blocks this case.
        if (!TextUtils.isEmpty(result_code)) {
            view.showLoading();
            // The current time in milliseconds goes with the answer, together with the
            // callbackName from the latest loadCaptcha.
            String _json = "" + System.currentTimeMillis();
            railwayService.checkCaptcha(result_code, _json, callbackName).a(new l.d_2<d0>() {
                @Override
                public void a(l.b_2<d0> call, m_2<d0> response) {
                    int len = 0;
                    byte[] buffer = new byte[100];
                    InputStream inputStream = response.a().byteStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    try {
                        while ((len = inputStream.read(buffer, 0, 100)) > 0) {
                            baos.write(buffer, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String result = baos.toString();

                    // Same unwrapping of the callback(...) wrapper as in loadCaptcha.
                    int start = result.indexOf("(") + 1, end = result.lastIndexOf(")");
                    String trim = end >= start ? result.substring(start, end) : "";

                    NewRailwayResp checkImageResp = null;
                    try {
                        checkImageResp = JsonUtils.getInstance().objectMapper.readValue(trim,
                                NewRailwayResp.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        inputStream.close();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (checkImageResp != null) {
                        // Here result code 4, not 0, marks the answer as accepted. Any other code
                        // shows the server's message, and an unparsable body reloads without a
                        // message.
                        if (checkImageResp.getResultCode() == 4) {
                            // The answer is passed on because the login form sends it again as
                            // "answer".
                            onCaptchaChecked(true, result_code);
                        } else {
                            view.showMessage(checkImageResp.getResultMessage());
                            onCaptchaChecked(false, null);
                        }

                    } else {
                        onCaptchaChecked(false, null);
                    }
                }

                @Override
                public void a(l.b_2<d0> call, Throwable t) {
                    onCaptchaChecked(false, null);
                }
            });
        }

    }

    /**
     * Joins the captcha check to the login submission: success schedules the first submit, and
     * failure hides loading and fetches a new captcha.
     */
    public final void onCaptchaChecked(boolean success, String result_code) {
        if (success) {
            // This first scheduling already raises retryCount from 0 to 1.
            scheduleRetry(result_code);
        } else {
            view.hideLoading();
            loadCaptcha();
        }
    }

    @Override
    public void onDestroy() {
        view.cleanUp();
    }

    /**
     * 获取appToken
     */
    public final void fetchAppToken() {
        // Runs only after submitLogin gets code 0. It passes the same fixed "otn" value that the
        // login form sends as appid, and hands the returned newapptk to authenticate.
        RequestUtils.subscribe(railwayService.getAppToken("otn"), new RequestSubscriber(new RequestListener<NewRailwayResp>() {
            @Override
            public void onSuccess(NewRailwayResp result) {
                if (result != null) {
                    if (result.getResultCode().equals(0)) {
                        authenticate(result.getNewapptk());
                    } else {
                        view.hideLoading();
                        view.showMessage(result.getResultMessage());
                        loadCaptcha();
                    }
                } else {
                    view.hideLoading();
                    view.showMessage("\u767b\u5f55\u5931\u8d25");
                    loadCaptcha();
                }
            }

            @Override
            public void onCancel() {
                view.showMessage("\u53d6\u6d88\u767b\u5f55");
                loadCaptcha();
            }

            @Override
            public void onFailure() {
                view.showMessage("\u767b\u5f55\u5931\u8d25");
                loadCaptcha();
            }

        }, view, 0));
    }

    /**
     * 提交登录
     */
    public final void submitLogin(final String result_code) {

        // LinkedHashMap keeps the insertion order username, password, appid, answer.
        Map<String, String> map = new LinkedHashMap<>();
        try {
            // Only the username is URL-encoded; the catch only logs, so an encoding error would
            // leave the map without a username entry.
            String username = URLEncoder.encode(account, "UTF-8");
            map.put("username", username);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("password", password);
        map.put("appid", "otn");
        map.put("answer", result_code);

        RequestUtils.subscribe(railwayService.login(map), new RequestSubscriber(new RequestListener<NewRailwayResp>() {
            @Override
            public void onSuccess(NewRailwayResp result) {
                if (result != null) {
                    if (result.getResultCode().equals(0)) {
                        fetchAppToken();
                    } else {
                        view.hideLoading();
                        view.showMessage(result.getResultMessage());
                        loadCaptcha();
                    }
                } else {
                    view.hideLoading();
                    view.showMessage("\u8bf7\u91cd\u8bd5");
                    loadCaptcha();
                }
            }

            @Override
            public void onCancel() {
                view.showMessage("\u53d6\u6d88\u767b\u5f55");
                loadCaptcha();
            }

            @Override
            public void onFailure() {
                // retryCount is 1 after the first scheduled submit, so failures at 1 and 2
                // schedule resubmits and a failure at 3 gives up. That makes three submissions per
                // captcha, each delayed 2 seconds, before a new captcha is loaded.
                if (retryCount < 3) {
                    scheduleRetry(result_code);
                } else {
                    view.showMessage("\u8bf7\u91cd\u8bd5");
                    loadCaptcha();
                }
            }
        }, view, 0));
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, and the delayed submitLogin then runs on that thread.
     */
    public final void scheduleRetry(final String result_code) {
        // Incremented when the retry is scheduled, not when it runs, so the count includes the
        // pending attempt.
        ++retryCount;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                submitLogin(result_code);
            }
        }, 2000);
    }
}
