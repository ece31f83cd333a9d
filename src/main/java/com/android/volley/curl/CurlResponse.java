package com.android.volley.curl;

import java.util.Map;

/**
 * CoreUtils.execute的结果：http状态码、回复头和回复内容。
 */
public class CurlResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] data;

    public CurlResponse(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }
}
