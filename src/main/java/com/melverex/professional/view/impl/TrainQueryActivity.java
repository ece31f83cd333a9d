/*
 * Shows the trains found between two stations for a chosen date, and lets the user change the
 * date, swap the stations or open one train. The query results, the stations, the date and the day
 * offset all live in the PublicData singleton. The presenter runs the queries and calls back into
 * this view through showTrains, showSelectedDate and the refresh methods, which read that shared
 * state. initPresenter must run after ButterKnife has bound the views, and it starts the first
 * query 200 ms later on the main thread.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.presenter.TrainQueryPresenter;
import com.melverex.professional.presenter.adapter.TrainQueryAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.ITrainQueryView;
import com.syrotra.huochepiaotong.R;

import java.util.Calendar;
import java.util.List;

/**
 * Train list screen. showSelectedDate sets the date label, showTrains fills the list and title,
 * showDatePicker opens the date picker, startRefreshing and stopRefreshing start and stop the
 * refresh spinner.
 */
public class TrainQueryActivity extends BaseActivity implements ITrainQueryView {

    /**
     * Main-thread handler, used only to post the delayed first query.
     */
    Handler                 handler    = new Handler();
    @Bind(R.id.toolbar)
    Toolbar                 toolbar;
    @Bind(R.id.train_query_list)
    RecyclerView            trainQueryList;
    @Bind(R.id.train_query_swipe)
    SwipeRefreshLayout      trainQuerySwipe;
    @Bind(R.id.train_query_date_prev)
    LinearLayout            trainQueryDatePrev;
    @Bind(R.id.train_query_date_layout)
    LinearLayout            trainQueryDateLayout;
    @Bind(R.id.train_query_date_next)
    LinearLayout            trainQueryDateNext;
    @Bind(R.id.train_query_date_text)
    TextView                trainQueryDateText;
    LinearLayoutManager     layoutManager;
    TrainQueryAdapter       adapter;
    TrainQueryPresenter presenter;

    @Override
    protected void initPresenter() {
        // The presenter is kept both here, typed, and in the inherited base-class field.
        presenter = new TrainQueryPresenter(this);
        super.presenter = presenter;
        trainQuerySwipe.setColorSchemeColors(-15934801, -11562797, -932849, -9652748);
        trainQueryList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trainQueryList.setLayoutManager(layoutManager);
        trainQueryList.setItemAnimator(new DefaultItemAnimator());
        adapter = new TrainQueryAdapter();
        trainQueryList.setAdapter(adapter);
        // A pull-to-refresh reruns the same query with whatever stations and date PublicData holds
        // at that moment.
        trainQuerySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.queryTrains();
            }
        });
        adapter.setOnItemClickListener(new TrainQueryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen item goes through the singleton rather than the intent, so it must be
                // set before the detail screen opens.
                PublicData.getInstance().setTrainItem((TrainItem) adapter.getItem(position));
                CommonUtils.openActivity(TrainQueryActivity.this, TrainDetailActivity.class);
            }
        });
        // Fills the list and date label from any data already in PublicData, before the fresh
        // query returns.
        showTrains();
        showSelectedDate();
        // The 200 ms delay lets onCreate finish before the first query starts; the query is the
        // same one pull-to-refresh runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.queryTrains();
            }
        }, 200);
    }

    @Override
    public void handleBackPress() {
        CommonUtils.openActivityReverse(this, MainActivity.class);
    }

    @Override
    public void showSelectedDate() {
        trainQueryDateText.setText(PublicData.getInstance().getSelectedDateLabel());
    }

    @Override
    public void showTrains() {
        List<TrainItem> trainItemList = PublicData.getInstance().getTrainItemList();
        // With no result list yet, nothing here changes and the toolbar keeps its previous title
        // and subtitle.
        if (trainItemList != null) {
            adapter.updateList(trainItemList);
            // Both stations must be set whenever a list exists, or the title line below throws a
            // NullPointerException.
            TrainStation startStation = PublicData.getInstance().getTrainStartStation();
            TrainStation stopStation = PublicData.getInstance().getTrainEndStation();
            // The title joins the two names with a hyphen, giving Start-End; the subtitle holds
            // the train count, so 12 trains give 12 followed by the label.
            toolbar.setTitle(startStation.getStationName() + "-" + stopStation.getStationName());
            toolbar.setSubtitle("");
            if (trainItemList != null)
                toolbar.setSubtitle(trainItemList.size() + "趟列车");
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public void showDatePicker() {
        Calendar selectedCalendar = PublicData.getInstance().getCalendar();
        // The presenter is passed as the dialog's date-set listener, and the dialog opens on the
        // day stored in PublicData.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this.presenter, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        // A single tap on a day picks it and closes the dialog.
        datePickerDialog.setCloseOnSingleTapDay(true);
        // Selectable years: the current one and the next
        datePickerDialog.setYearRange(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.YEAR) + 1);
        datePickerDialog.show(getSupportFragmentManager(), "datepicker");
    }

    @Override
    public void startRefreshing() {
        trainQuerySwipe.setRefreshing(true);
    }

    @Override
    public void stopRefreshing() {
        trainQuerySwipe.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_query);
        // Binding must come before setSupportActionBar and initPresenter, because both use the
        // bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_train_query, menu);
        return true;
    }

    /**
     * Tapping the date label goes through the presenter rather than calling showDatePicker
     * directly.
     */
    @OnClick(R.id.train_query_date_layout)
    void onDateLayout() {
        presenter.showDatePicker();
    }

    @OnClick(R.id.train_query_date_next)
    void onDateNext() {
        presenter.clearTrainFilter();
    }

    @OnClick(R.id.train_query_date_prev)
    void onDatePrev() {
        // At a day offset of 0 the step back is refused with a notice and the presenter is not
        // called; any other offset goes on to the presenter.
        if (PublicData.getInstance().getDayOffset() == 0) {
            CommonUtils.showInfo("不能查询今天之前的");
            return;
        }
        presenter.clearSeatFilter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 16908332) {
            handleBackPress();
        } else if (id == R.id.action_exchange) {
            // Swaps the start and end stations in PublicData, then reruns the query so the list
            // and title follow the new direction.
            PublicData.getInstance().swapStations();
            presenter.queryTrains();
        } else {
            // Unhandled items go to the superclass and its result is returned; handled items
            // return true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
