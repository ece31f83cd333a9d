/*
 * Search screen for flights: it shows the departure and arrival airports, the chosen date and the
 * past queries, and passes user actions to FlightHomePresenter. The query history is a
 * LinkedHashMap kept in PublicData. reloadQueryRecords copies it, in reverse order, into the list
 * the adapter shows. The presenter sends updates back through showQueryRecords, showDate and
 * showAirports, and these read their state from PublicData. Tapping a history row copies its
 * airports into PublicData and submits the search; the other controls call presenter methods
 * directly.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.model.entities.FlightQueryRecord;
import com.melverex.professional.model.entities.QueryRecord;
import com.melverex.professional.presenter.FlightHomePresenter;
import com.melverex.professional.presenter.adapter.QueryRecordAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.LRULinkedHashMap;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IFlightHomeView;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class FlightHomeActivity extends BaseActivity implements IFlightHomeView{
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.flight_home_start_train_station_text)
    TextView flightHomeStartTrainStationText;
    @Bind(R.id.flight_home_start_train_station_layout)
    LinearLayout flightHomeStartTrainStationLayout;
    @Bind(R.id.flight_home_exchange)
    ImageButton flightHomeExchange;
    @Bind(R.id.flight_home_end_train_station_text)
    TextView flightHomeEndTrainStationText;
    @Bind(R.id.flight_home_end_train_station_layout)
    LinearLayout flightHomeEndTrainStationLayout;
    @Bind(R.id.flight_home_date_text)
    TextView flightHomeDateText;
    @Bind(R.id.flight_home_week_text)
    TextView flightHomeWeekText;
    @Bind(R.id.flight_home_today_text)
    TextView flightHomeTodayText;
    @Bind(R.id.flight_home_date_layout)
    LinearLayout flightHomeDateLayout;
    @Bind(R.id.flight_home_query)
    TextView flightHomeQuery;
    @Bind(R.id.flight_home_query_record_list)
    ListView flightHomeQueryRecordList;

    private FlightHomePresenter presenter;
    private QueryRecordAdapter recordAdapter;
    /**
     * Holds the map read from PublicData; records holds its values in reverse order for the
     * adapter.
     */
    private LinkedHashMap<String,FlightQueryRecord> queryRecords;
    private List<QueryRecord> records;

    // newest records first
    private void reloadQueryRecords(){
        queryRecords = PublicData.getInstance().getFlightQueryRecords();
        records = new ArrayList<>();
        // The entries are copied into an ArrayList so a ListIterator can start at the end and walk
        // backwards, which LinkedHashMap itself does not allow. For example, map order A, B, C
        // gives records C, B, A. A null map throws NullPointerException here.
        ListIterator<Map.Entry<String, FlightQueryRecord>> iterator = new ArrayList<Map.Entry<String, FlightQueryRecord>>(queryRecords.entrySet()).listIterator(queryRecords.size());
        while (iterator.hasPrevious()) {
            Map.Entry<String, FlightQueryRecord> entry = iterator.previous();
            records.add(entry.getValue());
        }
    }
    @Override
    protected void initViews() {
        presenter = new FlightHomePresenter(this);
        // Records must be loaded before the adapter is built, because the adapter is given the
        // records list.
        reloadQueryRecords();
        recordAdapter = new QueryRecordAdapter(this,records);
        flightHomeQueryRecordList.setAdapter(recordAdapter);
        flightHomeQueryRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because records is filled only with FlightQueryRecord values from
                // the map.
                FlightQueryRecord record = (FlightQueryRecord) recordAdapter.getItem(position);
                if(record != null){
                    Airport startAirport = record.getStartAirport();
                    Airport endAirport = record.getEndAirport();
                    // A null airport leaves the current PublicData selection for that side as it
                    // is, so the search uses whatever was chosen before.
                    if(startAirport != null){
                        PublicData.getInstance().setDepartureAirport(startAirport);
                    }
                    if(endAirport != null){
                        PublicData.getInstance().setArrivalAirport(endAirport);
                    }
                    CommonUtils.trackEvent(FlightHomeActivity.this, "机票-历史记录", "点击历史记录");
                    presenter.submitSearch();
                }
            }
        });
        flightHomeQuery.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.submitSearch();
            }
        });
        flightHomeExchange.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(FlightHomeActivity.this, "机票-交换城市", "交换站点");
                presenter.resetSelection();
            }
        });
        flightHomeDateLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        flightHomeEndTrainStationLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.chooseArrivalAirport();
            }
        });
        flightHomeStartTrainStationLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.chooseDepartureAirport();
            }
        });
    }
    /**
     * Sums the measured height of every row, each built fresh by getView and measured with 0
     * specs, which means unspecified. It then adds one divider between each pair of rows and sets
     * that as the list's height. For example, three rows of 100 px with 2 px dividers give 304. An
     * empty adapter gives 0, since Math.max keeps the divider count from going negative.
     */
    public void adjustListHeight(ListView listview){
        if(recordAdapter == null){
            return ;
        }
        int totalHeight = 0;
        for(int i =0,len =  recordAdapter.getCount();i<len;i++){
            View listItem = recordAdapter.getView(i, null, listview);
            listItem.measure(0,0);
            totalHeight+=listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = totalHeight+(listview.getDividerHeight() * Math.max(0, recordAdapter.getCount() - 1));
        listview.setLayoutParams(params);
    }
    @Override
    public void showQueryRecords(LRULinkedHashMap<String, FlightQueryRecord> queryRecords) {
        // The map is stored first, so PublicData is updated even when this runs before initViews
        // has built the adapter.
        PublicData.getInstance().setFlightQueryRecords(queryRecords);
        if(recordAdapter == null || records == null){
            return ;
        }
        reloadQueryRecords();
        // reloadQueryRecords creates a new list, so the adapter has to be given it again.
        recordAdapter.setRecords(records);

    }

    @Override
    protected void loadData() {
        // The list height is computed from the adapter's count at this moment.
        presenter.loadQueryRecords();
        adjustListHeight(flightHomeQueryRecordList);
    }

    @Override
    public void showDate() {
        flightHomeDateText.setText(PublicData.getInstance().getSelectedDateDisplay());
        flightHomeWeekText.setText(CommonUtils.mapDigitToName(PublicData.getInstance().getDayOfWeek()));
        // An offset of 0, 1 or 2 shows today, tomorrow or the day after; any other value,
        // including a negative one, clears the label.
        int dayOffset = PublicData.getInstance().getDayOffset();
        if(dayOffset == 0){
            flightHomeTodayText.setText("今天");
        }else if(dayOffset == 1){
            flightHomeTodayText.setText("明天");
        }else if(dayOffset == 2){
            flightHomeTodayText.setText("后天");
        }else{
            flightHomeTodayText.setText("");
        }
    }

    @Override
    public void showAirports() {
        Airport startAirport = PublicData.getInstance().getDepartureAirport();
        Airport endAirport = PublicData.getInstance().getArrivalAirport();
        // Both texts are cleared first so that a null airport shows empty text rather than a city
        // left over from before.
        flightHomeStartTrainStationText.setText("");
        flightHomeEndTrainStationText.setText("");
        if(startAirport != null){
            flightHomeStartTrainStationText.setText(startAirport.getCityname());
        }
        if(endAirport != null){
            flightHomeEndTrainStationText.setText(endAirport.getCityname());
        }
    }

    @Override
    public void trackQueryEvent() {
        CommonUtils.trackEvent(FlightHomeActivity.this, "机票-查询列车", "点击查询");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_home);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handled stays true when Home finishes the activity; any other item takes super's answer.
        boolean handled = true;
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }else{
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
