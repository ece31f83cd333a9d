/*
 * Holds a set of string parameters named after their keys, covering order amount, currency, name
 * and description, notify and return addresses, partner, service, and a sign with its type. Every
 * value is stored and returned unchanged, with no encoding, formatting or signing done here. As in
 * the other entity classes, accessors use snake_case names such as getOrd_amt to match the key
 * comments, while the fields are camelCase.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class WebBusiness implements Serializable {
    private String dispatchClusterTarget;  // dispatch_cluster_target
    private String inputCharset;                 // input_charset
    private String notifyUrl;                   // notify_url
    /**
     * The amount is a string, not a number, so any formatting it needs must happen before it is
     * set.
     */
    private String ordAmt;                      // ord_amt
    private String ordCur;                      // ord_cur
    private String ordDesc;                    // ord_desc
    private String ordIdExt;                   // ord_id_ext
    private String ordName;                    // ord_name
    private String ordPmtTimeout;              // ord_pmt_timeout
    private String ordTimeExt;                 // ord_time_ext
    /**
     * partner has no key comment because its plain name already matches its accessors, as do
     * service and sign.
     */
    private String partner;
    private String reqAccessType;             // req_access_type
    private String reqClientIpExt;           // req_client_ip_ext
    private String returnUrl;                   // return_url
    private String service;
    /**
     * The sign is stored as given; nothing here computes it from the other fields or checks it
     * against them.
     */
    private String sign;
    private String signType;                    // sign_type

    /**
     * Because the getter name follows the key, JavaBeans naming sees this property as
     * dispatch_cluster_target rather than dispatchClusterTarget.
     */
    public String getDispatch_cluster_target() {
        return dispatchClusterTarget;
    }

    public String getInput_charset() {
        return inputCharset;
    }

    public String getNotify_url() {
        return notifyUrl;
    }

    public String getOrd_amt() {
        return ordAmt;
    }

    public String getOrd_cur() {
        return ordCur;
    }

    public String getOrd_desc() {
        return ordDesc;
    }

    public String getOrd_id_ext() {
        return ordIdExt;
    }

    public String getOrd_name() {
        return ordName;
    }

    public String getOrd_pmt_timeout() {
        return ordPmtTimeout;
    }

    public String getOrd_time_ext() {
        return ordTimeExt;
    }

    public String getPartner() {
        return partner;
    }

    public String getReq_access_type() {
        return reqAccessType;
    }

    public String getReq_client_ip_ext() {
        return reqClientIpExt;
    }

    public String getReturn_url() {
        return returnUrl;
    }

    public String getService() {
        return service;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return signType;
    }

    /**
     * Setters assign directly; null and empty strings are accepted without any check.
     */
    public void setDispatch_cluster_target(String dispatch_cluster_target) {
        this.dispatchClusterTarget = dispatch_cluster_target;
    }

    public void setInput_charset(String input_charset) {
        this.inputCharset = input_charset;
    }

    public void setNotify_url(String notify_url) {
        this.notifyUrl = notify_url;
    }

    public void setOrd_amt(String ord_amt) {
        this.ordAmt = ord_amt;
    }

    public void setOrd_cur(String ord_cur) {
        this.ordCur = ord_cur;
    }

    public void setOrd_desc(String ord_desc) {
        this.ordDesc = ord_desc;
    }

    public void setOrd_id_ext(String ord_id_ext) {
        this.ordIdExt = ord_id_ext;
    }

    public void setOrd_name(String ord_name) {
        this.ordName = ord_name;
    }

    public void setOrd_pmt_timeout(String ord_pmt_timeout) {
        this.ordPmtTimeout = ord_pmt_timeout;
    }

    public void setOrd_time_ext(String ord_time_ext) {
        this.ordTimeExt = ord_time_ext;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setReq_access_type(String req_access_type) {
        this.reqAccessType = req_access_type;
    }

    public void setReq_client_ip_ext(String req_client_ip_ext) {
        this.reqClientIpExt = req_client_ip_ext;
    }

    public void setReturn_url(String return_url) {
        this.returnUrl = return_url;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.signType = sign_type;
    }


    /**
     * Every field is printed, in an order unrelated to the declarations, each labelled with its
     * snake_case key and quoted, with unset values shown as null.
     */
    @Override
    public String toString() {
        return "WebBusiness{" +
                "ord_time_ext='" + ordTimeExt + '\'' +
                ", ord_name='" + ordName + '\'' +
                ", ord_desc='" + ordDesc + '\'' +
                ", notify_url='" + notifyUrl + '\'' +
                ", sign='" + sign + '\'' +
                ", ord_amt='" + ordAmt + '\'' +
                ", service='" + service + '\'' +
                ", partner='" + partner + '\'' +
                ", dispatch_cluster_target='" + dispatchClusterTarget + '\'' +
                ", ord_cur='" + ordCur + '\'' +
                ", ord_pmt_timeout='" + ordPmtTimeout + '\'' +
                ", req_access_type='" + reqAccessType + '\'' +
                ", input_charset='" + inputCharset + '\'' +
                ", ord_id_ext='" + ordIdExt + '\'' +
                ", sign_type='" + signType + '\'' +
                ", return_url='" + returnUrl + '\'' +
                ", req_client_ip_ext='" + reqClientIpExt + '\'' +
                '}';
    }
}
