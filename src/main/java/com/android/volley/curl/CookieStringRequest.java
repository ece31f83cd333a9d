package com.android.volley.curl;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melverex.professional.app.MainApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 带会话cookie的字符串请求：每次回复的Set-Cookie按cookie文件名存入同一个cookie罐并写入该文件，
 * 以后用同一cookie文件的请求都会带上这些cookie。请求发出前可以改url、往getHeaders()里放头。
 * getParams()的值按原样拼进表单（需要编码的值由调用方用b()编码），有参数时用POST，没有时用GET。
 */
public class CookieStringRequest extends StringRequest {

    private static final String DEFAULT_COOKIE_FILE = "cookie.txt";
    private static final Map<String, Map<String, String>> JARS = new HashMap<>();
    // Volley只保留每个头的第一个值，所有Set-Cookie由平台的CookieHandler在同一线程交过来
    private static final ThreadLocal<List<String>> SET_COOKIES = new ThreadLocal<>();

    static {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieHandler() {
                @Override
                public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) {
                    return Collections.emptyMap();
                }

                @Override
                public void put(URI uri, Map<String, List<String>> responseHeaders) {
                    for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                        if ("Set-Cookie".equalsIgnoreCase(entry.getKey())) {
                            SET_COOKIES.set(entry.getValue());
                        }
                    }
                }
            });
        }
    }

    private String url;
    private String cookieFile = DEFAULT_COOKIE_FILE;
    private final Map<String, String> headers = new HashMap<>();

    public CookieStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.DEPRECATED_GET_OR_POST, url, listener, errorListener);
    }

    public CookieStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCookieFile(String cookieFile) {
        this.cookieFile = cookieFile;
    }

    /**
     * 表单值编码，null当作空串
     */
    protected static String b(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        SET_COOKIES.remove();
        Map<String, String> cookies = new LinkedHashMap<>();
        String cookie = headers.get("Cookie");
        if (cookie != null) {
            for (String pair : cookie.split(";")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    cookies.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
                }
            }
        }
        synchronized (JARS) {
            cookies.putAll(jar(cookieFile));
        }
        if (!cookies.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
            headers.put("Cookie", sb.toString());
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        try {
            return sb.toString().getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            return sb.toString().getBytes();
        }
    }

    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        keepCookies(response);
        return super.parseNetworkResponse(response);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        if (volleyError.networkResponse != null) {
            keepCookies(volleyError.networkResponse);
        }
        return volleyError;
    }

    private void keepCookies(NetworkResponse response) {
        List<String> setCookies = SET_COOKIES.get();
        SET_COOKIES.remove();
        if (setCookies == null && response.headers != null && response.headers.get("Set-Cookie") != null) {
            setCookies = Collections.singletonList(response.headers.get("Set-Cookie"));
        }
        if (setCookies == null) {
            return;
        }
        synchronized (JARS) {
            Map<String, String> jar = jar(cookieFile);
            for (String setCookie : setCookies) {
                String pair = setCookie.split(";")[0];
                int i = pair.indexOf('=');
                if (i > 0) {
                    String name = pair.substring(0, i).trim();
                    String value = pair.substring(i + 1).trim();
                    if (value.length() == 0) {
                        jar.remove(name);
                    } else {
                        jar.put(name, value);
                    }
                }
            }
            File file = cookieFile(cookieFile);
            if (file != null) {
                Properties properties = new Properties();
                properties.putAll(jar);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    properties.store(out, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 取cookie罐，第一次用时从cookie文件读入
    private static Map<String, String> jar(String name) {
        Map<String, String> jar = JARS.get(name);
        if (jar == null) {
            jar = new LinkedHashMap<>();
            File file = cookieFile(name);
            if (file != null && file.exists()) {
                Properties properties = new Properties();
                try (FileInputStream in = new FileInputStream(file)) {
                    properties.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                for (String key : properties.stringPropertyNames()) {
                    jar.put(key, properties.getProperty(key));
                }
            }
            JARS.put(name, jar);
        }
        return jar;
    }

    private static File cookieFile(String name) {
        MainApplication application = MainApplication.getInstance();
        return application == null ? null : new File(application.getFilesDir(), name);
    }
}
