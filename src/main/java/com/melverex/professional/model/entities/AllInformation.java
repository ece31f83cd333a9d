/*
 * Holds one response made of four lists, each filled by fastjson from the snake_case JSON key
 * named in its @JSONField: banners, pop-ups, information entries and splash screen images. Every
 * member is a plain getter or setter, so a list whose key is absent from the JSON stays null.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AllInformation implements Serializable {

    @JSONField(name = "app_banner")
    private List<AppBanner> appBanners;
    @JSONField(name = "app_pop")
    private List<AppBanner> appPops;
    @JSONField(name = "information_list")
    private List<Information> informationList;
    @JSONField(name = "splash_screen_img")
    private List<SplashScreenImg> splashScreenImgs;

    public List<AppBanner> getAppBanners() {
        return appBanners;
    }

    public List<AppBanner> getAppPops() {
        return appPops;
    }

    public List<Information> getInformationList() {
        return informationList;
    }

    public List<SplashScreenImg> getSplashScreenImgs() {
        return splashScreenImgs;
    }

    public void setAppBanners(List<AppBanner> appBanners) {
        this.appBanners = appBanners;
    }

    public void setAppPops(List<AppBanner> appPops) {
        this.appPops = appPops;
    }

    public void setInformationList(List<Information> informationList) {
        this.informationList = informationList;
    }

    public void setSplashScreenImgs(List<SplashScreenImg> splashScreenImgs) {
        this.splashScreenImgs = splashScreenImgs;
    }

}
