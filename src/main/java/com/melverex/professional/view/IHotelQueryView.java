package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.HotelDetail;

import java.util.List;

public interface IHotelQueryView extends BaseView {
    /**
     * stopRefreshAndLoadMore ends the refresh and the load-more when a reply arrives.
     */
    void showHotels(List<HotelDetail> hotelDetails);

    void stopRefreshAndLoadMore();
}
