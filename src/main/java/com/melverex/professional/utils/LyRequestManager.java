package com.melverex.professional.utils;

import com.android.volley.curl.CookieStringRequest;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.melverex.professional.app.MainApplication;

/**
 * Request请求管理类
 */
public class LyRequestManager {
    private static LyRequestManager instance;
    private static Object lock = new Object();

    private String cookie = null;
    private String code = "";
    private RequestQueue requestQueue;

    private LyRequestManager() {
        requestQueue = Volley.newRequestQueue(MainApplication
                .getInstance());
    }

    public static LyRequestManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LyRequestManager();
                }
            }
        }

        return instance;
    }

    public void enqueue(CookieStringRequest request, Object tag) {

        if (tag != null) {
            request.setTag(tag);
        }
        UrlParamUtils params = UrlParamUtils.createCommonParams();

        if (request.getUrl().indexOf('?') > 0) {
            request.setUrl(request.getUrl() + "&" + params.getQuery());
        } else {
            request.setUrl(request.getUrl() + "?" + params.getQuery());
        }
        request.setUrl(request.getUrl() + "&code=" + code);
        request.setCookieFile("ly_cookie.txt");

        request.setShouldCache(false);

        VolleyLog.d("Adding request to queue: %s", request.getUrl());

        requestQueue.add(request);
    }

    public void addRequest(CookieStringRequest request) {
        this.enqueue(request, null);
    }

    public void cancelAll(Object tag) {
        if (tag != null && requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
    public void setCode(String code) {
        this.code = code;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
