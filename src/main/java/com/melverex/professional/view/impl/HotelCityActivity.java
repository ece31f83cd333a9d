/*
 * Shows a searchable list of hotel cities and records the user's choice. initViews builds the
 * list, hooks up the letter sidebar, the search box and item clicks, then asks the presenter to
 * load cities; the presenter answers through showCities, the not-found text methods and
 * scrollToTop. Choosing a city by either click path stores it in the shared PublicData holder,
 * saves it as a type 1 row in the HotelCity table after deleting any earlier type 1 row with the
 * same city code, logs a tracking event and closes the screen. The sync menu item asks the
 * presenter to download the city list again.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.HotelCity;
import com.melverex.professional.greendao.HotelCityDao;
import com.melverex.professional.greendao.Station;
import com.melverex.professional.presenter.HotelCityPresenter;
import com.melverex.professional.presenter.adapter.StationAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.view.IHotelCityView;
import com.melverex.professional.widget.DividerItemDecoration;
import com.melverex.professional.widget.SideBar;
import com.syrotra.huochepiaotong.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelCityActivity extends BaseActivity implements IHotelCityView {

    @Bind(R.id.hotel_query_search)
    EditText hotelQuerySearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.hotel_city_list)
    RecyclerView hotelCityList;
    @Bind(R.id.hotel_city_none)
    TextView hotelCityNone;
    @Bind(R.id.hotel_city_dialog)
    TextView hotelCityDialog;
    @Bind(R.id.hotel_city_sidebar)
    SideBar hotelCitySidebar;

    /**
     * presenter, adapter and layoutManager are all assigned in initViews, and the callbacks below
     * use them, so initViews must have run first.
     */
    HotelCityPresenter presenter;
    StationAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Passed as the tag of both selection tracking events.
     */
    private String sourceTag="";
    @Override
    protected void initViews() {
        presenter = new HotelCityPresenter(this);
        hotelCityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Kept in a field because the sidebar handler and scrollToTop scroll through the layout
        // manager rather than through the RecyclerView.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        hotelCityList.setLayoutManager(layoutManager);
        hotelCityList.setItemAnimator(new DefaultItemAnimator());
        hotelCityList.addItemDecoration(new DividerItemDecoration(this, 1));
        // This one adapter instance receives the lists from showCities and answers the position
        // lookups for the sidebar.
        adapter = new StationAdapter(2);
        hotelCityList.setAdapter(adapter);
        hotelCitySidebar.setTextView(hotelCityDialog);
        hotelCitySidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The three special sidebar labels 当前 (current), 历史 (history) and 热门 (hot) map to
                // section keys 0, 1 and 2; any other label uses its first character, so touching
                // "B" looks up section 'B' (66).
                char c;
                if ("当前".equals(s)) {
                    c = 0;
                } else if ("历史".equals(s)) {
                    c = 1;
                } else if ("热门".equals(s)) {
                    c = 2;
                } else {
                    c = s.charAt(0);
                }
                int position = adapter.getPositionForSection(c);
                // When the adapter returns -1, the list stays where it is; any other result is
                // used as an adapter position to scroll to.
                if (position != -1) {
                    layoutManager.scrollToPosition(position);
                }
            }
        });
        hotelQuerySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-filters using the whole current text in lower case, so the
                // presenter always receives lower-case text; clearing the box passes an empty
                // string.
                presenter.filterStations(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter.setOnItemClickListener2(new StationAdapter.OnItemClickListener() {
            @Override
            public void onStationClick(int type,Station station) {
                // The cast assumes the adapter holds HotelCity items; any other Station subtype
                // would throw ClassCastException here.
                HotelCity city = (HotelCity) station;
                PublicData.getInstance().setHotelCity(city);
                HotelCityDao easyDao= DatabaseManager.getInstance().getDaoSession().getHotelCityDao();
                // Deleting any type 1 row with this city code before the insert keeps the city
                // from being stored twice among type 1 rows; picking the same city twice leaves
                // exactly one such row.
                easyDao.queryBuilder().where(HotelCityDao.Properties.CityCode.eq(city.getCityCode()),
                        HotelCityDao.Properties.Type.eq(1)).buildDelete().executeDeleteWithoutDetachingEntities();
                // With a null id, the insert lets the DAO assign a new key instead of reusing the
                // id the loaded city already carries.
                city.setId(null);
                city.setType(1);
                easyDao.insert(city);
                String cityType="";
                // The click type chooses the tracking label: 0 is current, 1 is history and 2 is
                // hot; any other value leaves the label empty.
                if(type==0){
                    cityType="当前城市";
                }else if(type==2){
                    cityType="热门城市";
                }else if(type==1){
                    cityType="历史城市";
                }
                Map<String, String> maps = new HashMap<>();
                maps.put("城市类型", cityType);
                maps.put("城市名称",""+city.getStationName());
                CommonUtils.trackEvent(HotelCityActivity.this, "机票-站点选择", sourceTag, maps);
                finish();
            }

            @Override
            public void onItemClick2(View v, int position) {
                // The same save-and-track steps as onStationClick, except that the city is taken
                // from the adapter position and is always logged as a list city.
                HotelCity station=(HotelCity) adapter.getItem(position);
                PublicData.getInstance().setHotelCity(station);
                HotelCityDao easyDao= DatabaseManager.getInstance().getDaoSession().getHotelCityDao();
                easyDao.queryBuilder().where(HotelCityDao.Properties.CityCode.eq(station.getCityCode()),
                        HotelCityDao.Properties.Type.eq(1)).buildDelete().executeDeleteWithoutDetachingEntities();
                station.setId(null);
                station.setType(1);
                easyDao.insert(station);
                String airportName=station.getStationName();
                Map<String, String> maps = new HashMap<>();
                maps.put("城市类型", "列表城市");
                maps.put("城市名称",""+airportName);
                CommonUtils.trackEvent(HotelCityActivity.this, "机票-站点选择", sourceTag, maps);
                finish();
            }
        });
        // Loading starts only after the adapter and all listeners are in place, so the presenter's
        // results have a list to land in.
        presenter.loadHotelCities();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showCities(List<Station> stations, boolean isHot) {
        adapter.setStations(stations, isHot);
    }

    @Override
    public void hideNotFoundText() {
        // The "none" view is hidden here and shown by showNotFoundText. Its visibility depends
        // only on these two calls, not on whether the list is empty.
        hotelCityNone.setVisibility(View.GONE);
    }

    @Override
    public void showNotFoundText() {
        hotelCityNone.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToTop() {
        // Skipping the scroll on an empty list avoids asking for position 0 when no item exists.
        if (adapter.getItemCount() > 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without calling the superclass, the same way the toolbar home
        // button does.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before the base class calls initViews, which uses the
        // bound fields.
        setContentView(R.layout.activity_hotel_city);
        ButterKnife.bind(this);
        // This runs after binding, because toolbar stays null until ButterKnife.bind sets it.
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hotel_city, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The sync item downloads the city list again through the presenter, the home arrow closes
        // the screen, and any other item goes to the superclass.
        if (id == R.id.action_sync) {
            // 同步最新城市信息
            presenter.downloadHotelCities();
            return true;
        }else if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
