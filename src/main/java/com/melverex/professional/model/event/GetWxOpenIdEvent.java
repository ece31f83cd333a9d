package com.melverex.professional.model.event;

public class GetWxOpenIdEvent {
    private String wxOpenId;

    public GetWxOpenIdEvent(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
