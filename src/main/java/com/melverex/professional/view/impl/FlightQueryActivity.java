package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.presenter.FlightQueryPresenter;
import com.melverex.professional.presenter.adapter.FlightQueryAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IFlightQueryView;
import com.syrotra.huochepiaotong.R;

import java.util.List;

/**
 * 航班列表：按 PublicData 中的出发、到达机场和日期查询航班，可换到前一天、后一天，点选航班进入航班详情。
 * 视图方法的用途：showLoading/hideLoading 开始、停止刷新，showDateAndRoute 显示日期，showFlights 显示查到的航班。
 */
public class FlightQueryActivity extends BaseActivity implements IFlightQueryView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.flight_query_date_prev)
    LinearLayout flightQueryDatePrev;
    @Bind(R.id.flight_query_date_text)
    TextView flightQueryDateText;
    @Bind(R.id.flight_query_date_next)
    LinearLayout flightQueryDateNext;
    @Bind(R.id.flight_query_none)
    TextView flightQueryNone;
    @Bind(R.id.flight_query_swipe)
    SwipeRefreshLayout flightQuerySwipe;
    @Bind(R.id.flight_query_list)
    RecyclerView flightQueryList;

    FlightQueryPresenter presenter;
    FlightQueryAdapter adapter;

    @Override
    protected void initViews() {
        presenter = new FlightQueryPresenter(this);
        flightQueryList.setLayoutManager(new LinearLayoutManager(this));
        flightQueryList.setItemAnimator(new DefaultItemAnimator());
        adapter = new FlightQueryAdapter();
        adapter.setOnItemClickListener(new FlightQueryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                PublicData.getInstance().setSelectedFlight((Flight) adapter.getItem(pos));
                startActivity(FlightDetailActivity.class);
            }
        });
        flightQueryList.setAdapter(adapter);
        flightQuerySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshQuery();
            }
        });
        flightQueryDatePrev.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 与车次列表一样，不能查询今天之前的日期
                if (PublicData.getInstance().getDayOffset() == 0) {
                    CommonUtils.showInfo("不能查询今天之前的");
                    return;
                }
                presenter.selectPreviousDay();
            }
        });
        flightQueryDateNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.selectNextDay();
            }
        });
        presenter.refreshQuery();
    }

    @Override
    public void showLoading() {
        flightQuerySwipe.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        flightQuerySwipe.setRefreshing(false);
    }

    /**
     * 显示查询日期和航线。
     */
    @Override
    public void showDateAndRoute() {
        flightQueryDateText.setText(PublicData.getInstance().getSelectedDateLabel());
        Airport departure = PublicData.getInstance().getDepartureAirport();
        Airport arrival = PublicData.getInstance().getArrivalAirport();
        if (departure != null && arrival != null) {
            toolbar.setTitle(departure.getCityname() + "-" + arrival.getCityname());
        }
    }

    /**
     * 显示 PublicData 中查到的航班；没有航班时显示提示。
     */
    @Override
    public void showFlights() {
        List<Flight> flights = PublicData.getInstance().getFlightList();
        adapter.setFlights(flights);
        int count = flights == null ? 0 : flights.size();
        flightQueryNone.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        toolbar.setSubtitle(count + "个航班");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_query);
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
}
