/*
 * Drives the train search home screen: departure and arrival stations, travel date, a
 * high-speed-only switch, a query button and a list of past queries. State shared with
 * TrainHomePresenter lives in the PublicData singleton. The activity writes stations and the
 * switch state there, and redraws from it in showStations, showSelectedDate and showQueryRecords.
 * onCreate binds the views, and initViews then creates the presenter and the history adapter.
 * loadData asks the presenter to refresh the history and then resizes the list. History rows
 * appear in the reverse of the stored map's iteration order.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.QueryRecord;
import com.melverex.professional.model.entities.TrainQueryRecord;
import com.melverex.professional.presenter.TrainHomePresenter;
import com.melverex.professional.presenter.adapter.QueryRecordAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.LRULinkedHashMap;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.ITrainHomeView;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Implements ITrainHomeView, so the presenter changes the screen only through these show and track
 * callbacks.
 */
public class TrainHomeActivity extends BaseActivity implements ITrainHomeView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.train_home_start_train_station_text)
    TextView trainHomeStartTrainStationText;
    @Bind(R.id.train_home_start_train_station_layout)
    LinearLayout trainHomeStartTrainStationLayout;
    @Bind(R.id.train_home_exchange)
    ImageButton trainHomeExchange;
    @Bind(R.id.train_home_end_train_station_text)
    TextView trainHomeEndTrainStationText;
    @Bind(R.id.train_home_end_train_station_layout)
    LinearLayout trainHomeEndTrainStationLayout;
    @Bind(R.id.train_home_date_text)
    TextView trainHomeDateText;
    @Bind(R.id.train_home_week_text)
    TextView trainHomeWeekText;
    @Bind(R.id.train_home_today_text)
    TextView trainHomeTodayText;
    @Bind(R.id.train_home_date_layout)
    LinearLayout trainHomeDateLayout;
    /**
     * The switch mirrors PublicData's high-speed-rail flag in both directions.
     */
    @Bind(R.id.train_home_hsr_sc)
    SwitchCompat trainHomeHsrSc;
    @Bind(R.id.train_home_query)
    TextView trainHomeQuery;
    @Bind(R.id.train_home_query_record_list)
    ListView trainHomeQueryRecordList;
    private TrainHomePresenter presenter;
    /**
     * This is the list handed to the adapter. loadQueryRecords replaces it with a new list instead
     * of changing it in place.
     */
    private List<QueryRecord> queryRecords;
    private QueryRecordAdapter queryRecordAdapter;
    /**
     * This holds the map last read from PublicData, and the list above is built from it.
     */
    private  LinkedHashMap<String, TrainQueryRecord> queryRecordMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_home);
        // Binding must follow setContentView, since the lookups search the layout that call
        // inflated.
        ButterKnife.bind(this);

        // Installing the toolbar as the action bar is what routes its home button to
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home or up button closes this screen rather than navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        // The presenter must exist before any listener below can fire and before loadData uses it.
        presenter=new TrainHomePresenter(this);
        // The records are loaded first because the adapter constructor takes the list.
        loadQueryRecords();
        queryRecordAdapter = new QueryRecordAdapter(this, queryRecords);
        trainHomeQueryRecordList.setAdapter(queryRecordAdapter);

        trainHomeQueryRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The cast expects every adapter item to be a TrainQueryRecord.
                TrainQueryRecord record = (TrainQueryRecord) queryRecordAdapter.getItem(position);
                if(null!=record) {
                    TrainStation from = record.getStartStation();
                    TrainStation to = record.getEndStation();
                    // A null end leaves the current PublicData station in place, so the query may
                    // pair one stored station with one already selected.
                    if (from != null) {
                        PublicData.getInstance().setStartTrainStation(from);
                    }
                    if (to != null) {
                        PublicData.getInstance().setEndTrainStation(to);
                    }
                    CommonUtils.trackEvent(TrainHomeActivity.this,"历史记录","点击历史记录");
                    // The query uses whatever stations PublicData holds at this point.
                    presenter.submitQuery();
                }
            }
        });


        // The initial state is set before the listener is attached, so this sync fires no tracking
        // event and no PublicData write.
        trainHomeHsrSc.setChecked( PublicData.getInstance().isHighSpeedRail());
        trainHomeHsrSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CommonUtils.trackEvent(TrainHomeActivity.this, "查看高铁", "只看高铁票");
                PublicData.getInstance().setHighSpeedRail(isChecked);
            }
        });

        trainHomeQuery.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.submitQuery();
            }
        });
        trainHomeExchange.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(TrainHomeActivity.this,"交换城市","交换站点");
                presenter.resetStations();
            }
        });
        trainHomeDateLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        trainHomeEndTrainStationLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.selectArrivalStation();
            }
        });
        trainHomeStartTrainStationLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.selectDepartureStation();
            }
        });
    }
    /**
     * Sets the list height to fit all rows, so the list shows every row without scrolling inside
     * another scrolling container. It does nothing until initViews has created the adapter.
     * Example: 3 rows of 40px with a 1px divider give 120 + 2 = 122px.
     */
    public void adjustListViewHeight(ListView listView) {
        if (queryRecordAdapter == null) {
            return;
        }
        int totalHeight = 0;
        final int n = queryRecordAdapter.getCount();
        for (int i = 0; i < n; i++) {
            // Passing a null convertView makes each row a new view. measure(0, 0) means
            // UNSPECIFIED in both directions, so the row reports its natural height.
            View listItem = queryRecordAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // There is one divider between each pair of rows, hence count - 1, and none with 0 rows.
        params.height = totalHeight+ (listView.getDividerHeight() * Math.max(0, queryRecordAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    /**
     * This rebuilds queryRecords from the PublicData map, reversing its order. For example, a map
     * ordered A, B, C gives the list C, B, A, and an empty map gives an empty list.
     */
    private void loadQueryRecords(){
        queryRecordMap = PublicData.getInstance().getTrainQueryRecords();
        queryRecords = new ArrayList<>();
        // 将LinkedHashMap转成List
        List<Map.Entry<String, TrainQueryRecord>> linkedList = new ArrayList<Map.Entry<String, TrainQueryRecord>>(
                queryRecordMap.entrySet());
        ListIterator<Map.Entry<String, TrainQueryRecord>> li = linkedList
                .listIterator(queryRecordMap.size());// 将list的指针移到最后
        while (li.hasPrevious()) {// 逆向输出
            Map.Entry<String, TrainQueryRecord> entry = li.previous();
            queryRecords.add(entry.getValue());
        }
    }

    @Override
    public void showQueryRecords(LRULinkedHashMap<String, TrainQueryRecord> records) {
        // The records are stored first because loadQueryRecords reads them back from PublicData.
        PublicData.getInstance().setTrainQueryRecords(records);
        // Before initViews the adapter is null, so only PublicData is updated here and initViews
        // builds the list from it later. setRecords is needed because loadQueryRecords makes a new
        // list the adapter does not yet hold.
        if(null!=queryRecordAdapter&&null!=queryRecords){
            loadQueryRecords();
            queryRecordAdapter.setRecords(queryRecords);
        }
    }

    @Override
    protected void loadData() {
        // The height is recomputed after the refresh request and counts the rows the adapter holds
        // at that moment.
        presenter.refreshQueryRecords();
        adjustListViewHeight(trainHomeQueryRecordList);

    }

    @Override
    public void trackQueryClick() {
        CommonUtils.trackEvent(this,"查询列车","点击查询");
    }

    @Override
    public void showSelectedDate() {
        // Redraws the date line from PublicData.
        trainHomeDateText.setText(PublicData.getInstance().getSelectedDateDisplay());
        // PublicData holds the weekday as a number, and CommonUtils.mapDigitToName turns it into
        // the text shown.
        trainHomeWeekText.setText(CommonUtils.mapDigitToName(PublicData.getInstance().getDayOfWeek()));
        int dayCount = PublicData.getInstance().getDayOffset();
        // Offsets 0, 1 and 2 show today, tomorrow and the day after tomorrow. Any other offset,
        // for example 5, clears the label so an earlier one does not remain.
        switch (dayCount){
            case 0:
                trainHomeTodayText.setText("今天");
                break;
            case 1:
                trainHomeTodayText.setText("明天");
                break;
            case 2:
                trainHomeTodayText.setText("后天");
                break;
            default:
                trainHomeTodayText.setText("");
                break;
        }
    }

    /**
     * Redraws both station names. Each text is cleared first, so a null station shows blank
     * rather than a stale name.
     */
    @Override
    public void showStations() {
        TrainStation from = PublicData.getInstance().getTrainStartStation();
        TrainStation to = PublicData.getInstance().getTrainEndStation();
        trainHomeStartTrainStationText.setText("");
        trainHomeEndTrainStationText.setText("");
        if(from!=null){
            trainHomeStartTrainStationText.setText(from.getStationName());
        }
        if(to!=null){
            trainHomeEndTrainStationText.setText(to.getStationName());
        }
    }

}
