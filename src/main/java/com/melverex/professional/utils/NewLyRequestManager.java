package com.melverex.professional.utils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.melverex.professional.app.MainApplication;

/**
 * 应用自己后台（机票、酒店、用户、公告）的请求队列；参数和签名已在url里
 */
public class NewLyRequestManager {
    private static NewLyRequestManager instance;
    private static Object lock = new Object();

    private RequestQueue requestQueue;

    private NewLyRequestManager() {
        requestQueue = Volley.newRequestQueue(MainApplication
                .getInstance());
    }

    public static NewLyRequestManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NewLyRequestManager();
                }
            }
        }

        return instance;
    }

    public void addRequest(Request request, Object tag) {
        if (tag != null) {
            request.setTag(tag);
        }
        request.setShouldCache(false);

        VolleyLog.d("Adding request to queue: %s", request.getUrl());

        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1.0F));

        requestQueue.add(request);
    }

    public void cancelAll(Object tag) {
        if (tag != null && requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
