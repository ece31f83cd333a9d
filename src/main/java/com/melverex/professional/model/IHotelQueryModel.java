package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;

public interface IHotelQueryModel extends BaseModel {
    void getHotelPrice(String ratePlanId, String startDate, String endDate);

    void queryHotelInfo(String hotelId, String inDate, String outDate);

    /**
     * Empty filters are left out of the query.
     */
    void queryHotelList(String startDate, String endDate, String cityCode, String hotelStar, String priceRange,
                        String districtCode, String businessDistrictCode, String keyword, String page,
                        String pageNum, String longitude, String latitude, String orderBy);
}
