/*
 * Shows a hotel search form and a bottom sheet of star and price-range choices, and hands the
 * chosen city, keyword and filters on through the PublicData singleton before HotelQueryActivity
 * starts. onCreate binds the views. initViews creates the presenter and adapters, builds the sheet
 * and wires the listeners, and loadData fills the form from PublicData. The view callbacks
 * fillSelectors and fillSelectorsAndOpenSheet fill both adapters from PublicData's selector. Check
 * events from the adapters update two insertion-ordered maps, which feed the summary label and, on
 * a button search, are written back to PublicData.
 */
package com.melverex.professional.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.Constants;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.HotelPriceRange;
import com.melverex.professional.model.entities.HotelSelector;
import com.melverex.professional.model.entities.HotelStar;
import com.melverex.professional.presenter.HotelHomePresenter;
import com.melverex.professional.presenter.adapter.HotelBottomSheetAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IHotelHomeView;
import com.melverex.professional.widget.ScrollGridView;
import com.syrotra.huochepiaotong.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IHotelHomeView. Its callbacks fillSelectors and fillSelectorsAndOpenSheet read the
 * selector from PublicData rather than taking it as an argument.
 */
public class HotelHomeActivity extends BaseActivity implements IHotelHomeView {

    @Bind(R.id.hotel_home_travel_end_place)
    TextView hotelHomeTravelEndPlace;

    @Bind(R.id.hotel_home_near_hotels_layout)
    LinearLayout hotelHomeNearHotelsLayout;

    @Bind(R.id.hotel_home_destination_layout)
    LinearLayout hotelHomeDestinationLayout;

    @Bind(R.id.hotel_home_in_hotel_time)
    TextView hotelHomeInHotelTime;

    @Bind(R.id.hotel_home_leave_hotel_time)
    TextView hotelHomeLeaveHotelTime;

    @Bind(R.id.hotel_home_in_total_time)
    TextView hotelHomeInTotalTime;

    @Bind(R.id.hotel_home_search_hotel_edit)
    EditText hotelHomeSearchHotelEdit;

    @Bind(R.id.hotel_home_search_options)
    FrameLayout hotelHomeSearchOptions;

    @Bind(R.id.hotel_home_start_search)
    TextView hotelHomeStartSearch;

    @Bind(R.id.hotel_home_in_hotel_time_layout)
    LinearLayout hotelHomeInHotelTimeLayout;

    @Bind(R.id.hotel_home_leave_hotel_time_layout)
    LinearLayout hotelHomeLeaveHotelTimeLayout;

    @Bind(R.id.hotel_home_search_options_text)
    TextView hotelHomeSearchOptionsText;

    @Bind(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Built once in initBottomSheetDialog; its content view holds the two grids and the confirm
     * button.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Taken from the parent of the sheet's content view, and used to force the expanded state each
     * time the sheet is shown.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private HotelHomePresenter presenter;
    private HotelSelector hotelSelector;
    private HotelBottomSheetAdapter priceRangeAdapter;
    private HotelBottomSheetAdapter starAdapter;
    private ScrollGridView priceGrid;
    private ScrollGridView starGrid;
    /**
     * fillSelectors sets this true only when PublicData has a selector, and
     * fillSelectorsAndOpenSheet always sets it true. While it is false, the options button asks
     * the presenter again with 2 instead of opening the sheet.
     */
    private boolean selectorLoaded;
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity. It carries the delayed first selector load.
     */
    private Handler handler = new Handler();
    /**
     * Starts true; startSearch refuses to continue while it is false.
     */
    private boolean dateValid = true;
    /**
     * Label text that buildSearchOptionsSummary rebuilds and that is shown in
     * hotelHomeSearchOptionsText.
     */
    private String searchOptionsSummary = "";
    /**
     * Keyed by star code, and insertion order is kept, so the summary text lists the choices in
     * the order they were picked. Taken from PublicData in loadData.
     */
    private LinkedHashMap<String, HotelStar> selectedStars = new LinkedHashMap<String, HotelStar>();
    /**
     * Keyed by price range code, in pick order. Taken from PublicData in loadData.
     */
    private LinkedHashMap<String, HotelPriceRange> selectedPriceRanges = new LinkedHashMap<String, HotelPriceRange>();


    /**
     * Needs priceRangeAdapter and starAdapter to exist already, since the grids take them here;
     * initViews creates both first.
     */
    private void initBottomSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetDialogView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_hotel_home_dialog_layout, null);
        priceGrid = (ScrollGridView) bottomSheetDialogView.findViewById(R.id.bottomsheet_price_grid);
        starGrid = (ScrollGridView) bottomSheetDialogView.findViewById(R.id.bottomsheet_star_grid);
        TextView sure = (TextView) bottomSheetDialogView.findViewById(R.id.bottomsheet_sure);
        bottomSheetDialog.setContentView(bottomSheetDialogView);

        // Must follow setContentView, which places the inflated view inside the dialog's sheet
        // container. Before that the view has no parent, and BottomSheetBehavior.from would fail.
        bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetDialogView.getParent());
        setupBottomSheetCallback();

        priceGrid.setAdapter(priceRangeAdapter);
        starGrid.setAdapter(starAdapter);

        // The confirm button is the only place the label is refreshed after picks in the sheet.
        // Closing the sheet any other way keeps the map changes but leaves the old label until
        // loadData or the next confirm.
        sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buildSearchOptionsSummary();
                hotelHomeSearchOptionsText.setText(searchOptionsSummary);
                bottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Checks run in order: city first, then dates, then the keyword. The first failure shows a
     * toast and stops, so HotelQueryActivity starts only when all checks pass.
     */
    private void startSearch() {
        if (PublicData.getInstance().getHotelCity() == null) {
            showToast("请选择城市");
        } else if (!dateValid) {
            showToast("请重新选择日期");
        } else {
            String keyWords = null;
            // Ordinary spaces are stripped, so input such as "a b c" is checked and stored as
            // "abc". Input that is empty or only spaces leaves keyWords null.
            if (!TextUtils.isEmpty(hotelHomeSearchHotelEdit.getText().toString().replace(" ", ""))) {
                keyWords = hotelHomeSearchHotelEdit.getText().toString().replace(" ", "");
                // A keyword that fails CommonUtils.isChinese returns before setHotelKeyword, so
                // the keyword from an earlier search stays in PublicData.
                if (!CommonUtils.isChinese(keyWords, 1, 9)) {
                    showToast("请输入中文");
                    return;
                }
            }
            // A null here clears any keyword stored by an earlier search.
            PublicData.getInstance().setHotelKeyword(keyWords);
            startActivity(HotelQueryActivity.class);
        }
    }


    private void setupBottomSheetCallback() {
        // Looks up the dialog's own design_bottom_sheet container, so it also depends on
        // setContentView having run first.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dismissing the dialog and then resetting the state to collapsed means the next
                // show does not start from the hidden state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }


    /**
     * Star descriptions come first, then price-range descriptions, each group in pick order and
     * each entry followed by two spaces. Stars A then B and price C give "A  B  C  ", trailing
     * spaces included. With both maps empty the text is empty.
     */
    private void buildSearchOptionsSummary() {
        searchOptionsSummary = "";
        final int starCount = selectedStars.size();
        final int priceRangeCount = selectedPriceRanges.size();
        if (starCount > 0) {
            for (Map.Entry<String, HotelStar> entry : selectedStars.entrySet()) {
                HotelStar star = entry.getValue();
                searchOptionsSummary = searchOptionsSummary + star.getHotelStarDesc() + "  ";
            }
        }
        if (priceRangeCount > 0) {
            for (Map.Entry<String, HotelPriceRange> entry : selectedPriceRanges.entrySet()) {
                HotelPriceRange priceRange = entry.getValue();
                searchOptionsSummary = searchOptionsSummary + priceRange.getPriceRangeDesc() + "  ";
            }
        }
    }


    @Override
    protected void initViews() {
        // The first call to load the selector is delayed by 100 ms, so presenter is assigned by
        // the time the Runnable runs, even though it is created after this post. Mode 1 is the
        // silent preload. Mode 2, used by the options button, finishes in
        // fillSelectorsAndOpenSheet, which opens the sheet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadHotelSelectors(1);
            }
        }, 100);
        presenter = new HotelHomePresenter(this);
        // Both adapters must exist before initBottomSheetDialog, which sets them on the grids, and
        // before the check listeners below are attached.
        priceRangeAdapter = new HotelBottomSheetAdapter(this);
        starAdapter = new HotelBottomSheetAdapter(this);

        initBottomSheetDialog();

        hotelHomeDestinationLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(HotelHomeActivity.this, "酒店-目的地选择", "点击目的地");
                startActivity(HotelCityActivity.class);
            }
        });

        hotelHomeNearHotelsLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(HotelHomeActivity.this, "酒店-附近酒店", "点击附近酒店");
                // All three location values must be present; if any is null, a toast is shown and
                // nothing starts.
                if (PublicData.getInstance().getLatitude() == null || PublicData.getInstance().getLongitude() == null || PublicData.getInstance().getLocationCity() == null) {
                    showToast("定位出错，请手动搜索");
                } else {
                    // A near-hotel search drops any stored keyword, sets the sort type to the
                    // second entry of Constants.CONFIG.starRatings, and passes near_hotel as true
                    // in the bundle.
                    PublicData.getInstance().setHotelKeyword(null);
                    PublicData.getInstance().setHotelSortType(Constants.CONFIG.starRatings[1]);
                    Bundle data = new Bundle();
                    data.putBoolean("near_hotel", true);
                    startActivityWithBundle(HotelQueryActivity.class, data);
                }

            }
        });

        hotelHomeInHotelTimeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(HotelHomeActivity.this, "酒店-入店日期", "点击入住时间");

            }
        });

        hotelHomeLeaveHotelTimeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(HotelHomeActivity.this, "酒店-离店日期", "点击离店时间");

            }
        });

        hotelHomeSearchOptions.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The first tap after a failed or pending load asks again. The sheet opens from
                // fillSelectorsAndOpenSheet, not from here.
                if (!selectorLoaded) {
                    presenter.loadHotelSelectors(2);
                } else {
                    // Once the selector is loaded, the button toggles: a second tap while the
                    // sheet is showing closes it.
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    } else {
                        bottomSheetDialog.show();
                        // Forcing the expanded state shows the whole sheet instead of stopping at
                        // the peek height.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        CommonUtils.trackEvent(HotelHomeActivity.this, "酒店-查询条件", "点击星级价格选择");
                    }
                }

            }
        });

        hotelHomeStartSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(HotelHomeActivity.this, "酒店-开始搜索", "点击搜索按钮");
                // The button search stores the current pick maps in PublicData and clears the
                // district before startSearch runs its checks.
                PublicData.getInstance().setHotelStars(selectedStars);
                PublicData.getInstance().setHotelPriceRanges(selectedPriceRanges);
                PublicData.getInstance().setHotelDistrict(null);
                startSearch();

            }
        });

        hotelHomeSearchHotelEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action, or a hardware Enter only on key down, so
                // one press does not search again on key up. The event can be null for editor
                // actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Unlike the search button, a keyboard search clears the star and price
                    // filters in PublicData, while the local maps and the label keep their picks.
                    PublicData.getInstance().setHotelStars(null);
                    PublicData.getInstance().setHotelPriceRanges(null);
                    PublicData.getInstance().setHotelDistrict(null);
                    startSearch();

                    // The keyboard is hidden even when startSearch stopped on a toast.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(hotelHomeSearchHotelEdit.getWindowToken(), 0);
                    CommonUtils.trackEvent(HotelHomeActivity.this, "酒店-首页关键字搜索", "点击软键盘搜索");
                    return true;
                }
                // Returning false leaves other editor actions to the default handling.
                return false;
            }
        });

        // Items are HotelStar objects. A null star code is neither added nor removed, so such an
        // item never reaches the summary or PublicData. Checking a code already in the map
        // replaces its value but keeps its first position, since a LinkedHashMap keeps the order
        // of first insertion.
        starAdapter.setOnItemCheckChangeListener(new HotelBottomSheetAdapter.OnItemCheckChangeListener() {
            @Override
            public void onCheckChanged(Object item, boolean isChecked) {
                HotelStar s = (HotelStar) item;
                String starCode = s.getHotelStar();
                if (isChecked) {
                    if (starCode != null) {
                        selectedStars.put(starCode, s);
                    }
                } else {
                    if (starCode != null) {
                        selectedStars.remove(starCode);
                    }
                }
            }
        });
        // Same rules as the star listener, keyed by the price range code.
        priceRangeAdapter.setOnItemCheckChangeListener(new HotelBottomSheetAdapter.OnItemCheckChangeListener() {
            @Override
            public void onCheckChanged(Object item, boolean isChecked) {
                HotelPriceRange s = (HotelPriceRange) item;
                String priceRangeCode = s.getPriceRange();
                if (isChecked) {
                    if (priceRangeCode != null) {
                        selectedPriceRanges.put(priceRangeCode, s);
                    }
                } else {
                    if (priceRangeCode != null) {
                        selectedPriceRanges.remove(priceRangeCode);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Shows the stored city name, or a placeholder prompt when no city has been chosen.
        if (PublicData.getInstance().getHotelCity() != null) {
            hotelHomeTravelEndPlace.setText(PublicData.getInstance().getHotelCity().getCityName());
        } else {
            hotelHomeTravelEndPlace.setText("请选择");
        }
        // The keyword box is emptied on each load, but a keyword stored in PublicData is not
        // cleared here.
        hotelHomeSearchHotelEdit.setText(null);
        if (PublicData.getInstance().getHotelStars() != null) {
            // The field now refers to the map the getter returns, so later check events write into
            // that map rather than the earlier local one.
            selectedStars = PublicData.getInstance().getHotelStars();
        }
        if (PublicData.getInstance().getHotelPriceRanges() != null) {
            selectedPriceRanges = PublicData.getInstance().getHotelPriceRanges();
        }

        if (selectedPriceRanges != null) {
            // Passing the maps to the adapters lets them show the stored picks as checked.
            priceRangeAdapter.setSelectedPriceRanges(selectedPriceRanges);
        }
        if (selectedStars != null) {
            starAdapter.setSelectedStars(selectedStars);
        }

        // If neither map has been set in PublicData (HomeFragment's keyword search leaves both null),
        // the local maps keep their empty or earlier values, so both are non-null here.
        buildSearchOptionsSummary();
        hotelHomeSearchOptionsText.setText(searchOptionsSummary);
    }

    @Override
    public void fillSelectors() {
        // With no selector in PublicData nothing changes and selectorLoaded stays false, so the
        // next tap on the options button asks again.
        hotelSelector = PublicData.getInstance().getHotelSelector();
        if (hotelSelector != null) {
            selectorLoaded = true;
            // The star adapter gets 1 and the price adapter gets 2 for the same selector object,
            // and each adapter is refreshed right after its data is set.
            starAdapter.setSelectorData(hotelSelector, 1, true);
            starAdapter.notifyDataSetChanged();
            priceRangeAdapter.setSelectorData(hotelSelector, 2, true);
            priceRangeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike fillSelectors, this marks the data as loaded and opens the expanded sheet, even when
     * the selector is null.
     */
    @Override
    public void fillSelectorsAndOpenSheet() {
        hotelSelector = PublicData.getInstance().getHotelSelector();
        selectorLoaded = true;
        starAdapter.setSelectorData(hotelSelector, 1, true);
        starAdapter.notifyDataSetChanged();
        priceRangeAdapter.setSelectorData(hotelSelector, 2, true);
        priceRangeAdapter.notifyDataSetChanged();
        // Same show-and-expand steps as the options button, but without its toggle or its tracking
        // event.
        bottomSheetDialog.show();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_home);
        // Binding must come before setSupportActionBar, since toolbar is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow first closes an open sheet, and it finishes the activity only when no
        // sheet is showing; either way the event counts as handled.
        if (item.getItemId() == android.R.id.home) {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            } else {
                finish();
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
