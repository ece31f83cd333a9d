/*
 * Pairs a get call and a download call for each of three lists: train stations, airports and hotel
 * cities.
 */
package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;

public interface IStationModel extends BaseModel {
    void getTrainStationList();

    void downloadTrainStationList();

    void getAirportList();

    void downloadAirportList();

    void getHotelCityList();

    void downloadHotelCityList();
}
