/*
 * Presenter for a launch screen. It chooses between a guide and a splash, prepares the bundled
 * train station, airport and hotel city data, and then moves to the home page either after an
 * advertisement countdown or after a minimum splash time. start records the time that next later
 * uses to measure how long the splash has been shown. destroy stops the timer and pending handler
 * callbacks, so no navigation runs after the view is released.
 */
package com.melverex.app.category.other.splash;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.melverex.app.pojo.HotelCity;
import com.melverex.app.pojo.ImageItem;
import com.melverex.app.pojo.enumeration.CacheKeyEnum;
import com.melverex.app.pojo.enumeration.StationTypeEnum;

import lib.shared.core.model.AppModel;
import lib.shared.core.ui.contract.splash.SplashContract;
import lib.shared.core.data.AirportData;
import lib.shared.core.data.HotelCityData;
import lib.shared.core.data.TrainStationData;
import lib.shared.core.service.AdminService;
import lib.shared.core.util.ActivityStack;
import lib.shared.core.util.CacheUtils;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class SplashPresenter implements SplashContract.Presenter {
    public AppModel appModel;

    public AdminService adminService;

    public int countdownSeconds = 3;

    public boolean countdownEnabled;

    public Timer countdownTimer;

    public TimerTask countdownTask;

    /**
     * Minimum time in milliseconds the splash stays visible when no advertisement is shown.
     */
    public int splashDelay = 3000;

    public long startTime;

    public Handler handler = new Handler();

    public final SplashContract.View view;

    public SplashPresenter(@NonNull SplashContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
        view.init();

        view.setupLaunch();
        if (view.shouldShowGuide()) {
            view.showGuide();
        } else {
            view.showSplash();
        }
    }

    @Override
    public void destroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Removing all callbacks drops any delayed navigation posted by next.
        handler.removeCallbacksAndMessages(null);
        view.release();
    }

    @Override
    public void next() {
        // Every activity in the stack is finished before data setup and navigation begin.
        ActivityStack.getInstance().finishAll();

        initTrainStations();
        initAirports();
        initHotelCities();
        cacheSelectedCity();

        // The view's answer picks the path: true starts the countdown, and false uses the
        // minimum-delay navigation.
        countdownEnabled = view.showAdvertisement();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (countdownEnabled) {
            // 启动倒计时
            countdownTimer = new Timer();
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // Ticks run on the timer's thread, so the view update is posted to the UI
                    // thread while the zero check reads the field directly.
                    SplashPresenter.this.countdownSeconds -= 1;
                    view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.updateCountdown(countdownSeconds);
                        }
                    });
                    // At zero this navigates once and cancels the task and timer, so it stops ticking.
                    if (SplashPresenter.this.countdownSeconds == 0) {
                        view.navigateTo("/home/page");
                        countdownTask.cancel();
                        countdownTimer.cancel();
                    }
                }
            };
            // The first tick comes after one second and then once every second, so starting from 3
            // the counter reaches 0 on the third tick, about three seconds after next.
            countdownTimer.schedule(countdownTask, 1000, 1000);
            view.showCountdown();
        } else {
            // 检查是否过了splash的显示时间，没到就延长显示时间，到了就直接跳转
            if (elapsedTime < splashDelay) {
                // For example, with 1200 ms already elapsed, navigation is posted 1800 ms later,
                // so the splash stays up for the full 3000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.navigateTo("/home/page");
                    }
                }, splashDelay - elapsedTime);
            } else {
                view.navigateTo("/home/page");
            }
        }
    }

    @Override
    public void skipSplash() {
        // countdownTask and countdownTimer exist only after the countdown path of next has run, so
        // skipping depends on that path.
        countdownTask.cancel();
        countdownTimer.cancel();
        view.navigateTo("/home/page");
    }

    public final void initTrainStations() {
        TrainStationData trainStationData = appModel.getTrainStationData();
        int count = trainStationData.count(StationTypeEnum.ALL_LIST);
        Logger.d("火车站数据:" + count);

        int version = CacheUtils.get(CacheKeyEnum.TRAIN_STATION_VERSION, Integer.class, 0);
        // Data is rebuilt when the store is empty or its cached version is below 1. The version is
        // written only when init reports success, so a failed init is retried on the next launch;
        // airports and hotel cities follow the same rule with their own keys.
        if (count == 0 || version < 1) {
            Logger.d("初始化火车站信息");
            if (trainStationData.init()) {
                //更新版本
                CacheUtils.put(CacheKeyEnum.TRAIN_STATION_VERSION, 1);
            }
        }
    }

    public final void initAirports() {
        AirportData airportData = appModel.getAirportData();
        int count = airportData.count(StationTypeEnum.ALL_LIST);
        Logger.d("机场数据:" + count);

        int version = CacheUtils.get(CacheKeyEnum.AIRPORT_VERSION, Integer.class, 0);
        if (count == 0 || version < 1) {
            Logger.d("初始化机场信息");
            if (airportData.init()) {
                //更新版本
                CacheUtils.put(CacheKeyEnum.AIRPORT_VERSION, 1);
            }
        }
    }

    public final void initHotelCities() {
        HotelCityData hotelCityData = appModel.getHotelCityData();
        int count = hotelCityData.count(StationTypeEnum.ALL_LIST);
        Logger.d("酒店城市数据:" + count);

        int version = CacheUtils.get(CacheKeyEnum.HOTEL_CITY_VERSION, Integer.class, 0);
        if (count == 0 || version < 1) {
            Logger.d("初始化酒店城市信息");
            if (hotelCityData.init()) {
                //更新版本
                CacheUtils.put(CacheKeyEnum.HOTEL_CITY_VERSION, 1);
            }
        }
    }

    @Override
    public void setDefaultDepartDate() {
        Calendar departDate = Calendar.getInstance();
        // Sets tomorrow at the current time of day: a call at 09:30 on the 10th gives 09:30 on the
        // 11th, and Calendar.add rolls over month ends.
        departDate.add(Calendar.DATE, 1);
        appModel.setDepartDate(departDate);
    }

    public void cacheSelectedCity() {
        HotelCity hotelCity = appModel.getCachedHotelCity();
        // The current hotel city is replaced only when a cached one exists, so with no cached city
        // the existing selection stays.
        if (hotelCity != null) {
            appModel.setHotelCity(hotelCity);
        }
    }

    @Override
    public ImageItem getAdvertisement() {
        return appModel.getAdvertisement();
    }
}
