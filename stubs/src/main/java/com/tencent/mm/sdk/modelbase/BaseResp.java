/*
 * STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves. The stand-in
 * plays the WeChat app too: see openapi.WXAPIFactory.
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/** WeChat's answer to a request, carried back to the app in the extras of an Intent. */
public abstract class BaseResp {

    public static class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_USER_CANCEL = -2;
    }

    /** Extra holding the type of the response (getType()); an Intent without it carries none. */
    public static final String EXTRA_TYPE = "wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "wxapi_resp_errcode";
    private static final String EXTRA_ERR_STR = "wxapi_resp_errstr";
    private static final String EXTRA_TRANSACTION = "wxapi_resp_transaction";
    private static final String EXTRA_OPEN_ID = "wxapi_resp_openid";

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(EXTRA_TYPE, getType());
        bundle.putInt(EXTRA_ERR_CODE, errCode);
        bundle.putString(EXTRA_ERR_STR, errStr);
        bundle.putString(EXTRA_TRANSACTION, transaction);
        bundle.putString(EXTRA_OPEN_ID, openId);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(EXTRA_ERR_CODE);
        errStr = bundle.getString(EXTRA_ERR_STR);
        transaction = bundle.getString(EXTRA_TRANSACTION);
        openId = bundle.getString(EXTRA_OPEN_ID);
    }
}
