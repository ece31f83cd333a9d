/*
 * Presenter for the home screen. It routes the user to the train, hotel, flight, map, message and
 * attraction pages and loads background data into the shared appModel. Each background load (hotel
 * selector, update info, remote telephone, all information) posts a Runnable on a Handler to run
 * 100 ms later, and that Runnable starts a request whose success callback stores the result in
 * appModel and may update the view. Open actions that need data, such as the message center and
 * flight sale, navigate at once when appModel already holds the data; otherwise they fetch it,
 * store it, then navigate. The service and appModel fields are never assigned here, so they must
 * be set before use.
 */
package com.melverex.app.category.main.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melverex.app.pojo.AllInformation;
import com.melverex.app.pojo.AppInfo;
import com.melverex.app.pojo.FlightHotCityList;
import com.melverex.app.pojo.HotelSelector;
import com.melverex.app.pojo.ImageItem;
import com.melverex.app.pojo.LocationInfo;
import com.melverex.app.pojo.LyUser;
import com.melverex.app.pojo.RemoteConfig;
import com.melverex.app.pojo.TrainStation;
import com.melverex.app.pojo.UpdateInfo;
import com.melverex.app.pojo.enumeration.CacheKeyEnum;
import com.melverex.app.pojo.enumeration.IntentTypeEnum;
import com.melverex.app.pojo.enumeration.PageTypeEnum;
import com.melverex.app.pojo.enumeration.UpdateTypeEnum;

import common.travel.app.model.AppModel;
import common.travel.app.contract.main.home.MainHomePresenterContract;
import common.travel.app.contract.main.home.MainHomeView;
import common.travel.app.net.request.RequestSubscriber;
import common.travel.app.net.request.UserRequestBuilder;
import common.travel.app.net.request.ResponseCallback;
import common.travel.app.service.AdminService;
import common.travel.app.service.FlightService;
import common.travel.app.service.HotelService;
import common.travel.app.service.RailwayService;
import common.travel.app.util.CacheUtils;
import common.travel.app.util.DateUtils;
import common.travel.app.util.LocationManager;
import common.travel.app.util.RequestExecutor;
import common.travel.app.util.VersionUtils;

import java.util.Calendar;
import java.util.HashMap;

public class MainHomePresenter implements MainHomePresenterContract {


    public final MainHomeView view;
    public AdminService adminService;
    public AppModel appModel;
    public FlightService flightService;
    public HotelService hotelService;
    public RailwayService railwayService;
    /**
     * Step counter for next(): it is 0 until the first finished location and 1 afterwards. It is
     * public, so a write from outside changes which branch next() takes.
     */
    public int pageIndex = 0;
    /**
     * Keeps next() from starting location more than once while pageIndex is still 0.
     */
    private boolean locationStarted = false;

    public MainHomePresenter(@NonNull MainHomeView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void openMap() {
        // Builds the query parameters for the map view. Coordinates are added only when a location
        // is stored and the phone only when the user has one; the fixed biz and maptype entries
        // are always added.
        HashMap<String, String> maps = new HashMap<>();
        LocationInfo location = appModel.getLocationInfo();
        String latitude = "";
        String longitude = "";
        if (location != null) {
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }

        LyUser lyUser = appModel.getLyUser();
        // latitude starts as the empty string, so with no location the isEmpty checks leave both
        // coordinates out.
        if (!TextUtils.isEmpty(latitude)) {
            maps.put("fromlat", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            maps.put("fromlng", longitude);
        }
        maps.put("biz", "1");
        if (lyUser != null && !TextUtils.isEmpty(lyUser.getUserPhone())) {
            maps.put("phone", lyUser.getUserPhone());
        }
        maps.put("maptype", "baidu");
        view.showMap(maps);
    }

    @Override
    public void openMessageCenter() {
        AllInformation allInformation = appModel.getAllInformation();
        // A non-null cached value navigates at once. Otherwise the success callback stores the
        // data and then navigates, and a null response leaves the user on this screen.
        if (allInformation != null) {
            view.navigate("/message/center");
        } else {
            RequestSubscriber subscriber =
                    new RequestSubscriber(new ResponseCallback<AllInformation>() {
                        @Override
                        public void onSuccess(AllInformation response) {
                            if (response != null) {
                                appModel.setAllInformation(response);
                                view.navigate("/message/center");
                            }
                        }

                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }, view);

            RequestExecutor.execute(adminService.getAllInformation(2).a(new UserRequestBuilder()), subscriber);
        }
    }


    @Override
    public void preloadHotelSelector() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The request starts 100 ms later.
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Unlike HotelQueryPresenter.loadSelector, this always fetches, and its result
                // replaces any cached selector in appModel.
                RequestSubscriber subscriber =
                        new RequestSubscriber(new ResponseCallback<HotelSelector>() {
                            @Override
                            public void onSuccess(HotelSelector response) {
                                if (response != null) {
                                    appModel.setHotelSelector(response);
                                    view.showHotelSelector(response);
                                }
                            }

                            @Override
                            public void onFailure() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, view, 4);

                RequestExecutor.execute(hotelService.getHotelSelector().a(new UserRequestBuilder()), subscriber);
            }
        };
        handler.postDelayed(runnable, 100);


    }


    @Override
    public void checkUpdate() {
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                RequestSubscriber subscriber =
                        new RequestSubscriber(new ResponseCallback<UpdateInfo>() {
                            @Override
                            public void onSuccess(UpdateInfo response) {
                                // Nothing is shown unless the server version is newer than the
                                // installed one and the popup flag equals
                                // UpdateTypeEnum.POPUP_UPDATE.
                                if (response != null) {

                                    final AppInfo appInfo = response.getAppInfo();
                                    String version = appInfo.getAppVersion();
                                    if (!isNewerVersion(version)) {
                                        return;

                                    }
                                    if (UpdateTypeEnum.POPUP_UPDATE.value() == appInfo.getPopupUpdate()) {
                                        Dialog dialog = new AlertDialog.Builder(view.getContext())
                                                .setTitle("更新提示")
                                                .setMessage(appInfo.getUpdateText())
                                                .setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        view.openUpdateUrl(appInfo.getUpdateUrl());
                                                    }
                                                })
                                                .setNegativeButton("不更新", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // Declining closes the view only when the force flag
                                                        // matches FORCE_UPDATE; otherwise the dialog just
                                                        // goes away.
                                                        if (UpdateTypeEnum.FORCE_UPDATE.value() == appInfo.getForceUpdate()) {
                                                            view.close();
                                                        }
                                                    }
                                                })
                                                .create();
                                        // Tapping outside does not dismiss the dialog, so the user
                                        // is steered to one of its two buttons.
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, view, 4);

                RequestExecutor.execute(adminService.getUpdateInfo().a(new UserRequestBuilder()), subscriber);
            }
        };
        handler.postDelayed(runnable, 100);

    }

    /**
     * Compares the server version with the installed one part by part as integers, and only when
     * both have exactly three dot-separated parts; any other shape returns false. Example:
     * installed 1.2.3-debug becomes 1.2.3, and server 1.3.0 has an equal major part and minor 3 >
     * 2, so the result is true. Server 1.10.0 against 1.9.0 is also true, because parts are
     * compared as numbers, not as text. A non-numeric part makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final boolean isNewerVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        String currentVersion = VersionUtils.getVersionName(view.getActivity());
        currentVersion = currentVersion.replace("-debug", "");
        String[] current = currentVersion.split("\\.");
        String[] now = version.split("\\.");
        if (current.length == 3 && now.length == 3) {
            if (Integer.parseInt(now[0]) > Integer.parseInt(current[0])) {
                return true;
            } else if (Integer.parseInt(now[0]) == Integer.parseInt(current[0])) {
                if (Integer.parseInt(now[1]) > Integer.parseInt(current[1])) {
                    return true;
                } else if (Integer.parseInt(now[1]) == Integer.parseInt(current[1])) {
                    if (Integer.parseInt(now[2]) > Integer.parseInt(current[2])) {
                        return true;
                    }

                }

            }
        }
        return false;
    }

    @Override
    public TrainStation getArriveStation() {
        return appModel.getEndStation();
    }

    @Override
    public void loadTelephone() {

        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RequestSubscriber subscriber =
                        new RequestSubscriber(new ResponseCallback<RemoteConfig>() {
                            @Override
                            public void onSuccess(RemoteConfig response) {
                                // Only a non-empty telephone overwrites the stored one, so an
                                // empty remote value keeps the earlier number.
                                if (response != null && !TextUtils.isEmpty(response.getTelephone())) {
                                    appModel.setTelephone(response.getTelephone());
                                }
                            }

                            @Override
                            public void onFailure() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, view, 4);

                RequestExecutor.execute(adminService.getRemoteConfig().a(new UserRequestBuilder()), subscriber);
            }
        };
        handler.postDelayed(runnable, 100);
    }

    @Override
    public void openHotelQuery() {
        // The hotel query needs a city in appModel; without one, the view is asked to report the
        // missing city instead.
        if (appModel.getHotelCity() == null) {
            view.showHotelCityMissing();
        } else {
            view.navigate("/hotel/query");
        }
    }

    @Override
    public boolean hasAcceptedTerms() {
        return appModel.isTermsAccepted();
    }

    @Override
    public void openTrainList() {
        TrainStation startStation = appModel.getStartStation();
        TrainStation endStation = appModel.getEndStation();
        // The departure station is checked first, so when neither station is set only the
        // departure toast appears.
        if (startStation == null) {
            view.showToast("请选择出发城市");
            return;
        }
        if (endStation == null) {
            view.showToast("请选择到达城市");
            return;
        }
        // Uses the router directly rather than view.navigate so it can attach the page name,
        // script address and page type as extras.
        Postcard postcard = ARouter.getInstance().build("/train/weexDate");
        postcard.withString("weex_page_name", "车次列表");
        postcard.withString("weex_url", "https://weex.trainapp.example/js/trainList.weex.js");
        postcard.withInt("weex_page_type", PageTypeEnum.TRAIN.ordinal());
        postcard.navigation();
    }

    @Override
    public TrainStation getDepartStation() {
        return appModel.getStartStation();
    }

    /**
     * The same travel date also guards HotelQueryPresenter.searchHotels, which sends no request
     * while this date is null.
     */
    public Calendar getCalendar() {
        return appModel.getTravelDate();
    }


    @Override
    public void openAttractionTicket() {
        // Opens the message detail route with a title, a jump address and the attraction intent
        // type ordinal as extras.
        Postcard postcard = ARouter.getInstance().build("/message/detail");
        postcard.withString("title", "景点门票");
        postcard.withString("jump_url",
                "https://union.lvmama.com/tnt_cps/cps/newRedirect2.do?source=YOUR_SOURCE_ID&keyword=E65F87F1939C7C7F8BCD4781B25960435FE96BB35F2A30629420FFDBC69E8A9DF0A7866FC9178261740EA183354D69FC0D6CCF6C52EBE2DB81031ED4A07075D5ECD3BEFC7E62B2AD1E43E18A47E28ADA7B2165FDBBAC4CE4619F26A5079D7DF3");
        postcard.withInt("intent_type", IntentTypeEnum.ATTRACTION_INTENT_TYPE.ordinal());
        postcard.navigation();
    }


    @Override
    public void openDepartStation() {
        // Both station buttons open the same page. This flag, set before navigating, tells that
        // page which end of the trip to fill.
        appModel.setSelectingEndStation(false);
        view.navigate("/train/station");
    }

    @Override
    public void openCalendar() {
        // Marks the calendar as picking the train date before the calendar page opens.
        appModel.setCalendarForTrain(true);
        view.navigate("/other/calendar");
    }


    @Override
    public void openFlightSale() {
        // Same cache-or-fetch pattern as openMessageCenter, based on the stored hot city list.
        if (appModel.getFlightHotCities() != null) {
            view.navigate("/flight/sale");
        } else {
            RequestSubscriber subscriber =
                    new RequestSubscriber(new ResponseCallback<FlightHotCityList>() {
                        @Override
                        public void onSuccess(FlightHotCityList response) {
                            if (response != null) {
                                appModel.setFlightHotCities(response.getList());
                                view.navigate("/flight/sale");
                            }
                        }

                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }, view);

            RequestExecutor.execute(flightService.getFlightHotCities().a(new UserRequestBuilder()), subscriber);
        }
    }


    @Override
    public void next() {
        // The first call starts locating; the hotel query opens once a located city is known.
        if (pageIndex == 0 && !locationStarted) {
            LocationManager.getInstance().startLocation();
            locationStarted = true;
        }
        // While locating is still running, every call only shows a toast and returns.
        if (LocationManager.getInstance().isLocating()) {
            view.showToast("正在定位，请稍后重试");
            return;
        }

        // Runs once, on the first call after locating ends: it stops location and moves pageIndex
        // to 1, so later calls skip both setup blocks. Trace: the first tap starts locating and,
        // if it is still running, shows a toast; a later tap finds it done, stops it, sets
        // pageIndex to 1 and navigates if a city was found.
        if (pageIndex == 0 && !LocationManager.getInstance().isLocating()) {
            LocationManager.getInstance().stopLocation();
            pageIndex++;
        }
        // If locating ended without a city, nothing happens, and no new location is started. Each
        // later call navigates only once a located city is present.
        if (!LocationManager.getInstance().isLocating() && appModel.getLocatedHotelCity() != null) {
            appModel.setHotelCity(appModel.getLocatedHotelCity());
            view.navigate("/hotel/query");
        }
    }


    @Override
    public void openArriveStation() {
        appModel.setSelectingEndStation(true);
        view.navigate("/train/station");

    }

    @Override
    public void start() {
        this.view.init();
        hookStart();
    }


    public final void hookStart() {

    }

    @Override
    public void loadAllInformation() {
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RequestSubscriber subscriber =
                        new RequestSubscriber(new ResponseCallback<AllInformation>() {
                            @Override
                            public void onSuccess(AllInformation response) {
                                // On success the data is stored and shown, and then the same
                                // response decides whether the popup appears.
                                if (response != null) {
                                    appModel.setAllInformation(response);
                                    view.showInformation(response);
                                    showAppPopup(response);
                                }
                            }

                            @Override
                            public void onFailure() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, view, 4);

                RequestExecutor.execute(adminService.getAllInformation(2).a(new UserRequestBuilder()), subscriber);
            }
        };
        handler.postDelayed(runnable, 100);
    }


    /**
     * Shows the first popup item, compared against the item cached by savePopItem. With no cached
     * item, it is shown every time and the show count is left alone. If the picture URL, title or
     * jump URL differs from the cached item, it is shown and the count is reset to 0. If all three
     * match, it is shown only while the count is below 1. Example: same item with count 0 is shown
     * and the count becomes 1; the next load of that item with count 1 is not shown.
     */
    public final void showAppPopup(AllInformation allInformation) {
        int index = appModel.getAppPopShowCount();
        // A null or empty list, or a null first entry, shows nothing.
        if (allInformation.getAppPop() != null && allInformation.getAppPop().size() > 0 && allInformation.getAppPop().get(0) != null) {
            ImageItem imageItem = allInformation.getAppPop().get(0);
            if (appModel.getAppPopItem() != null) {
                ImageItem cacheImageItem = appModel.getAppPopItem();
                if (!cacheImageItem.getPictureUrl().equals(imageItem.getPictureUrl())) {
                    view.showAppPop(imageItem);
                    appModel.setAppPopShowCount(0);
                } else if (!cacheImageItem.getTitle().equals(imageItem.getTitle())) {
                    view.showAppPop(imageItem);
                    appModel.setAppPopShowCount(0);
                } else if (!cacheImageItem.getJumpUrl().equals(imageItem.getJumpUrl())) {
                    view.showAppPop(imageItem);
                    appModel.setAppPopShowCount(0);
                } else if (index < 1) {
                    view.showAppPop(imageItem);
                    appModel.setAppPopShowCount(index + 1);
                }
            } else {
                view.showAppPop(imageItem);
            }
        }
    }

    @Override
    public void setAcceptedTerms(boolean accepted) {
        appModel.setTermsAccepted(accepted);
    }

    @Override
    public void savePopItem(ImageItem popupItem) {
        // Caches the popup item that showAppPopup later compares against.
        appModel.setAppPopItem(popupItem);
    }

    @Override
    public void stop() {
        this.view.updateView();
    }

    @Override
    public void swapStations() {
        // Both stations are read before either is written, so no temporary is needed. The swap
        // goes through CacheUtils under the start and end keys rather than the appModel setters,
        // and the view then redraws both stations.
        TrainStation start = getDepartStation();
        TrainStation end = getArriveStation();
        CacheUtils.put(CacheKeyEnum.START_STATION, end);
        CacheUtils.put(CacheKeyEnum.END_STATION, start);
        view.refreshStations();
    }

    @Override
    public void showCalendarDate() {
        // Requires a travel date in appModel, because calendar.get is called on it. The date is
        // formatted as yyyy/MM/dd, and DAY_OF_WEEK runs from Calendar.SUNDAY (1) to
        // Calendar.SATURDAY (7).
        Calendar calendar = getCalendar();
        String date = DateUtils.format(calendar, "yyyy/MM/dd");
        String dayOfWeek = DateUtils.getWeekDayName(calendar.get(Calendar.DAY_OF_WEEK));
        String lunarDate = DateUtils.getDateDescription(calendar);
        view.showDate(date, dayOfWeek, lunarDate);
    }

}
