/*
 * Drives the app's home screen: a banner carousel, three search tabs for trains, flights and
 * hotels, a hotel star and price sheet, and a row of shortcut tiles. Views are bound in
 * onCreateView. initData then builds a HomePresenter, wires every listener and posts the first
 * loads. The presenter answers through the IHomeView methods, which read their values from the
 * PublicData singleton and write them into the views. Stations, airports, dates, hotel city, star
 * and price choices and the pick-date code all live in PublicData, so this fragment and the
 * screens it starts exchange state through it, and initView re-reads that state whenever the
 * fragment becomes visible again.
 */
package com.melverex.professional.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.WrapContentConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.melverex.professional.app.BaseFragment;
import com.melverex.professional.config.Constants;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.greendao.HotelCity;
import com.melverex.professional.greendao.HotelCityDao;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.AppBanner;
import com.melverex.professional.model.entities.HotelPriceRange;
import com.melverex.professional.model.entities.HotelSelector;
import com.melverex.professional.model.entities.HotelStar;
import com.melverex.professional.model.entities.SplashScreenImg;
import com.melverex.professional.presenter.HomePresenter;
import com.melverex.professional.presenter.adapter.HotelBottomSheetAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IHomeView;
import com.melverex.professional.view.impl.CalendarActivity;
import com.melverex.professional.view.impl.HotelCityActivity;
import com.melverex.professional.view.impl.HotelQueryActivity;
import com.melverex.professional.view.impl.InformationCenterActivity;
import com.melverex.professional.view.impl.InformationDetailActivity;
import com.melverex.professional.view.impl.SpecialFlightActivity;
import com.melverex.professional.widget.ScrollGridView;
import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Main function page
 */
public class HomeFragment extends BaseFragment implements IHomeView {

    @Bind(R.id.home_banner)
    WrapContentConvenientBanner homeBanner;
    /**
     * Fallback picture behind the carousel; showBanners puts the default banner on it when neither
     * live nor cached banners exist.
     */
    @Bind(R.id.home_banner_loading_fail)
    AdjustableImageView homeBannerLoadingFail;

    /**
     * Each tab's click listener restyles all three titles and shows only its own layout, leaving
     * exactly one tab marked as selected.
     */
    @Bind(R.id.home_tab_title_train)
    TextView homeTabTitleTrain;
    @Bind(R.id.home_tab_title_flight)
    TextView homeTabTitleFlight;
    @Bind(R.id.home_tab_title_hotel)
    TextView homeTabTitleHotel;

    @Bind(R.id.home_hotel_selected_city)
    TextView homeHotelSelectedCity;
    @Bind(R.id.home_hotel_select_city_layout)
    LinearLayout homeHotelSelectCityLayout;
    @Bind(R.id.home_hotel_nearby_layout)
    LinearLayout homeHotelNearbyLayout;
    @Bind(R.id.home_hotel_in_date_text)
    TextView homeHotelInDateText;
    @Bind(R.id.home_hotel_in_weekday_text)
    TextView homeHotelInWeekdayText;
    @Bind(R.id.home_hotel_in_today_text)
    TextView homeHotelInTodayText;
    @Bind(R.id.home_hotel_select_in_date_layout)
    LinearLayout homeHotelSelectInDateLayout;
    @Bind(R.id.home_hotel_leave_date_text)
    TextView homeHotelLeaveDateText;
    @Bind(R.id.home_hotel_leave_weekday_text)
    TextView homeHotelLeaveWeekdayText;
    @Bind(R.id.home_hotel_leave_today_text)
    TextView homeHotelLeaveTodayText;
    @Bind(R.id.home_hotel_select_leave_date_layout)
    LinearLayout homeHotelSelectLeaveDateLayout;
    /**
     * Holds the night-count text built by formatStayNights.
     */
    @Bind(R.id.home_hotel_in_total_night_text)
    TextView homeHotelInTotalNightText;
    /**
     * Cleared on every initView; startHotelSearch strips its spaces before using it as the
     * keyword.
     */
    @Bind(R.id.home_hotel_search_hotel_edit)
    EditText homeHotelSearchHotelEdit;
    /**
     * Shows the summary built by refreshHotelOptionsText from the selected stars and prices.
     */
    @Bind(R.id.home_hotel_search_options_text)
    TextView homeHotelSearchOptionsText;
    @Bind(R.id.home_hotel_search_options)
    FrameLayout homeHotelSearchOptions;
    @Bind(R.id.home_hotel_query_button)
    TextView homeHotelQueryButton;
    @Bind(R.id.home_hotel_layout)
    LinearLayout homeHotelLayout;

    @Bind(R.id.home_flight_start_flight_airport_text)
    TextView homeFlightStartFlightAirportText;
    @Bind(R.id.home_flight_start_flight_airport_layout)
    LinearLayout homeFlightStartFlightAirportLayout;
    @Bind(R.id.home_flight_exchange_layout)
    FrameLayout homeFlightExchangeLayout;
    @Bind(R.id.home_flight_end_flight_airport_text)
    TextView homeFlightEndFlightAirportText;
    @Bind(R.id.home_flight_end_flight_airport_layout)
    LinearLayout homeFlightEndFlightAirportLayout;
    @Bind(R.id.home_flight_date_text)
    TextView homeFlightDateText;
    @Bind(R.id.home_flight_week_text)
    TextView homeFlightWeekText;
    @Bind(R.id.home_flight_today_text)
    TextView homeFlightTodayText;
    @Bind(R.id.home_flight_date_layout)
    LinearLayout homeFlightDateLayout;
    @Bind(R.id.home_flight_query)
    TextView homeFlightQuery;
    @Bind(R.id.home_flight_layout)
    LinearLayout homeFlightLayout;

    @Bind(R.id.home_train_start_train_station_text)
    TextView homeTrainStartTrainStationText;
    @Bind(R.id.home_train_start_train_station_layout)
    LinearLayout homeTrainStartTrainStationLayout;
    @Bind(R.id.home_train_exchange_layout)
    FrameLayout homeTrainExchangeLayout;
    @Bind(R.id.home_train_end_train_station_text)
    TextView homeTrainEndTrainStationText;
    @Bind(R.id.home_train_end_train_station_layout)
    LinearLayout homeTrainEndTrainStationLayout;
    @Bind(R.id.home_train_date_text)
    TextView homeTrainDateText;
    @Bind(R.id.home_train_week_text)
    TextView homeTrainWeekText;
    @Bind(R.id.home_train_today_text)
    TextView homeTrainTodayText;
    @Bind(R.id.home_train_date_layout)
    LinearLayout homeTrainDateLayout;
    /**
     * Starts from the high-speed-rail flag in PublicData and writes every change back to it.
     */
    @Bind(R.id.home_train_hsr_sc)
    CheckBox homeTrainHsrSc;
    @Bind(R.id.home_train_query)
    TextView homeTrainQuery;
    @Bind(R.id.home_train_layout)
    LinearLayout homeTrainLayout;

    /**
     * Bottom shortcut tiles; each gets its own click target in initData.
     */
    @Bind(R.id.home_bottom_special_plane_layout)
    FrameLayout homeBottomSpecialPlaneLayout;
    @Bind(R.id.home_bottom_special_hotel_layout)
    FrameLayout homeBottomSpecialHotelLayout;
    @Bind(R.id.home_bottom_attractions_layout)
    FrameLayout homeBottomAttractionsLayout;
    @Bind(R.id.home_bottom_news_layout)
    FrameLayout homeBottomNewsLayout;
    @Bind(R.id.home_bottom_daily_red_layout)
    FrameLayout homeBottomDailyRedLayout;

    /**
     * The list last read from PublicData in showBanners. The banner click listener checks it for
     * null before indexing the filtered list.
     */
    private List<AppBanner> banners;
    /**
     * Built once in initData and shared by every banner holder and by the splash preload in
     * showSplashScreen, so both depend on initData having run.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Shared by every banner page.
     */
    private SimpleImageLoadingListener bannerLoadingListener;
    private Dialog popupDialog;
    /**
     * Set in initData when a cached banner JSON exists. When no banners are available, showBanners
     * uses it to choose between the cache and the default image.
     */
    private boolean hasCachedBanners;
    /**
     * False until the first initView finishes, so the banner reload in initView is skipped on the
     * first pass; initData queues its own load.
     */
    private boolean hasLoaded;
    private HotelCityDao hotelCityDao;

    /**
     * Feed the two grids in the options sheet. Their check callbacks keep selectedStars and
     * selectedPriceRanges current.
     */
    private HotelBottomSheetAdapter priceAdapter, starAdapter;

    private BottomSheetDialog hotelOptionsDialog;
    /**
     * Keyed by star name, so checking the same star twice keeps one entry. Insertion order fixes
     * the order of names in the options summary.
     */
    private LinkedHashMap<String, HotelStar> selectedStars = new LinkedHashMap<String, HotelStar>();
    /**
     * Keyed by price-range string, with the same rules as selectedStars.
     */
    private LinkedHashMap<String, HotelPriceRange> selectedPriceRanges = new LinkedHashMap<String, HotelPriceRange>();
    private ScrollGridView priceGrid, starGrid;
    private BottomSheetBehavior sheetBehavior;
    /**
     * hasHotelSelector turns true once selector data has been applied to the adapters. Until then,
     * the options click asks the presenter to load instead of opening the sheet.
     */
    private HotelSelector hotelSelector;
    private boolean hasHotelSelector;
    /**
     * Posts the two delayed loads queued in initData.
     */
    private Handler handler = new Handler();
    private HomePresenter presenter;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Must be created before anything below, since the delayed tasks and most click listeners
        // call it.
        presenter = new HomePresenter(this);
        hotelCityDao = DatabaseManager.getInstance().getDaoSession().getHotelCityDao();
        // Only whether the cache exists is recorded here; showBanners reads the JSON itself later.
        if (PublicData.getInstance().getBannerCacheJson() != null) {
            hasCachedBanners = true;
        }
        // Shows a placeholder while loading, caches in memory and on disk, decodes as ARGB_8888
        // and honours EXIF orientation when present.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.image_loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .considerExifParams(true)
                .build();
        //更新信息
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after initData returns rather than inline. initView calls it again
                // only when banners are still missing on a later visit.
                presenter.loadAllInformation();
            }
        }, 100);
        // All three outcomes act only on the fallback image, never on the page that was loading. A
        // failed or cancelled load swaps in the default picture but leaves the fallback's
        // visibility as it was; only a successful load hides it.
        bannerLoadingListener = new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                homeBannerLoadingFail.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                homeBannerLoadingFail.setImageResource(R.mipmap.banner_default);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
                homeBannerLoadingFail.setImageResource(R.mipmap.banner_default);
            }
        };
        //Tab切换
        homeTabTitleTrain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The selected tab gets dark text on a white corner shape. The others get white
                // text on the primary colour, with corner shapes on the outer tabs and a plain
                // colour in the middle, so the strip keeps its rounded ends.
                homeTabTitleTrain.setTextColor(getResources().getColor(R.color.text_color_dark_55));
                homeTabTitleTrain.setBackgroundResource(R.drawable.big_corner_left_shape);
                homeTabTitleFlight.setTextColor(getResources().getColor(R.color.white));
                homeTabTitleFlight.setBackgroundResource(R.color.color_primary);
                homeTabTitleHotel.setTextColor(getResources().getColor(R.color.white));
                homeTabTitleHotel.setBackgroundResource(R.drawable.big_corner_right_primary_shape);
                homeTrainLayout.setVisibility(View.VISIBLE);
                homeFlightLayout.setVisibility(View.GONE);
                homeHotelLayout.setVisibility(View.GONE);
            }
        });
        homeTabTitleFlight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                homeTabTitleFlight.setTextColor(getResources().getColor(R.color.text_color_dark_55));
                homeTabTitleFlight.setBackgroundResource(R.color.white);
                homeTabTitleTrain.setTextColor(getResources().getColor(R.color.white));
                homeTabTitleTrain.setBackgroundResource(R.drawable.big_corner_left_primary_shape);
                homeTabTitleHotel.setTextColor(getResources().getColor(R.color.white));
                homeTabTitleHotel.setBackgroundResource(R.drawable.big_corner_right_primary_shape);
                homeFlightLayout.setVisibility(View.VISIBLE);
                homeTrainLayout.setVisibility(View.GONE);
                homeHotelLayout.setVisibility(View.GONE);
            }
        });
        homeTabTitleHotel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                homeTabTitleHotel.setTextColor(getResources().getColor(R.color.text_color_dark_55));
                homeTabTitleHotel.setBackgroundResource(R.drawable.big_corner_right_shape);
                homeTabTitleFlight.setTextColor(getResources().getColor(R.color.white));
                homeTabTitleFlight.setBackgroundResource(R.color.color_primary);
                homeTabTitleTrain.setTextColor(getResources().getColor(R.color.white));
                homeTabTitleTrain.setBackgroundResource(R.drawable.big_corner_left_primary_shape);
                homeHotelLayout.setVisibility(View.VISIBLE);
                homeFlightLayout.setVisibility(View.GONE);
                homeTrainLayout.setVisibility(View.GONE);
            }
        });
        // The initial state is set before the listener is attached, so restoring it neither logs a
        // tracking event nor writes the flag back.
        homeTrainHsrSc.setChecked(PublicData.getInstance().isHighSpeedRail());
        homeTrainHsrSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CommonUtils.trackEvent(getActivity(), "查看高铁", "只看高铁票");
                PublicData.getInstance().setHighSpeedRail(isChecked);
            }
        });
        homeTrainQuery.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Train and flight actions are handed to the presenter. This fragment keeps no
                // station or airport state and refills the texts from PublicData in
                // showTrainStations and showFlightAirports.
                presenter.searchTrains();
            }
        });
        homeTrainExchangeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(getActivity(), "交换城市", "交换站点");
                presenter.resetTrainSelection();
            }
        });
        homeTrainDateLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Unlike the hotel date rows, the train and flight date rows open the calendar
                // without setting a pick-date code.
                startActivity(CalendarActivity.class);
            }
        });
        homeTrainEndTrainStationLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.chooseTrainArrival();
            }
        });
        homeTrainStartTrainStationLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.chooseTrainDeparture();
            }
        });
        homeFlightQuery.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.searchFlights();
            }
        });
        homeFlightExchangeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(getActivity(), "机票-交换城市", "交换站点");
                presenter.resetFlightSelection();
            }
        });
        homeFlightDateLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(CalendarActivity.class);
            }
        });
        homeFlightEndFlightAirportLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.chooseArrivalAirport();
            }
        });
        homeFlightStartFlightAirportLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.chooseDepartureAirport();
            }
        });

        // Hotel home
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The startup load passes 1; the options click passes 2 when hasHotelSelector is
                // still false.
                presenter.loadHotelSelectors(1);
            }
        }, 100);
        // Both adapters must exist before initHotelOptionsDialog, which attaches them to the grids
        // in the sheet.
        priceAdapter = new HotelBottomSheetAdapter(getActivity());
        starAdapter = new HotelBottomSheetAdapter(getActivity());
        initHotelOptionsDialog();

        homeHotelSelectCityLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(getActivity(), "酒店-目的地选择", "点击目的地");
                startActivity(HotelCityActivity.class);
            }
        });
        homeHotelNearbyLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(getActivity(), "酒店-附近酒店", "点击附近酒店");
                // Nearby search needs latitude, location city and address all set. It clears the
                // keyword, sorts by the second entry of Constants.CONFIG.starRatings and signals
                // HotelQueryActivity through the near_hotel flag. If any value is missing, a toast
                // shows instead.
                if (PublicData.getInstance().getLatitude() != null && PublicData.getInstance().getLocationCity() != null && PublicData.getInstance().getLocationAddress() != null) {
                    PublicData.getInstance().setHotelKeyword(null);
                    PublicData.getInstance().setHotelSortType(Constants.CONFIG.starRatings[1]);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("near_hotel", true);
                    startActivityWithBundle(HotelQueryActivity.class, bundle);
                } else {
                    showToast("定位出错，请手动搜索");
                }
            }
        });
        homeHotelSelectInDateLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(getActivity(), "酒店-入店日期", "点击入住时间");
                // Code 0 marks the check-in row. When the calendar returns, initView refreshes
                // both dates and then resets the code to -1, so the refresh happens once.
                PublicData.getInstance().setPickDateCode(0);
                startActivity(CalendarActivity.class);
            }
        });
        homeHotelSelectLeaveDateLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(getActivity(), "酒店-离店日期", "点击离店时间");
                // Code 1 marks the check-out row; initView then refreshes only the leave side.
                PublicData.getInstance().setPickDateCode(1);
                startActivity(CalendarActivity.class);
            }
        });
        homeHotelSearchOptions.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Before selector data arrives, a tap only asks for it. Afterwards each tap
                // toggles the sheet, forcing the expanded state every time it opens.
                if (!hasHotelSelector) {
                    presenter.loadHotelSelectors(2);
                } else {
                    if (hotelOptionsDialog.isShowing()) {
                        hotelOptionsDialog.dismiss();
                    } else {
                        hotelOptionsDialog.show();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        CommonUtils.trackEvent(getActivity(), "酒店-查询条件", "点击星级价格选择");
                    }
                }
            }
        });
        homeHotelQueryButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(getActivity(), "酒店-开始搜索", "点击搜索按钮");
                // The button search applies the sheet's star and price choices, while the keyboard
                // search below clears them. Both clear the district before startHotelSearch.
                PublicData.getInstance().setHotelStars(selectedStars);
                PublicData.getInstance().setHotelPriceRanges(selectedPriceRanges);
                PublicData.getInstance().setHotelDistrict(null);
                startHotelSearch();
            }
        });
        homeHotelSearchHotelEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or a hardware Enter key-down. Any other event
                // returns false, so the editor handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    PublicData.getInstance().setHotelStars(null);
                    PublicData.getInstance().setHotelPriceRanges(null);
                    PublicData.getInstance().setHotelDistrict(null);
                    startHotelSearch();
                    // The keyboard is hidden even when startHotelSearch stopped on a toast.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(homeHotelSearchHotelEdit.getWindowToken(), 0);
                    CommonUtils.trackEvent(getActivity(), "酒店-首页关键字搜索", "点击软键盘搜索");
                    return true;
                }
                return false;
            }
        });
        starAdapter.setOnItemCheckChangeListener(new HotelBottomSheetAdapter.OnItemCheckChangeListener() {
            @Override
            public void onCheckChanged(Object data, boolean checked) {
                // A star with a null name is never stored or removed. Checking and then unchecking
                // the same name leaves the map as it was.
                HotelStar star = (HotelStar) data;
                String starName = star.getHotelStar();
                if (checked) {
                    if (starName != null) {
                        selectedStars.put(starName, star);
                    }
                } else {
                    if (starName != null) {
                        selectedStars.remove(starName);
                    }
                }
            }
        });
        priceAdapter.setOnItemCheckChangeListener(new HotelBottomSheetAdapter.OnItemCheckChangeListener() {
            @Override
            public void onCheckChanged(Object data, boolean checked) {
                // Same bookkeeping as the star callback, keyed by the price-range string.
                HotelPriceRange range = (HotelPriceRange) data;
                String priceRange = range.getPriceRange();
                if (checked) {
                    if (priceRange != null) {
                        selectedPriceRanges.put(priceRange, range);
                    }
                } else {
                    if (priceRange != null) {
                        selectedPriceRanges.remove(priceRange);
                    }
                }
            }
        });

        homeBottomSpecialPlaneLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(SpecialFlightActivity.class);
            }
        });
        homeBottomSpecialHotelLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Resets the stay to today and the default leave date, then picks the city. The
                // location city comes first, then the current hotel city, then the first type-3
                // city with the fixed name from the local database. limit(1) keeps unique() to one
                // row; with no match, the hotel city becomes null.
                PublicData.getInstance().setHotelCheckInDate(PublicData.getInstance().getTodayDate());
                PublicData.getInstance().setHotelCheckOutDate(PublicData.getInstance().getDefaultLeaveDate());
                HotelCity cityModel = (PublicData.getInstance().getLocationCity() != null) ? PublicData.getInstance().getLocationCity() : (PublicData.getInstance().getHotelCity() != null) ? PublicData.getInstance().getHotelCity() : hotelCityDao.queryBuilder().where(HotelCityDao.Properties.Type.eq(3), HotelCityDao.Properties.CityName.eq("北京")).limit(1).unique();
                PublicData.getInstance().setHotelCity(cityModel);
                startActivity(HotelQueryActivity.class);
            }
        });
        homeBottomAttractionsLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Shows a toast only; no screen opens.
                showToast("敬请期待");
            }
        });
        homeBottomNewsLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(InformationCenterActivity.class);
            }
        });
        homeBottomDailyRedLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(getActivity(), "红包签到", "点击首页红包签到");
                // Without a user, the login screen opens with from_code 1 and request code 0.
                // onActivityResult shows the red packet when that screen returns result code 1 and
                // a user is set.
                if (PublicData.getInstance().getUser() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from_code", 1);
                    startActivityForResult(WXEntryActivity.class, 0, bundle);
                } else {
                    showDailyRedPacket();
                }
            }
        });
    }

    /**
     * 完成Fragment界面信息填充
     *
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, then bound at once, so the @Bind fields are
        // set from here on.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 设置该Fragment销毁时unbind
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null; delayed tasks or image callbacks that still run
        // would see null views.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {
        // The banner reload runs only on later visits, when the carousel is not turning and
        // PublicData holds no banners. hasLoaded is set after the check, so the first pass never
        // reloads.
        presenter.refreshViews();
        if (!homeBanner.isTurning() && hasLoaded && PublicData.getInstance().getAppBanners() == null) {
            presenter.loadAllInformation();
        }
        hasLoaded = true;
        //刷新城市
        if (PublicData.getInstance().getHotelCity() != null) {
            HotelCity cityModel = PublicData.getInstance().getHotelCity();
            homeHotelSelectedCity.setText(cityModel.getCityName());
        } else {
            homeHotelSelectedCity.setText("请选择");
        }
        // The keyword box starts empty each time the fragment is shown.
        homeHotelSearchHotelEdit.setText(null);
        // Selections are taken from PublicData only when it has a map; otherwise the current maps
        // stay. Both adapters are then told which items to show as checked.
        if (PublicData.getInstance().getHotelStars() != null) {
            selectedStars = PublicData.getInstance().getHotelStars();
        }
        if (PublicData.getInstance().getHotelPriceRanges() != null) {
            selectedPriceRanges = PublicData.getInstance().getHotelPriceRanges();
        }
        if (selectedPriceRanges != null) {
            priceAdapter.setSelectedPriceRanges(selectedPriceRanges);
        }
        if (selectedStars != null) {
            starAdapter.setSelectedStars(selectedStars);
        }
        // Rebuilds optionsText before it is written to the summary view.
        refreshHotelOptionsText();
        homeHotelSearchOptionsText.setText(optionsText);

        // 0：刚选过入住日期，1：刚选过离店日期
        int pickDateFromCode = PublicData.getInstance().getPickDateCode();
        // Example: returning from the check-in calendar leaves code 0, so both dates and the night
        // count refresh. Code 1 refreshes only the leave side, and any other value changes
        // nothing.
        if (0 == pickDateFromCode) {
            refreshHotelDates();
        } else if (1 == pickDateFromCode) {
            refreshHotelLeaveDate();
        }
        // Reset so that a later visit without a calendar pick leaves the dates as they are.
        PublicData.getInstance().setPickDateCode(-1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the state refresh runs here when it
        // becomes visible again.
        if (!hidden) {
            initView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scrolling while the fragment is paused; onResume restarts it with a 6000 ms
        // interval.
        homeBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        homeBanner.startTurning(6000);
    }

    @Override
    public void showTrainAndFlightDates() {
        // The train and flight rows both show the single selected date from PublicData; the day
        // offset is read once and used for both.
        homeTrainDateText.setText(PublicData.getInstance().getSelectedDateDisplay());
        homeTrainWeekText.setText(CommonUtils.mapDigitToName(PublicData.getInstance().getDayOfWeek()));
        int dayDiff = PublicData.getInstance().getDayOffset();
        // An offset of 0, 1 or 2 picks one of the three relative-day labels. Any other offset,
        // such as 5 or a negative one, clears the text.
        if (dayDiff == 0) {
            homeTrainTodayText.setText("今天");
        } else if (dayDiff == 1) {
            homeTrainTodayText.setText("明天");
        } else if (dayDiff == 2) {
            homeTrainTodayText.setText("后天");
        } else {
            homeTrainTodayText.setText("");
        }

        homeFlightDateText.setText(PublicData.getInstance().getSelectedDateDisplay());
        homeFlightWeekText.setText(CommonUtils.mapDigitToName(PublicData.getInstance().getDayOfWeek()));
        if (dayDiff == 0) {
            homeFlightTodayText.setText("今天");
        } else if (dayDiff == 1) {
            homeFlightTodayText.setText("明天");
        } else if (dayDiff == 2) {
            homeFlightTodayText.setText("后天");
        } else {
            homeFlightTodayText.setText("");
        }

    }

    @Override
    public void showBanners() {
        // With no banners, the default image is used if nothing is cached; otherwise pages are
        // built from the cached JSON array. With banners, pages are built only from those that
        // have a picture URL.
        banners = PublicData.getInstance().getAppBanners();
        if (banners == null || banners.size() == 0) {
            if (!hasCachedBanners) {
                homeBannerLoadingFail.setImageResource(R.mipmap.banner_default);
            } else {
                String bannerJson = PublicData.getInstance().getBannerCacheJson();
                // Each element of the cached array becomes one page's data for
                // LocalImageHolderView.
                JSONArray array = JSONObject.parseArray(bannerJson);
                homeBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, array).setCanLoop(true);
            }
        } else {
            List<String> uris = new ArrayList<>();
            final List<AppBanner> shownBanners = new ArrayList<>();
            for (AppBanner banner : banners) {
                // Entries whose URL is blank after spaces are removed are skipped. The banners kept
                // are listed alongside the URLs, so click positions match the pages shown.
                if (!TextUtils.isEmpty(banner.getPictureUrl().replace(" ", ""))) {
                    uris.add(banner.getPictureUrl());
                    shownBanners.add(banner);
                }
            }
            // If every URL was blank, nothing is set and the carousel keeps whatever pages it had;
            // otherwise the kept URLs are also stored in PublicData.
            if (uris.size() != 0) {
                PublicData.getInstance().setBannerUrls(uris);
                homeBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, uris).setCanLoop(true);

                if (banners != null) {
                    homeBanner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Positions index the banners whose pages are shown.
                            if (banners != null && position < shownBanners.size()) {
                                AppBanner appBanner = shownBanners.get(position);
                                if (appBanner != null) {
                                    // isRapidTap drops a second tap within one second of the last,
                                    // so a double tap opens a single detail screen.
                                    if (!isRapidTap()) {
                                        String jumpUrl = appBanner.getJumpUrl();
                                        if (!TextUtils.isEmpty(jumpUrl)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", appBanner.getTitle());
                                            bundle.putString("jump_url", jumpUrl);
                                            // intent_type 5 marks a carousel banner; the popup
                                            // banner uses 6 and the daily red packet 7.
                                            bundle.putInt("intent_type", 5);
                                            startActivityWithBundle(InformationDetailActivity.class, bundle);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showTrainStations() {
        TrainStation dStation = PublicData.getInstance().getTrainStartStation();
        TrainStation aStation = PublicData.getInstance().getTrainEndStation();
        // Both texts are cleared first, so a station missing from PublicData shows as empty
        // instead of keeping the previous name.
        homeTrainStartTrainStationText.setText("");
        homeTrainEndTrainStationText.setText("");
        if (dStation != null) {
            homeTrainStartTrainStationText.setText(dStation.getStationName());
        }
        if (aStation != null) {
            homeTrainEndTrainStationText.setText(aStation.getStationName());
        }
    }

    @Override
    public void showTrainQueryHint() {
        // Only logs a tracking event; no hint is shown.
        CommonUtils.trackEvent(getActivity(), "查询列车", "点击查询");
    }

    @Override
    public void showFlightAirports() {
        Airport dAirport = PublicData.getInstance().getDepartureAirport();
        Airport aAirport = PublicData.getInstance().getArrivalAirport();
        // Cleared first for the same reason as the station texts; airports are shown by their city
        // name.
        homeFlightStartFlightAirportText.setText("");
        homeFlightEndFlightAirportText.setText("");
        if (dAirport != null) {
            homeFlightStartFlightAirportText.setText(dAirport.getCityname());
        }
        if (aAirport != null) {
            homeFlightEndFlightAirportText.setText(aAirport.getCityname());
        }
    }

    @Override
    public void showFlightQueryHint() {
        CommonUtils.trackEvent(getActivity(), "机票-查询列车", "点击查询");
    }

    @Override
    public void restoreHotelSelector() {
        // Does nothing when PublicData has no selector. Code 1 fills the star adapter and code 2
        // the price adapter.
        hotelSelector = PublicData.getInstance().getHotelSelector();
        if (hotelSelector != null) {
            hasHotelSelector = true;
            // 初始化星级、价格
            starAdapter.setSelectorData(hotelSelector, 1, true);
            starAdapter.notifyDataSetChanged();
            priceAdapter.setSelectorData(hotelSelector, 2, true);
            priceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHotelOptionsWithSelector() {
        // Sets hasHotelSelector unconditionally, refills both adapters and then opens the sheet
        // expanded.
        hotelSelector = PublicData.getInstance().getHotelSelector();
        hasHotelSelector = true;
        starAdapter.setSelectorData(hotelSelector, 1, true);
        starAdapter.notifyDataSetChanged();
        priceAdapter.setSelectorData(hotelSelector, 2, true);
        priceAdapter.notifyDataSetChanged();
        hotelOptionsDialog.show();
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. Result 1 with a logged-in user shows the daily
        // red packet.
        switch (resultCode) {
            case 1:
                if (PublicData.getInstance().getUser() != null) {
                    showDailyRedPacket();
                }
                break;
        }
    }

    /**
     * 显示每日红包
     */
    private void showDailyRedPacket() {
        // Opens InformationDetailActivity with intent_type 7 and a fixed jump URL.
        Bundle bundle = new Bundle();
        bundle.putString("title", "每日红包");
        bundle.putString("jump_url", "http://user.ticketapp.example/index.php?r=interface/sign_days&msign=SIGN_PLACEHOLDER");
        bundle.putInt("intent_type", 7);
        startActivityWithBundle(InformationDetailActivity.class, bundle);
    }

    /**
     * 显示弹出的banner
     *
     * @param banner 弹窗banner
     */
    @Override
    public void showPopupBanner(final AppBanner banner) {
        // Nothing happens for a null banner or an empty picture URL. The dialog is built now but
        // shown only after the image loads. A failed load dismisses it unseen, and only a popup
        // that is actually shown is recorded as the last popup banner.
        if (banner != null) {
            if (!TextUtils.isEmpty(banner.getPictureUrl())) {
                popupDialog = new Dialog(getActivity(), R.style.DialogStyle);
                popupDialog.setContentView(R.layout.pop_home_dialog_layout);
                ImageView image = (ImageView) popupDialog.findViewById(R.id.image_dialog_pop);
                final ImageView closeButton = (ImageView) popupDialog.findViewById(R.id.image_dialog_close);
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .build();
                ImageLoader.getInstance().displayImage(banner.getPictureUrl(), image, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (loadedImage != null) {
                            // Marking the bitmap as xxhdpi sets how it is scaled when drawn; it
                            // then fades in over 500 ms.
                            loadedImage.setDensity(DisplayMetrics.DENSITY_XXHIGH);
                            ImageView imageView = (ImageView) view;
                            imageView.setImageBitmap(loadedImage);
                            FadeInBitmapDisplayer.animate(view, 500);
                            closeButton.setVisibility(View.VISIBLE);
                            // Outside touches do not close it; only the close button or the image
                            // does.
                            popupDialog.setCanceledOnTouchOutside(false);
                            popupDialog.show();
                            PublicData.getInstance().setLastPopBanner(banner);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        popupDialog.dismiss();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes on any image tap; the detail screen opens only when
                        // the banner has a jump URL.
                        popupDialog.dismiss();
                        Bundle bundle = new Bundle();
                        String jumpUrl = banner.getJumpUrl();
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            bundle.putString("title", banner.getTitle());
                            bundle.putString("jump_url", jumpUrl);
                            bundle.putInt("intent_type", 6);
                            startActivityWithBundle(InformationDetailActivity.class, bundle);
                        }
                    }
                });
            }
        }
    }

    /**
     * 预先加载并保存启动广告图片
     *
     * @param imgList 启动图片列表
     */
    @Override
    public void showSplashScreen(List<SplashScreenImg> imgList) {
        // A null or empty list, or a null first item, clears the stored splash image. Otherwise
        // only the first item counts: it is preloaded when its id differs from the stored one, and
        // stored only after the image has loaded. A failed load therefore keeps the previous
        // splash.
        if (imgList != null && imgList.size() != 0) {
            if (imgList.get(0) == null) {
                PublicData.getInstance().setSplashScreenImg(null);
            } else {
                SplashScreenImg localSplash = PublicData.getInstance().getSplashScreenImg();
                final SplashScreenImg latest = imgList.get(0);
                if (localSplash == null || localSplash.getId() != latest.getId()) {
                    if (!TextUtils.isEmpty(latest.getPictureUrl())) {
                        // loadImage with imageOptions fetches the image into the memory and disk
                        // caches without showing it anywhere.
                        ImageLoader.getInstance().loadImage(latest.getPictureUrl(),imageOptions, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {

                                }

                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    PublicData.getInstance().setSplashScreenImg(latest);
                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {

                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {

                                }
                            }
                        );
                    }
                }
            }
        } else {
            PublicData.getInstance().setSplashScreenImg(null);
        }
    }

    public void refreshHotelDates() {
        // Called after a check-in pick. It copies the selected date into the check-in fields,
        // writes both date rows and their labels, then recomputes the stay.
        Calendar now = Calendar.getInstance();
        Calendar inDate = PublicData.getInstance().getHotelInCalendar();
        Calendar leaveDate = PublicData.getInstance().getHotelLeaveCalendar();
        PublicData.getInstance().setHotelCheckInDate(PublicData.getInstance().getSelectedDate());
        PublicData.getInstance().setCalendarDate(PublicData.getInstance().getHotelInCalendar().getTime());
        homeHotelInDateText.setText(PublicData.getInstance().formatDate(PublicData.getInstance().getHotelInCalendar()));
        homeHotelLeaveDateText.setText(PublicData.getInstance().formatDate(leaveDate));
        // The check-in weekday comes from PublicData.getDayOfWeek, while the check-out weekday
        // comes from the leave calendar itself.
        homeHotelInWeekdayText.setText(CommonUtils.mapDigitToName(PublicData.getInstance().getDayOfWeek()));
        homeHotelLeaveWeekdayText.setText(CommonUtils.mapDigitToName(leaveDate.get(Calendar.DAY_OF_WEEK)));
        setDayLabel(homeHotelInTodayText, inDate);
        setDayLabel(homeHotelLeaveTodayText, leaveDate);
        PublicData.getInstance().setHotelCheckOutDate(PublicData.getInstance().getHotelCheckOutDate());
        // Example: if getDaysBetween returns 2 and check-in is not before today, the text reads
        // 入住2晚 and the night count is 2.
        int stayDuration = PublicData.getInstance().getDaysBetween(inDate, leaveDate);
        String formattedStayCount = formatStayNights(stayDuration, inDate, now);
        homeHotelInTotalNightText.setText(formattedStayCount);
        PublicData.getInstance().setNightCount(stayDuration);
    }

    /**
     * Called after a check-out pick. It rewrites only the leave row and its label, then recomputes
     * the stay against the current check-in.
     */
    public void refreshHotelLeaveDate() {
        Calendar now = Calendar.getInstance();
        Calendar inDate = PublicData.getInstance().getHotelInCalendar();
        Calendar leaveDate = PublicData.getInstance().getHotelLeaveCalendar();
        homeHotelLeaveDateText.setText(PublicData.getInstance().formatDate(leaveDate));
        homeHotelLeaveWeekdayText.setText(CommonUtils.mapDigitToName(leaveDate.get(Calendar.DAY_OF_WEEK)));
        setDayLabel(homeHotelLeaveTodayText, leaveDate);
        PublicData.getInstance().setHotelCheckOutDate(PublicData.getInstance().getHotelCheckOutDate());
        int stayDuration = PublicData.getInstance().getDaysBetween(PublicData.getInstance().getHotelInCalendar(), leaveDate);
        String formattedStayCount = formatStayNights(stayDuration, inDate, now);
        homeHotelInTotalNightText.setText(formattedStayCount);
        PublicData.getInstance().setNightCount(stayDuration);
    }

    /**
     * Written by formatStayNights and read by startHotelSearch. Starting as true lets a search
     * proceed before any date refresh.
     */
    private boolean stayValid = true;

    /**
     * Zero or negative nights, or a check-in day before today, give the zero-night text and mark
     * the stay invalid. Example: 3 nights with check-in today gives 入住3晚 and stayValid true; 3
     * nights with check-in yesterday gives the zero-night text.
     */
    private String formatStayNights(int nights, Calendar inDate, Calendar now) {
        String stayText = "";
        if (nights <= 0) {
            stayText = "入住0晚";
            stayValid = false;
        } else if (CommonUtils.isBeforeDay(inDate, now)) {
            stayText = "入住0晚";
            stayValid = false;
        } else {
            stayText = "入住" + nights + "晚";
            stayValid = true;
        }

        if (TextUtils.isEmpty(stayText)) {
            stayText = "入住0晚";
        }
        return stayText;
    }


    // 重新计算日期标签文字
    private void setDayLabel(TextView target, Calendar date) {
        // Uses the same relative-day labels as showTrainAndFlightDates, but the offset is computed
        // for the given calendar.
        int daysFromToday = PublicData.getInstance().getDaysFromToday(date);
        if (daysFromToday == 0) {
            target.setText("今天");
        } else if (daysFromToday == 1) {
            target.setText("明天");
        } else if (daysFromToday == 2) {
            target.setText("后天");
        } else {
            target.setText("");
        }
    }


    private void startHotelSearch() {
        // The checks run in order: city set, stay valid, then the keyword. Spaces are removed; an
        // empty result searches with a null keyword. Otherwise the keyword must pass isChinese
        // with 1 and 9, or the search stops with a toast. Example: input of two spaces searches
        // with no keyword.
        if (PublicData.getInstance().getHotelCity() == null) {
            showToast("请选择城市");
            return;
        }
        if (!stayValid) {
            showToast("请重新选择日期");
            return;
        }
        String inputKeyword = null;
        if (!TextUtils.isEmpty(homeHotelSearchHotelEdit.getText().toString().replace(" ", ""))) {
            inputKeyword = homeHotelSearchHotelEdit.getText().toString().replace(" ", "");
            if (!CommonUtils.isChinese(inputKeyword, 1, 9)) {
                showToast("请输入中文");
                return;
            }
        }
        PublicData.getInstance().setHotelKeyword(inputKeyword);
        startActivity(HotelQueryActivity.class);
    }

    private long lastClickTime = 0L;

    /**
     * The first call only records the time and returns false. Later calls compare against the last
     * recorded tap and always record the new time. Example: taps at 0, 400 and 1600 ms give false,
     * true (difference 400) and false (difference 1200).
     */
    private boolean isRapidTap() {
        long currentTime = 0L;
        if (lastClickTime == 0L) {
            lastClickTime = System.currentTimeMillis();
            currentTime = 0L;
        } else {
            currentTime = System.currentTimeMillis();
        }
        if (currentTime == 0 || lastClickTime == 0) {
            return false;
        }
        long diffMs = currentTime - lastClickTime;
        long intervalLimit = 1000;
        if (diffMs < intervalLimit) {
            lastClickTime = currentTime;
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 轮播图图片Holder
     */
    public class LocalImageHolderView implements Holder<String> {
        /**
         * Created in createView and reused by each UpdateUI call for this page. As an inner class,
         * the holder uses the fragment's imageOptions and bannerLoadingListener.
         */
        private AdjustableImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new AdjustableImageView(context);
            // FIT_XY stretches the picture to fill the whole view.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ImageLoader.getInstance().displayImage(data, imageView, imageOptions, bannerLoadingListener);
        }
    }

    //Bottom Sheet Dialog to choose options about hotels
    private void initHotelOptionsDialog() {
        // The sheet is built once and reused for every open; the checked state it shows comes from
        // the adapters, not from the view.
        hotelOptionsDialog = new BottomSheetDialog(getActivity());
        final View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottomsheet_hotel_home_dialog_layout, null);
        priceGrid = (ScrollGridView) bottomSheetView.findViewById(R.id.bottomsheet_price_grid);
        starGrid = (ScrollGridView) bottomSheetView.findViewById(R.id.bottomsheet_star_grid);

        TextView sureButton = (TextView) bottomSheetView.findViewById(R.id.bottomsheet_sure);
        hotelOptionsDialog.setContentView(bottomSheetView);
        // The content's parent exists only after setContentView, so this line must follow it.
        sheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        // Also needs the content set first, since it looks up the design_bottom_sheet container
        // inside the dialog.
        setupBottomSheetCallback();
        priceGrid.setAdapter(priceAdapter);
        starGrid.setAdapter(starAdapter);
        sureButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sure and done both update the summary and close the sheet. Cancel only closes
                // it, and check changes already written to the maps by the adapter callbacks stay.
                refreshHotelOptionsText();
                homeHotelSearchOptionsText.setText(optionsText);
                hotelOptionsDialog.dismiss();
            }
        });
        bottomSheetView.findViewById(R.id.bottomsheet_hotel_home_dialog_done).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                refreshHotelOptionsText();
                homeHotelSearchOptionsText.setText(optionsText);
                hotelOptionsDialog.dismiss();
            }
        });
        bottomSheetView.findViewById(R.id.bottomsheet_hotel_home_dialog_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                hotelOptionsDialog.dismiss();
            }
        });
    }

    // 底部弹窗被划走隐藏时关闭对话框
    private void setupBottomSheetCallback() {
        // Swiping the sheet away dismisses the dialog and returns the behavior to collapsed, so it
        // is not left hidden for the next show.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) hotelOptionsDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hotelOptionsDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Summary of the current selections; written to homeHotelSearchOptionsText after each
     * refreshHotelOptionsText.
     */
    private String optionsText = "";

    /**
     * Star descriptions come first, then price descriptions, each followed by two spaces. Example:
     * one star with description A and one range with description B give "A  B  "; empty maps give
     * an empty string.
     */
    private void refreshHotelOptionsText() {
        optionsText = "";
        // Both maps start empty and are replaced only by non-null maps from PublicData in initView.
        int starCount = selectedStars.size();
        int priceCount = selectedPriceRanges.size();
        if (starCount > 0) {
            for (Map.Entry<String, HotelStar> entry : selectedStars.entrySet()) {
                HotelStar star = entry.getValue();
                optionsText += star.getHotelStarDesc() + "  ";
            }
        }
        if (priceCount > 0) {
            for (Map.Entry<String, HotelPriceRange> entry : selectedPriceRanges.entrySet()) {
                HotelPriceRange range = entry.getValue();
                optionsText += range.getPriceRangeDesc() + "  ";
            }
        }
    }
}
