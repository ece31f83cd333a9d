/*
 * Backs the combined home screen for trains, flights and hotels. It checks the train and flight
 * choices held in PublicData before opening their query screens, and loads server data whose
 * replies arrive as Otto events. The all-information reply fills the banners, the information
 * list, a popup banner and the splash images. The hotel selector reply is cached in PublicData and
 * shown in one of two ways, depending on the request type. The station and airport pickers learn
 * which end to fill from a flag set in PublicData just before they open.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.entities.AllInformation;
import com.melverex.professional.model.entities.AppBanner;
import com.melverex.professional.model.entities.HotelSelector;
import com.melverex.professional.model.entities.SplashScreenImg;
import com.melverex.professional.model.event.AllInformationEvent;
import com.melverex.professional.model.event.GetFlightHotCityEvent;
import com.melverex.professional.model.event.HotelSelectorsEvent;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IHomeView;
import com.melverex.professional.view.impl.AirportActivity;
import com.melverex.professional.view.impl.FlightQueryActivity;
import com.melverex.professional.view.impl.TrainQueryActivity;
import com.melverex.professional.view.impl.TrainStationActivity;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.List;

public class HomePresenter extends BasePresenter {
    private IHomeView view;
    private IOtherModel otherModel;

    /**
     * Set by loadHotelSelectors and read when the reply arrives, so if two requests overlap, only
     * the type of the last one counts.
     */
    private int requestType=0;

    public HomePresenter(IHomeView view) {
        super(view);
        this.view = view;
        otherModel = new OtherModel();
        addModel(otherModel);
    }

    /**
     * With type 2 the reply opens the hotel options with the selector; with any other value it
     * only restores the selector view.
     */
    public void loadHotelSelectors(int type){
        requestType=type;
        view.showProgress();
        otherModel.getHotelSelectors();
    }
    public void loadAllInformation(){
        view.showProgress();
        otherModel.getAllInformation();
    }

    /**
     * Redraws the dates, stations and airports from the current PublicData values without sending
     * any request.
     */
    public void refreshViews() {
        view.showTrainAndFlightDates();
        view.showTrainStations();
        view.showFlightAirports();
    }

    public void chooseTrainDeparture() {
        PublicData.getInstance().setIsStartTrainStation(true);
        view.startActivity(TrainStationActivity.class);
    }

    public void chooseTrainArrival() {
        PublicData.getInstance().setIsStartTrainStation(false);
        view.startActivity(TrainStationActivity.class);
    }

    @Subscribe
    public void getAllInformationReturn(AllInformationEvent event){
        view.hideProgress();
        // With no data, the banners are redrawn from what PublicData already holds, and no popup
        // or splash is shown.
        if (event.getAllInformation()==null){
            view.showBanners();
        }else{
            AllInformation allInformation=event.getAllInformation();

            List<SplashScreenImg> splashScreenImgs=allInformation.getSplashScreenImgs();
            // The information list is stored even when null, but the banners are replaced only by
            // a non-empty list, so a reply with no banners keeps the old ones.
            PublicData.getInstance().setInformationList(allInformation.getInformationList());
            if(allInformation.getAppBanners()!=null&&allInformation.getAppBanners().size()>0){
                PublicData.getInstance().setAppBanners(allInformation.getAppBanners());
            }
            view.showBanners();
            // A picture URL that differs from the last stored popup always shows and resets the
            // count to 0. The same URL shows only while the count is below 1. For example, with
            // the same URL and a count of 0, the popup shows once and the count becomes 1, so
            // later replies with that URL show nothing.
            int popCount= PublicData.getInstance().getPopShownCount();
            if(allInformation.getAppPops()!=null&&allInformation.getAppPops().size()>0&&allInformation.getAppPops().get(0)!=null){
                AppBanner appPop=allInformation.getAppPops().get(0);

                if(PublicData.getInstance().getLastPopBanner()!=null) {
                    if(!PublicData.getInstance().getLastPopBanner().getPictureUrl().equals(appPop.getPictureUrl())){
                        view.showPopupBanner(appPop);
                        PublicData.getInstance().setPopShownCount(0);
                    }else if(popCount<1){
                        view.showPopupBanner(appPop);
                        PublicData.getInstance().setPopShownCount(popCount+1);
                    }
                }else{
                    // With no last popup stored, the popup shows and the count is left unchanged.
                    view.showPopupBanner(appPop);
                }
            }

            // The splash images are passed on even when null.
            view.showSplashScreen(splashScreenImgs);
        }
    }

    @Subscribe
    public void getHotCitiesReturn(GetFlightHotCityEvent event){
        // A null list keeps the hot cities already cached.
        if(event.getData()!=null){
            PublicData.getInstance().setFlightHotCities(event.getData());
        }
    }

    /* 获取酒店过滤条件列表 */
    @Subscribe
    public void getHotelSelectorsList(HotelSelectorsEvent event) {
        view.hideProgress();
        HotelSelector hotelSelector = event.getHotelSelectors();
        // A null selector leaves the cached one in PublicData and only restores the view. A
        // non-null selector replaces the cache before either view path runs.
        if (hotelSelector == null) {
            view.restoreHotelSelector();
        } else {
            PublicData.getInstance().setHotelSelector(hotelSelector);
            if(requestType==2){
                view.showHotelOptionsWithSelector();
            }else {
                view.restoreHotelSelector();
            }
        }
    }

    /**
     * Calls PublicData.swapStations, then redraws the station fields to match.
     */
    public void resetTrainSelection() {
        PublicData.getInstance().swapStations();
        view.showTrainStations();
    }

    public void searchTrains () {
        TrainStation departureStation = PublicData.getInstance().getTrainStartStation();
        TrainStation arrivalStation = PublicData.getInstance().getTrainEndStation();
        Calendar today = Calendar.getInstance();
        Calendar selectedDate=PublicData.getInstance().getCalendar();

        // Checks run in the order departure, arrival, date. Only the first failure is reported,
        // and no screen opens.
        if (departureStation == null) {
            CommonUtils.showInfo("请选择出发站");
        } else if (arrivalStation == null) {
            CommonUtils.showInfo("请选择到达站");
        } else if(CommonUtils.isBeforeDay(selectedDate,today)){
            CommonUtils.showInfo("不能选择今天之前的日期");
        }else {
            // The hint is shown just before TrainQueryActivity starts, and only after every check
            // passes.
            view.showTrainQueryHint();
            view.startActivity(TrainQueryActivity.class);
        }
    }

    /**
     * 提交查询
     */
    public void searchFlights() {
        Airport departureAirport = PublicData.getInstance().getDepartureAirport();
        Airport arrivalAirport = PublicData.getInstance().getArrivalAirport();
        Calendar today = Calendar.getInstance();
        Calendar seletedDate=PublicData.getInstance().getCalendar();
        // Runs the same checks as searchTrains, but on airports; success shows the flight hint and
        // opens FlightQueryActivity. Unlike the flight home form, this path saves no recent route.
        if (departureAirport == null) {
            CommonUtils.showInfo("请选择出发地");
        } else if (arrivalAirport == null) {
            CommonUtils.showInfo("请选择目的地");
        } else if(CommonUtils.isBeforeDay(seletedDate,today)){
            CommonUtils.showInfo("不能选择今天之前的日期");
        }else {
            view.showFlightQueryHint();
            view.startActivity(FlightQueryActivity.class);
        }
    }

    /**
     * Sets the departure flag before opening AirportActivity; chooseArrivalAirport clears the flag
     * the same way.
     */
    public void chooseDepartureAirport() {
        PublicData.getInstance().setChoosingDeparture(true);
        view.startActivity(AirportActivity.class);
    }

    public void chooseArrivalAirport() {
        PublicData.getInstance().setChoosingDeparture(false);
        view.startActivity(AirportActivity.class);
    }

    public void resetFlightSelection() {
        PublicData.getInstance().clearFlightSelection();
        view.showFlightAirports();
    }
}
