package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.AppBanner;
import com.melverex.professional.model.entities.SplashScreenImg;

import java.util.List;

public interface IHomeView extends BaseView {

    void showTrainAndFlightDates();

    void showTrainStations();

    void showFlightAirports();

    void showBanners();

    void showPopupBanner(AppBanner banner);

    void showSplashScreen(List<SplashScreenImg> imgList);

    void restoreHotelSelector();

    void showHotelOptionsWithSelector();

    void showTrainQueryHint();

    void showFlightQueryHint();
}
