package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.HotelDetail;

import java.util.List;

public interface IHotelQueryView extends BaseView {
    /**
     * showEmpty is used when there are no hotels to list.
     */
    void showHotels(List<HotelDetail> hotelDetails);

    void showEmpty();
}
