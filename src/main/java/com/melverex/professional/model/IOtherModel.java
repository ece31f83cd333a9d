/*
 * Declares void request calls of unrelated kinds, from an open-id lookup by code and paged coupon
 * queries to app recommendations, hit counts, hot city and flight lists, hotel selectors and
 * bulletins.
 */
package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;
import com.melverex.professional.model.entities.User;

public interface IOtherModel extends BaseModel {
    void getWxOpenId(String code);

    void getCoupons(User user, int page, int pageNum, int couponType, float couponMoney);

    void getAllInformation();

    void getAppRecommond();

    void setHitCount(int count);

    void getHotCityList();

    void getHotCityFlight(String tripType);

    void getHotelSelectors();

    /**
     * popOnly asks only for the bulletins that pop up on start.
     */
    void getBulletinList(boolean popOnly);
}
