package com.melverex.professional.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.melverex.professional.app.MainApplication;

/**
 * Request请求管理类
 */
public class RequestManager {
    private static RequestManager instance;
    private static Object lock = new Object();

    private String cookie = null;
    private RequestQueue requestQueue;

    private RequestManager() {
        requestQueue = Volley.newRequestQueue(MainApplication
                .getInstance());
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }

        return instance;
    }

    public void enqueue(Request request, Object tag) {

        if (tag != null) {
            request.setTag(tag);
        }
        request.setShouldCache(false);

        try {
            request.getHeaders()
                    .put("User-Agent",
                            "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.106 Safari/537.36");
            request.getHeaders().put("Origin", "");
            request.getHeaders().put("Connection", "keep-alive");
            request.getHeaders().put("Accept-Encoding", "gzip,deflate,sdch");
            request.getHeaders().put("Accept-Language", "");
            request.getHeaders().put("Expect", "");

            if (cookie != null) {
                request.getHeaders().put("Cookie", cookie);

            }
        } catch (AuthFailureError e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {

        }

        VolleyLog.d("Adding request to queue: %s", request.getUrl());

        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1.0F));

        requestQueue.add(request);
    }

    public void addRequest(Request request) {
        this.enqueue(request, null);
    }

    public void cancelAll(Object tag) {
        if (tag != null && requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
