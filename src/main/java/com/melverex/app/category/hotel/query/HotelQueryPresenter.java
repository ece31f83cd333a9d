/*
 * Presenter for the hotel query screen. It keeps every search filter in the shared appModel and
 * turns those filters into network requests whose results go to the view. The setters (setStars,
 * setPriceRanges, setDistrict, setOrder, setKeyword) only write to appModel; searchHotels later
 * reads them all back, builds one option map and requests a page of hotels. loadSelector and
 * selectHotel use the same pattern: build a request from hotelService, run it through
 * RequestExecutor with a RequestSubscriber, and on a non-null response store it in appModel before
 * touching the view. appModel and hotelService are never assigned here, so they must be set before
 * any method that uses them.
 */
package com.melverex.app.category.hotel.query;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.melverex.app.pojo.HotelCity;
import com.melverex.app.pojo.HotelDistrict;
import com.melverex.app.pojo.HotelInfo;
import com.melverex.app.pojo.HotelList;
import com.melverex.app.pojo.HotelPriceRange;
import com.melverex.app.pojo.HotelSelector;
import com.melverex.app.pojo.HotelStar;
import com.melverex.app.pojo.LocationInfo;

import common.travel.app.model.AppModel;
import common.travel.app.contract.hotel.query.HotelQueryPresenterContract;
import common.travel.app.contract.hotel.query.HotelQueryView;
import common.travel.app.net.request.RequestSubscriber;
import common.travel.app.net.request.UserRequestBuilder;
import common.travel.app.net.request.ResponseCallback;
import common.travel.app.service.HotelService;
import common.travel.app.util.RequestExecutor;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelQueryPresenter implements HotelQueryPresenterContract {

    public final HotelQueryView view;
    public HotelService hotelService;
    public AppModel appModel;

    /**
     * Registers itself with the view at construction, so the view holds this presenter from the
     * start.
     */
    public HotelQueryPresenter(@NonNull HotelQueryView view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    @Override
    public LinkedHashMap<String, HotelStar> getStars() {
        return appModel.getHotelStars();
    }

    @Override
    public LinkedHashMap<String, HotelPriceRange> getPriceRanges() {
        return appModel.getHotelPriceRanges();
    }

    @Override
    public void loadSelector() {
        // The selector is cached in appModel. Once a fetch has succeeded, later calls show the
        // stored value without a request. A null response stores nothing, so the next call fetches
        // again.
        if (appModel.getHotelSelector() != null) {
            view.showHotelSelector(appModel.getHotelSelector());
            return;
        }
        RequestSubscriber subscriber =
                new RequestSubscriber(new ResponseCallback<HotelSelector>() {
                    @Override
                    public void onSuccess(HotelSelector response) {
                        if (response != null) {
                            appModel.setHotelSelector(response);
                            view.showHotelSelector(appModel.getHotelSelector());
                        }
                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, view);

        RequestExecutor.execute(hotelService.getHotelSelector().a(new UserRequestBuilder()), subscriber);
    }

    @Override
    public LocationInfo getLocation() {
        return appModel.getLocationInfo();
    }

    @Override
    public List<HotelDistrict> getDistricts() {
        // Returns null, not an empty list, when no hotel city is chosen, so callers must check for
        // null.
        if (appModel.getHotelCity() != null) {
            return appModel.getHotelCity().getDistrictList();
        }
        return null;
    }

    public Calendar getCheckInDate() {
        return appModel.getHotelCheckInDate();
    }

    @Override
    public void setOrder(int order) {
        appModel.setHotelOrder(order);
    }

    public String getKeyword() {
        return appModel.getHotelKeyword();
    }

    @Override
    public void searchHotels(int pageIndex) {
        // Each buffer stays empty if its filter map is null or empty. An empty buffer means that
        // parameter is left out of the request.
        StringBuffer starSb = new StringBuffer();
        StringBuffer rangeSb = new StringBuffer();

        // Without both a travel date and a hotel city the method returns with no request and no
        // view update. The city check is also what lets getHotelCity().getCityCode() below run
        // without a null city.
        if (appModel.getTravelDate() != null && appModel.getHotelCity() != null) {
            LinkedHashMap<String, HotelStar> stars = appModel.getHotelStars();
            LinkedHashMap<String, HotelPriceRange> ranges = appModel.getHotelPriceRanges();
            if (stars != null && stars.size() > 0) {
                // Only the map keys are sent; the HotelStar values are ignored. Keys come out in
                // the LinkedHashMap's insertion order, so keys "3" and "5" become "3,5" once the
                // trailing comma is cut.
                for (Map.Entry<String, HotelStar> entry : stars.entrySet()) {
                    starSb.append(entry.getKey().toString());
                    starSb.append(",");
                }
                // Every loop pass ends with a comma, so removing the last character drops exactly
                // that trailing comma.
                if (starSb.length() > 0) {
                    starSb.deleteCharAt(starSb.length() - 1);
                }
            }

            if (ranges != null && ranges.size() > 0) {
                // Price ranges are joined the same way, by key only and in insertion order.
                for (Map.Entry<String, HotelPriceRange> entry : ranges.entrySet()) {
                    rangeSb.append(entry.getKey().toString());
                    rangeSb.append(",");
                }
                if (rangeSb.length() > 0) {
                    rangeSb.deleteCharAt(rangeSb.length() - 1);
                }
            }


            String districtCode = null;
            // districtCode stays null when no district or no code is set, and the null value is
            // then skipped when the options are built.
            if (appModel.getHotelDistrict() != null && appModel.getHotelDistrict().getDistrictCode() != null) {
                districtCode = appModel.getHotelDistrict().getDistrictCode();
            }
            String latitude = null;
            String longitude = null;
            if (appModel.getLocationInfo() != null) {
                LocationInfo location = appModel.getLocationInfo();

                // Coordinates are sent in their text form, and only when a location is stored in
                // appModel.
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";
            }
            String orderBy = appModel.getHotelOrder() + "";
            String keyword = appModel.getHotelKeyword();

            String checkInDate = appModel.getCheckInDateText();
            String checkOutDate = appModel.getCheckOutDateText();
            String cityCode = appModel.getHotelCity().getCityCode();

            // page is always sent; every other option is added only when its text is non-empty, so
            // the server sees only the filters that are set. The check-in and check-out dates go
            // as separate arguments, not in this map.
            Map<String, String> options = new HashMap<>();
            options.put("page", pageIndex + "");
            if (!TextUtils.isEmpty(keyword)) {
                options.put("keyword", keyword);
            }
            if (!TextUtils.isEmpty(orderBy)) {
                options.put("order_by", orderBy);
            }
            if (!TextUtils.isEmpty(latitude)) {
                options.put("latitude", latitude);
            }
            if (!TextUtils.isEmpty(longitude)) {
                options.put("longitude", longitude);
            }
            if (!TextUtils.isEmpty(cityCode)) {
                options.put("city_code", cityCode);
            }
            if (!TextUtils.isEmpty(districtCode)) {
                options.put("district_code", districtCode);
            }
            if (!TextUtils.isEmpty(starSb.toString())) {
                options.put("hotel_star", starSb.toString());
            }
            if (!TextUtils.isEmpty(rangeSb.toString())) {
                options.put("price_range", rangeSb.toString());
            }

            RequestSubscriber subscriber =
                    new RequestSubscriber(new ResponseCallback<HotelList>() {
                        @Override
                        public void onSuccess(HotelList response) {
                            // A null response is dropped. Otherwise the list is shown first and
                            // the view is then told that loading finished.
                            if (response != null) {
                                view.showHotelList(response.getHotelList());
                                view.onHotelListLoaded();
                            }
                        }

                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }, view, 0);
            // pageIndex is passed through untouched; this presenter keeps no paging state of its
            // own.
            RequestExecutor.execute(
                    hotelService.getHotelList(checkInDate, checkOutDate, options).a(new UserRequestBuilder()),
                    subscriber);
        }

    }

    @Override
    public HotelCity getCity() {
        return appModel.getHotelCity();
    }

    @Override
    public void start() {
        this.view.init();
        // Clears the stored hotel options each time the screen starts. The cast gives the null
        // argument a type, which fixes the setHotelOptions overload it binds to if there is more
        // than one.
        appModel.setHotelOptions((LinkedHashMap) null);
    }

    @Override
    public void stop() {
        this.view.updateView();
    }

    @Override
    public void selectHotel(String hotelId) {
        // The hotel id is stored before the request, so it stays in appModel even when the request
        // fails.
        appModel.setHotelId(hotelId);
        String checkInDate = appModel.getCheckInDateText();
        String checkOutDate = appModel.getCheckOutDateText();

        RequestSubscriber subscriber =
                new RequestSubscriber(new ResponseCallback<HotelInfo>() {
                    @Override
                    public void onSuccess(HotelInfo response) {
                        if (response != null) {
                            // HotelInfo is stored before navigating, so the detail route can read
                            // it from appModel as soon as it opens.
                            appModel.setHotelInfo(response);
                            view.navigate("/hotel/detail");
                        }
                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, view);
        RequestExecutor.execute(
                hotelService.getHotelInfo(hotelId, checkInDate, checkOutDate).a(new UserRequestBuilder()),
                subscriber);
    }

    @Override
    public void setDistrict(HotelDistrict district) {
        appModel.setHotelDistrict(district);

    }

    @Override
    public void setPriceRanges(LinkedHashMap<String, HotelPriceRange> ranges) {
        // searchHotels later sends only the keys of this map as the price_range option.
        appModel.setHotelPriceRanges(ranges);
    }

    public void setKeyword(String keyword) {
        appModel.setHotelKeyword(keyword);
    }

    @Override
    public void setStars(LinkedHashMap<String, HotelStar> stars) {
        // As with price ranges, only the keys of this map reach the hotel_star option.
        appModel.setHotelStars(stars);
    }

    public Calendar getCheckOutDate() {
        return appModel.getHotelCheckOutDate();
    }

    public void refreshView() {
        this.view.refresh();
    }
}
