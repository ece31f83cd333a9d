/*
 * Shows hot departure cities as a row of check boxes and, for the selected city, a list of hot
 * flights; tapping a flight starts a flight query for its route and date. The data lives in
 * PublicData. loadData uses the cached cities or asks the presenter to load them. showHotCities
 * builds the city row and loads flights for the first city, and showHotFlights copies the cached
 * flights into the adapter. cityCheckBoxes and cityCodes are parallel lists, matching index for
 * index.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.greendao.AirportDao;
import com.melverex.professional.model.entities.FlightHotCity;
import com.melverex.professional.model.entities.FlightHotFlight;
import com.melverex.professional.presenter.SpecialFlightPresenter;
import com.melverex.professional.presenter.adapter.SpecialFlightAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.ISpecialFlightView;
import com.melverex.professional.widget.MultiLineView;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialFlightActivity extends BaseActivity implements ISpecialFlightView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.special_flight_list)
    RecyclerView specialFlightList;
    @Bind(R.id.special_flight_city_layout)
    MultiLineView specialFlightCityLayout;

    private SpecialFlightPresenter presenter;
    private SpecialFlightAdapter adapter;
    private AirportDao airportDao;
    /**
     * Filled once by showHotCities. Once it is non-empty, the city row is not built a second time.
     */
    private List<CheckBox> cityCheckBoxes;
    private List<String> cityCodes;

    @Override
    protected void initViews() {
        cityCheckBoxes = new ArrayList<>();
        cityCodes = new ArrayList<>();
        presenter = new SpecialFlightPresenter(this);
        adapter = new SpecialFlightAdapter();
        specialFlightList.setLayoutManager(new LinearLayoutManager(this));
        specialFlightList.setAdapter(adapter);
        airportDao = DatabaseManager.getInstance().getDaoSession().getAirportDao();
        adapter.setOnItemClickListener(new SpecialFlightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps on positions with no item are ignored.
                if (null != adapter.getItem(position)) {
                    FlightHotFlight flight = (FlightHotFlight) adapter.getItem(position);
                    // Only the city name and code are set on these new Airport objects before they
                    // are stored in PublicData as departure and arrival.
                    Airport from = new Airport();
                    Airport to = new Airport();
                    from.setCityname(flight.getFromCityName());
                    from.setCitycode(flight.getFromCityCode());
                    to.setCityname(flight.getToCityName());
                    to.setCitycode(flight.getToCityCode());
                    PublicData.getInstance().setDepartureAirport(from);
                    PublicData.getInstance().setArrivalAirport(to);
                    // flyDate is parsed with the pattern yyyy-MM-dd and stored as the calendar
                    // date before the query screen opens.
                    PublicData.getInstance().setCalendarDate(CommonUtils.parseCalendar(flight.getFlyDate(), "yyyy-MM-dd").getTime());
                    startActivity(FlightQueryActivity.class);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Only a null cache triggers a load. An empty, non-null list goes to showHotCities, which
        // then returns without building anything.
        if (null == PublicData.getInstance().getFlightHotCities()) {
            presenter.loadHotCities();
        } else {
            showHotCities();
        }
    }

    @Override
    public void showHotCities() {
        List<FlightHotCity> cities = PublicData.getInstance().getFlightHotCities();
        // Returns early when there are no cities or the row is already built, so repeated calls
        // neither duplicate the boxes nor restart the first city's load.
        if (null == cities || 0 == cities.size() || 0 < cityCheckBoxes.size()) {
            return;
        }
        // The header view is added first, so the child index is the city index plus one. The
        // listeners therefore use the city index.
        View specialView = getLayoutInflater().inflate(R.layout.item_special_flight_start_city, null);
        specialFlightCityLayout.removeAllViews();
        LinearLayout.LayoutParams gridLinearParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object with 5dp margins on every side is shared by all the city views.
        int padding = CommonUtils.dpToPx(this, 5.0F);
        gridLinearParams.setMargins(padding, padding, padding, padding);
        specialFlightCityLayout.addView(specialView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < cities.size(); i++) {
            FlightHotCity city = cities.get(i);
            View cityView = getLayoutInflater().inflate(R.layout.item_hotel_bottom_sheet_grid, null);
            cityView.setLayoutParams(gridLinearParams);
            CheckBox item = ((CheckBox) cityView.findViewById(R.id.item_hotel_bottomsheet));
            item.setText(city.getCityName());
            cityCheckBoxes.add(item);
            cityCodes.add(city.getCityCode());
            specialFlightCityLayout.addView(cityView);
            item.setOnClickListener(new CityClickListener(i));
            // The first city starts checked with white text, and its flights load at once, without
            // the empty-code check that selectCity applies.
            if (0 == i) {
                item.setChecked(true);
                item.setTextColor(0xffffffff);
                presenter.loadHotFlights(city.getCityCode());
            }
        }
    }

    @Override
    public void showHotFlights() {
        // A null list leaves whatever the adapter already shows.
        if (null != PublicData.getInstance().getFlightHotFlights()) {
            adapter.setFlights(PublicData.getInstance().getFlightHotFlights());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_flight);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void selectCity(int position) {
        // The position indexes cityCodes and cityCheckBoxes alike, because both were filled in the
        // same loop.
        String code = cityCodes.get(position);
        for (int i = 0; i < cityCheckBoxes.size(); i++) {
            CheckBox child = cityCheckBoxes.get(i);
            // Unselected boxes get the dark text colour and the selected one gets white. For
            // example, tapping city 2 of 4 unchecks cities 0, 1 and 3.
            if (i != position) {
                child.setChecked(false);
                child.setTextColor(getResources().getColor(R.color.text_color_dark_55));
            } else {
                child.setChecked(true);
                child.setTextColor(0xffffffff);
            }
        }
        // An empty or null code only changes the check state; no flight load is made.
        if (!TextUtils.isEmpty(code)) {
            presenter.loadHotFlights(code);
        }
    }

    private class CityClickListener extends NoDoubleClickListener {
        private int position;

        public CityClickListener(int index) {
            this.position = index;
        }

        @Override
        public void onSingleClick(View v) {
            selectCity(position);
        }
    }
}
