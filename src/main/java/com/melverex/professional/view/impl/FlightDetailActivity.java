/*
 * Shows one flight chosen earlier, read from the shared PublicData singleton. It works out the
 * departure and arrival times and the duration, fills the text views, and passes the flight to the
 * seat-list adapter. initViews builds the presenter, list and adapter before it calls showFlight.
 * Tapping a seat resets the passenger state in PublicData and stores the order type and the chosen
 * cabin. It then opens WXEntryActivity if no user is set, and otherwise asks the presenter to load
 * insurance. The refresh menu item asks the presenter to search flights again.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Cabin;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.presenter.FlightDetailPresenter;
import com.melverex.professional.presenter.adapter.FlightDetailSeatAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IFlightDetailView;
import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.wxapi.WXEntryActivity;

import java.util.Calendar;

public class FlightDetailActivity extends BaseActivity implements IFlightDetailView{
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.flight_detail_start_station) TextView flightDetailStartStation;
    @Bind(R.id.flight_detail_start_time) TextView flightDetailStartTime;
    @Bind(R.id.flight_detail_start_date) TextView flightDetailStartDate;
    @Bind(R.id.flight_detail_flight_no) TextView flightDetailFlightNo;
    @Bind(R.id.flight_detail_cost_time) TextView flightDetailCostTime;
    @Bind(R.id.flight_detail_end_station) TextView flightDetailEndStation;
    @Bind(R.id.flight_detail_end_time) TextView flightDetailEndTime;
    @Bind(R.id.flight_detail_end_date) TextView flightDetailEndDate;
    @Bind(R.id.flight_detail_seat_list) RecyclerView flightDetailSeatList;
    @Bind(R.id.flight_detail_start_airport_title_text) TextView flightDetailStartAirpotTitleText;
    @Bind(R.id.flight_detail_end_airport_title_text) TextView flightDetailEndAirportTitleText;

    FlightDetailPresenter presenter;

    FlightDetailSeatAdapter seatAdapter;
    LinearLayoutManager layoutManager;
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFlight() {
        // With no selected flight the activity finishes and no view is filled, but the rest of
        // initViews still runs.
        Flight flight = PublicData.getInstance().getSelectedFlight();
        if(flight == null){
            finish();
        }else{
            String startDate = flight.getDepDate(); // yyyy-MM-dd
            String startTime = flight.getDepTime(); // HHmm
            String endTime = flight.getArrTime(); // HHmm
            // Precondition: the date string has at least 10 characters, with digits at positions
            // 0-3, 5-6 and 8-9, and each time has at least 4 digits. A shorter string throws
            // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException. For
            // example, "0830" gives hour 8 and minute 30.
            int year = Integer.parseInt(startDate.substring(0, 4));
            int month = Integer.parseInt(startDate.substring(5, 7));
            int day = Integer.parseInt(startDate.substring(8,10));
            int startHour = Integer.parseInt(startTime.substring(0,2));
            int startMinute = Integer.parseInt(startTime.substring(2,4));
            int endHour = Integer.parseInt(endTime.substring(0,2));
            int endMinute = Integer.parseInt(endTime.substring(2,4));
            Calendar cStart = Calendar.getInstance();
            // Calendar months are zero-based, hence month - 1. Seconds and milliseconds keep the
            // current clock's values, because set does not clear them.
            cStart.set(year, month - 1, day, startHour, startMinute);
            // Cloning copies those leftover seconds and milliseconds into cEnd, so they cancel out
            // and the difference is whole minutes.
            Calendar cEnd = (Calendar) cStart.clone();
            cEnd.set(year, month - 1, day, endHour, endMinute);
            // arrival before departure means the flight lands the next day
            if(cEnd.before(cStart)){
                // At most one day is added. For example, departure 2330 and arrival 0115 become
                // 23:30 and 01:15 on the next day, 105 minutes apart.
                cEnd.add(Calendar.DATE,1);
            }
            long start = cStart.getTimeInMillis();
            long end = cEnd.getTimeInMillis();
            long cost = end - start;
            // cost/1000/60 is the total number of minutes, and %60 keeps the minutes part. With
            // 105 minutes this gives costMinute 45 and costHour 1, so the text reads "1小时45分".
            // Hours are not wrapped at 24, and equal times give "0小时00分".
            long costMinute = cost/1000/60%60;
            long costHour = cost/1000/60/60;
            String time = costHour+"小时"+String.format("%02d",costMinute)+"分";
            flightDetailCostTime.setText(time);
            // Each date is shown as MM-dd followed by mapDigitToName of Calendar's day of week (1
            // = Sunday to 7 = Saturday). The end date comes from cEnd, so a flight that lands
            // after midnight shows the next day.
            String startDateString = CommonUtils.formatDate(cStart, "MM-dd") + CommonUtils.mapDigitToName(cStart.get(Calendar.DAY_OF_WEEK));
            String endDateString = CommonUtils.formatDate(cEnd, "MM-dd") + CommonUtils.mapDigitToName(cEnd.get(Calendar.DAY_OF_WEEK));
            flightDetailStartAirpotTitleText.setText(flight.getDepCodename());
            flightDetailEndAirportTitleText.setText(flight.getArrCodename());
            flightDetailStartStation.setText(flight.getDepCodename());
            flightDetailStartTime.setText(CommonUtils.formatDate(cStart, "HH:mm"));
            flightDetailStartDate.setText(startDateString);
            // The airline code name and the flight number are joined with no separator.
            flightDetailFlightNo.setText(flight.getAirlineCodename() + flight.getFlightNo());
            flightDetailEndStation.setText(flight.getArrCodename());
            flightDetailEndTime.setText(CommonUtils.formatDate(cEnd,"HH:mm"));

            flightDetailEndDate.setText(endDateString);
            seatAdapter.setFlight(flight);
        }
    }

    @Override
    protected void initViews() {
        // The presenter is created first so that the seat click handler and the menu handler can
        // use it.
        presenter = new FlightDetailPresenter(this);
        flightDetailSeatList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        flightDetailSeatList.setLayoutManager(layoutManager);
        flightDetailSeatList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built before showFlight runs, because showFlight hands it the flight.
        seatAdapter = new FlightDetailSeatAdapter(this);
        flightDetailSeatList.setAdapter(seatAdapter);
        seatAdapter.setOnItemClickListener(new FlightDetailSeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CommonUtils.trackEvent(FlightDetailActivity.this, "机票-乐游购票", "点击购票");
                // Passenger selections from any earlier order are cleared before the new order is
                // set up.
                PublicData.getInstance().setSelectPassengersMap(null);
                PublicData.getInstance().setTmpPassengersMap(null);
                PublicData.getInstance().setPassengersList(null);
                // Order type 2 (flight) is stored before the cabin is set.
                PublicData.getInstance().setOrderType(2);
                // The adapter's items are cast to Cabin; any other item type would throw
                // ClassCastException.
                PublicData.getInstance().setSelectedCabin((Cabin) FlightDetailActivity.this.seatAdapter.getItem(position));
                // With no user, the order type and cabin stay stored in PublicData and insurance
                // is not loaded.
                if(PublicData.getInstance().getUser() == null){
                    FlightDetailActivity.this.startActivity(WXEntryActivity.class);
                    return ;
                }
                presenter.loadFlightInsurance();
            }
        });
        showFlight();
        initData();
    }

    public void initData(){

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_flight_detail, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handled stays true for the two items handled here; any other item takes super's answer.
        boolean handled = true;
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }else if(id == R.id.action_sync){
            CommonUtils.trackEvent(this, "机票-刷新航班详情", "点击刷新航班详情");
            presenter.searchFlights();
        }else{
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
