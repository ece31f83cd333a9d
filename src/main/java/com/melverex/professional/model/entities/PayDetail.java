package com.melverex.professional.model.entities;

/**
 * 一笔支付的详情：微信支付用AgentDetail的字段（appId、partnerId、prePayId、partnerKey），
 * 支付宝支付打开payUrl
 */
public class PayDetail extends AgentDetail {
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
