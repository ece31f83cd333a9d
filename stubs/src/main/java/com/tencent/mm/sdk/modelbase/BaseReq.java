/*
 * STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves. The stand-in
 * plays the WeChat app too: see openapi.WXAPIFactory.
 */
package com.tencent.mm.sdk.modelbase;

/** A request the app sends to WeChat. */
public abstract class BaseReq {

    /** Handed back unchanged in the response. */
    public String transaction;
}
