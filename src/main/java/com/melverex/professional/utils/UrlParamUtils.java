package com.melverex.professional.utils;

import com.melverex.professional.config.PublicData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 处理url参数
 */
public class UrlParamUtils {
    private String query = "";



    public static UrlParamUtils createCommonParams() {
        UrlParamUtils params = new UrlParamUtils();
        params.appendParam("","android");
        params.appendParam("appname", PublicData.getInstance().getAppName());
        params.appendParam("version", PublicData.getInstance().getDeviceId());
        params.appendParam("channel", PublicData.getInstance().getChannel());
        params.appendParam("baiduUid", PublicData.getInstance().getBaiduUserId());
        params.appendParam("cooperationId", PublicData.getInstance()
                .getDefaultSeatType() + "");

        return params;
    }

    public String getQuery() {
        return query;
    }

    public void appendParam(String name, String value) {
        if (name != null) {
            // encode them, make http get then work well..
            value = (value == null ? "" : value);

            if (!"".equals(query)) {
                query += "&";
            }
            query += name;
            query += "=";

            try {
                query += URLEncoder.encode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
