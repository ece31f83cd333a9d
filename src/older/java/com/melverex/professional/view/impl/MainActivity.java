package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.curl.CookieStringRequest;
import com.android.volley.toolbox.StringRequest;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.presenter.MainPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.RequestManager;
import com.melverex.professional.view.IMainView;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.syrotra.huochepiaotong.R;

import java.util.Calendar;

/**
 * Home screen of the app: route, date and high-speed-rail filter, plus the navigation drawer. View
 * callbacks are driven by MainPresenter; most shared state lives in the PublicData singleton.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, IMainView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_start_train_station_text)
    TextView mainStartTrainStationText;
    @Bind(R.id.main_start_train_station_layout)
    LinearLayout mainStartTrainStationLayout;
    @Bind(R.id.main_exchange)
    ImageButton mainExchange;
    @Bind(R.id.main_end_train_station_text)
    TextView mainEndTrainStationText;
    @Bind(R.id.main_end_train_station_layout)
    LinearLayout mainEndTrainStationLayout;
    @Bind(R.id.main_date_text)
    TextView mainDateText;
    @Bind(R.id.main_week_text)
    TextView mainWeekText;
    @Bind(R.id.main_today_text)
    TextView mainTodayText;
    @Bind(R.id.main_date_layout)
    LinearLayout mainDateLayout;
    @Bind(R.id.main_hsr_sc)
    SwitchCompat mainHsrSc;
    @Bind(R.id.main_query)
    Button mainQuery;
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Handler created on the main thread, so posted runnables run on the UI thread and may touch
     * views.
     */
    private Handler handler = new Handler();

    private long lastBackTime;

    /**
     * Set only when the user confirms exit; onDestroy reads it to decide whether to end the
     * process.
     */
    boolean exitPending;

    MainPresenter mainPresenter;

    /**
     * Static, so it survives activity recreation within one process; the startup update check and
     * ticket-page request run once per process, not once per activity instance.
     */
    static boolean firstLaunch = true;


    /**
     * Called from onCreate after ButterKnife.bind, so the injected views are non-null here.
     */
    @Override
    protected void initPresenter() {
        presenter = mainPresenter = new MainPresenter(this);
        mainPresenter.init();
        // Set the switch state before attaching the listener so restoring the saved value does not
        // write back to PublicData.
        mainHsrSc.setChecked(PublicData.getInstance().isHighSpeedRail());
        mainHsrSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PublicData.getInstance().setHighSpeedRail(b);
            }
        });
        if (firstLaunch) {
            // Deferred by 200 ms so the update check and network request start after the first
            // layout pass instead of during onCreate.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UmengUpdateAgent.setDefault();
                    UmengUpdateAgent.setUpdateOnlyWifi(false);
                    UmengUpdateAgent.forceUpdate(MainActivity.this);
                    // Cleared inside the runnable, so if the activity is recreated within those
                    // 200 ms a second check is posted.
                    firstLaunch = false;

                    // Load the ticket page and follow the dynamic script it references.
                    StringRequest stringRequest = new StringRequest("https://kyfw.12306.cn/otn/leftTicket/init",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    VolleyLog.v("Response:%s", response);
                                    // Pulls the path token after /otn/dynamicJs/ from the page;
                                    // regexGroup's result is passed on unchecked, and
                                    // requestDynamicJs ignores null.
                                    String dynamicJsUrl = CommonUtils.regexGroup(response, "/otn/dynamicJs/([A-Za-z0-9]+)");
                                    requestDynamicJs(dynamicJsUrl);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            VolleyLog.e("Error: ", error.getMessage());
                        }
                    });
                    RequestManager.getInstance().addRequest(stringRequest);
                }
            }, 200);
        }
        placeholder();
    }

    /**
     * Second step of the chain: fetches the script named in the ticket page using the
     * cookie-carrying request type. Does nothing when no token was found.
     */
    private void requestDynamicJs(String dynamicJsUrl) {
        if (dynamicJsUrl != null) {
            CookieStringRequest stringRequest = new CookieStringRequest("https://kyfw.12306.cn/otn/dynamicJs/" + dynamicJsUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            VolleyLog.v("Response:%s", response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.e("Error: ", error.getMessage());
                }
            });
            RequestManager.getInstance().addRequest(stringRequest);
        }
    }

    private void placeholder() {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Manual update check. Unlike the startup check, it installs a listener so the user gets
        // feedback: status 1 shows "no update for now", status 3 shows "network connection
        // failed"; other codes are silent.
        if (id == R.id.nav_update) {
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                @Override
                public void onUpdateReturned(int i, UpdateResponse updateResponse) {
                    switch (i) {
                        case 1:
                            Toast.makeText(MainActivity.this, "暂时没有更新", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(MainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
            UmengUpdateAgent.forceUpdate(MainActivity.this);
        } else if (id == R.id.nav_login) {
            // checkUser takes 1 for the login entry and 2 for the order entry; the presenter
            // decides where each leads.
            mainPresenter.checkUser(1);
        } else if (id == R.id.nav_order) {
            mainPresenter.checkUser(2);
        } else if (id == R.id.nav_about) {
            // Delayed 500 ms so the drawer can finish closing before AboutActivity opens.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.openActivity(MainActivity.this, AboutActivity.class);
                }
            }, 500);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true keeps the tapped item shown as selected in the drawer.
        return true;
    }

    /**
     * Double-press exit: a press more than 2000 ms after the last shown hint only shows the hint
     * again; a second press within 2000 ms finishes the activity. Example: presses at t=0 and
     * t=1500 exit; t=0 and t=2500 show the hint twice.
     */
    @Override
    public void handleBackPress() {
        long currentClick = System.currentTimeMillis();
        if (currentClick - lastBackTime > 2000L) {
            CommonUtils.showInfo("再次按返回键退出");
            lastBackTime = currentClick;
        } else {
            // Must be set before finish() so onDestroy sees it.
            exitPending = true;
            finish();
        }
    }

    @Override
    public void showWelcome() {
        Calendar calendar = PublicData.getInstance().getCalendar();
        // Date picker starts on the date held in PublicData; mainPresenter receives the chosen
        // date.
        DatePickerDialog datePickerDialog = DatePickerDialog.a(this, R.style.CustomDialog, mainPresenter,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCloseOnSingleTapDay(true);
        // Limits the selectable years to the current calendar year and the next one, e.g.
        // 2024–2025 when the calendar is in 2024.
        datePickerDialog.a(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        datePickerDialog.show();
    }

    @OnClick(R.id.main_end_train_station_layout)
    public void endTrainStation() {
        mainPresenter.chooseEndStation();
    }

    @OnClick(R.id.main_exchange)
    public void exchange() {
        mainPresenter.resetSelection();
    }

    @Override
    public void openTrainQuery() {
        // Refreshes the date row from PublicData: the date text, the weekday and a relative label.
        mainDateText.setText(PublicData.getInstance().getSelectedDateDisplay());
        mainWeekText.setText(CommonUtils.mapDigitToText(PublicData.getInstance().getDayOfWeek()));
        // Offset 0, 1 and 2 map to today, tomorrow and the day after; any other offset, including
        // negative ones, clears the label.
        int offset = PublicData.getInstance().getDayOffset();
        if (offset == 0) {
            mainTodayText.setText("今天");
        } else if (offset == 1) {
            mainTodayText.setText("明天");
        } else if (offset == 2) {
            mainTodayText.setText("后天");
        } else {
            mainTodayText.setText("");
        }
    }

    @Override
    public void openOrderCenter() {
        TrainStation trainStartStation = PublicData.getInstance().getTrainStartStation();
        TrainStation trainEndStation = PublicData.getInstance().getTrainEndStation();
        // Cleared first so a station that is now null does not leave the old name on screen.
        mainStartTrainStationText.setText("");
        mainEndTrainStationText.setText("");
        if (trainStartStation != null) {
            mainStartTrainStationText.setText(trainStartStation.getStationName());
        }
        if (trainEndStation != null) {
            mainEndTrainStationText.setText(trainEndStation.getStationName());
        }
    }

    @OnClick(R.id.main_date_layout)
    public void openDate() {
        mainPresenter.dismissProgress();
    }

    @OnClick(R.id.main_query)
    public void query() {
        mainPresenter.goToTrainQuery();
    }

    @OnClick(R.id.main_start_train_station_layout)
    public void startTrainStation() {
        mainPresenter.chooseStartStation();
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it reach the base class.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The toggle must be set as the drawer listener and synced after setSupportActionBar so
        // the toolbar's hamburger icon matches the drawer state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        navView.setNavigationItemSelectedListener(this);

        // The version label lives in the navigation view's header, so it is looked up through
        // navView rather than the activity.
        TextView textViewVersion = (TextView) navView.findViewById(R.id.textView);
        textViewVersion.setText("版本号: " + CommonUtils.getVersionName(this));
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Ends the whole process after a confirmed exit, which also resets static state such as
        // firstLaunch.
        if (exitPending) {
            System.exit(0);
        }
    }
}
