/*
 * STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves. The stand-in
 * plays the WeChat app too: see openapi.WXAPIFactory.
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** Sign-in with WeChat: the request asks for a scope, the response carries a one-time code. */
public class SendAuth {

    public static final int TYPE = 1;

    public static class Req extends BaseReq {
        public String scope;
        /** Handed back unchanged in the response. */
        public String state;
    }

    public static class Resp extends BaseResp {
        private static final String EXTRA_CODE = "wxapi_sendauth_code";
        private static final String EXTRA_STATE = "wxapi_sendauth_state";

        public String code;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(EXTRA_CODE, code);
            bundle.putString(EXTRA_STATE, state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString(EXTRA_CODE);
            state = bundle.getString(EXTRA_STATE);
        }
    }
}
