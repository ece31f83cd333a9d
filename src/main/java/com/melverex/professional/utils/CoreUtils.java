package com.melverex.professional.utils;

import com.android.volley.curl.CurlResponse;

/**
 * Java和Native交互
 *
 */
public class CoreUtils {

    static {
        System.loadLibrary("CoreUtils");
    }

    public static native String encrypt(String data);

    public static native String code(String url);

    public static native int checkCrack(String key);

    public static native CurlResponse execute(int method, String url, byte[] postData, String ContentType, int connectTimeoutMS, int readTimeoutMS, String cookiePath);
}
