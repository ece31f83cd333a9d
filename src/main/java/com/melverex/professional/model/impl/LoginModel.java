package com.melverex.professional.model.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.ILoginModel;
import com.melverex.professional.model.entities.CheckRandCodeAnsyn;
import com.melverex.professional.model.entities.LoginAysnSuggest;
import com.melverex.professional.model.event.CheckUserEvent;
import com.melverex.professional.model.event.LoginEvent;
import com.melverex.professional.model.event.RefreshRandCodeEvent;
import com.melverex.professional.model.response.CheckRandCodeAnsynResponse;
import com.melverex.professional.model.response.CheckUserResponse;
import com.melverex.professional.model.response.LoginAysnSuggestResponse;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.RequestManager;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

/**
 * 12306登录业务层：登录状态、登录验证码、账号密码登录
 */
public class LoginModel implements ILoginModel {

    static final String OTN = "https://kyfw.12306.cn/otn/";

    //检查12306登录状态
    @Override
    public void refreshLoginStatus() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                try {
                    CheckUserResponse domain = JSON.parseObject(response, CheckUserResponse.class);
                    if (domain != null && domain.getData() != null) {
                        BusProvider.getInstance().post(new CheckUserEvent(domain.getData()));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
                BusProvider.getInstance().post(new CheckUserEvent(null));
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                CommonUtils.showBlankToast();
                BusProvider.getInstance().post(new CheckUserEvent(null));
            }
        };
        CookieStringRequest request = new CookieStringRequest(OTN + "login/checkUser", listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new TreeMap<>();
                map.put("_json_att", "");
                return map;
            }
        };
        RequestManager.getInstance().enqueue(request, this);
    }

    //打开登录页（取得会话cookie），然后取验证码
    @Override
    public void loadLoginPage() {
        CookieStringRequest request = new CookieStringRequest(OTN + "login/init", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestRandCode();
            }
        }, new RandCodeErrorListener());
        RequestManager.getInstance().enqueue(request, this);
    }

    //登录验证码图片
    final void requestRandCode() {
        String url = OTN + "passcodeNew/getPassCodeNew?module=login&rand=sjrand&" + Math.random();
        CookieStringRequest request = new CookieStringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // 图片按ISO-8859-1逐字节转成了字符串，这里还原成字节
                byte[] data = response.getBytes(Charset.forName("ISO-8859-1"));
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                BusProvider.getInstance().post(new RefreshRandCodeEvent(bitmap));
            }
        }, new RandCodeErrorListener());
        RequestManager.getInstance().enqueue(request, this);
    }

    //记下账号、密码和验证码，校验验证码后登录
    @Override
    public void loginWithRandCode(String randCode, String userName, String password) {
        PublicData.getInstance().setUserName(userName);
        PublicData.getInstance().setUserPassword(password);
        checkRandCode(randCode);
    }

    //校验登录验证码，正确时用记下的账号密码登录
    @Override
    public void checkRandCode(final String randCode) {
        PublicData.getInstance().setRandCode(randCode);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                try {
                    CheckRandCodeAnsynResponse domain = JSON.parseObject(response, CheckRandCodeAnsynResponse.class);
                    CheckRandCodeAnsyn data = domain == null ? null : domain.getData();
                    if (data != null && "TRUE".equals(data.getMsg())) {
                        loginByPassword(PublicData.getInstance().getUserName(), PublicData.getInstance().getStoredPassword());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommonUtils.showInfo("验证码错误");
                BusProvider.getInstance().post(new LoginEvent(false));
            }
        };
        CookieStringRequest request = new CookieStringRequest(OTN + "passcodeNew/checkRandCodeAnsyn", listener, new LoginErrorListener()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new TreeMap<>();
                map.put("randCode", b(randCode));
                map.put("rand", "sjrand");
                return map;
            }
        };
        RequestManager.getInstance().enqueue(request, this);
    }

    //账号密码登录，验证码取自上一次校验
    @Override
    public void loginByPassword(final String userName, final String password) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                try {
                    LoginAysnSuggestResponse domain = JSON.parseObject(response, LoginAysnSuggestResponse.class);
                    CommonUtils.showMessageError(domain);
                    LoginAysnSuggest data = domain == null ? null : domain.getData();
                    if (data != null && "Y".equals(data.getLoginCheck())) {
                        PublicData.getInstance().setLogin(true);
                        BusProvider.getInstance().post(new LoginEvent(true));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    VolleyLog.e("Error: ", e.getMessage());
                }
                BusProvider.getInstance().post(new LoginEvent(false));
            }
        };
        CookieStringRequest request = new CookieStringRequest(OTN + "login/loginAysnSuggest", listener, new LoginErrorListener()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new TreeMap<>();
                map.put("loginUserDTO.user_name", b(userName));
                map.put("userDTO.password", b(password));
                map.put("randCode", b(PublicData.getInstance().getRandCode()));
                return map;
            }
        };
        RequestManager.getInstance().enqueue(request, this);
    }

    static class RandCodeErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            VolleyLog.e("Error: ", error.getMessage());
            CommonUtils.showBlankToast();
            BusProvider.getInstance().post(new RefreshRandCodeEvent(null));
        }
    }

    static class LoginErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            VolleyLog.e("Error: ", error.getMessage());
            CommonUtils.showBlankToast();
            BusProvider.getInstance().post(new LoginEvent(false));
        }
    }
}
