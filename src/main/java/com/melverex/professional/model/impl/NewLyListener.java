package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NewLyRequestManager;
import com.melverex.professional.utils.NewUrlParamUtils;

import java.util.Map;

/**
 * 应用后台（机票、酒店、用户）的回复：按type解析，code为200时交给onSuccess，其余（含网络错误）显示错误后交给onFailure
 */
abstract class NewLyListener<T extends NewLyBaseResponse> implements Response.Listener<String>, Response.ErrorListener {
    final Class<T> type;

    NewLyListener(Class<T> type) {
        this.type = type;
    }

    abstract void onSuccess(T response);

    abstract void onFailure();

    //表单连同公共参数一起签名，POST
    static void send(String api, final Map<String, String> form, NewLyListener<?> listener, Object tag) {
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.sign(form);
        StringRequest request = new StringRequest(Request.Method.POST, api + "&" + paramUtils.buildQueryString(), listener, listener) {
            @Override
            protected Map<String, String> getParams() {
                return form;
            }
        };
        NewLyRequestManager.getInstance().addRequest(request, tag);
    }

    @Override
    public void onResponse(String response) {
        VolleyLog.v("Response:%s", response);
        try {
            T resp = JSON.parseObject(response, type);
            if (resp != null) {
                if (resp.getCode() == 200) {
                    onSuccess(resp);
                    return;
                }
                CommonUtils.showResponseError(resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            VolleyLog.e("Error: ", e.getMessage());
        }
        onFailure();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        CommonUtils.showBlankToast();
        onFailure();
    }
}
