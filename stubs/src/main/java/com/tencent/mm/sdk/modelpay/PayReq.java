/*
 * STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves. The stand-in
 * plays the WeChat app too: see openapi.WXAPIFactory.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Asks WeChat to pay a prepaid order. */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
