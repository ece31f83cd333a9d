/*
 * Lets the user pick an airport from a searchable, sectioned list and records the choice. The
 * presenter loads and filters the stations and pushes results back through showStations,
 * showNotFoundText and scrollToTop. Typing in the search box and the sync menu item drive the
 * presenter, and the side bar jumps the list to a section. Picking an entry stores it as the
 * selected airport in PublicData, replaces that city's type-1 row in the airport table, logs a
 * tracking event labelled with the toolbar title, and closes the screen. initViews relies on the
 * views that onCreate has already bound.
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
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.greendao.AirportDao;
import com.melverex.professional.greendao.Station;
import com.melverex.professional.presenter.AirportPresenter;
import com.melverex.professional.presenter.adapter.StationAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.view.IAirportView;
import com.melverex.professional.widget.DividerItemDecoration;
import com.melverex.professional.widget.SideBar;
import com.syrotra.huochepiaotong.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirportActivity extends BaseActivity implements IAirportView {

    @Bind(R.id.airport_query_search)
    EditText airportQuerySearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.airport_list)
    RecyclerView airportList;
    @Bind(R.id.airport_none)
    TextView airportNone;
    @Bind(R.id.airport_dialog)
    TextView airportDialog;
    @Bind(R.id.airport_sidebar)
    SideBar airportSidebar;

    /**
     * Shared by the side bar listener and scrollToTop, which both scroll through it rather than
     * through the RecyclerView.
     */
    LinearLayoutManager layoutManager;
    StationAdapter adapter;
    AirportPresenter presenter;
    /**
     * Holds the toolbar title set in onCreate and is sent as the label of both tracking events;
     * starting as an empty string keeps it non-null.
     */
    private String title = "";


    @Override
    protected void initViews() {
        // Created first because the text watcher and the final query call below both go through
        // it.
        presenter = new AirportPresenter(this);

        airportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        airportList.setLayoutManager(layoutManager);
        airportList.setItemAnimator(new DefaultItemAnimator());
        airportList.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new StationAdapter(1);
        airportList.setAdapter(adapter);

        airportSidebar.setTextView(airportDialog);
        airportSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // the current, history and hot headers use the sections 0, 1 and 2
                char section;
                switch (s) {
                    case "当前":
                        section = 0;
                        break;
                    case "历史":
                        section = 1;
                        break;
                    case "热门":
                        section = 2;
                        break;
                    default:
                        // Any other entry is looked up by the character code of its first letter,
                        // so touching "B" asks for section 66.
                        section = s.charAt(0);
                        break;
                }

                // getPositionForSection gives -1 when no entry belongs to the section, and the
                // list then stays where it is.
                int position = adapter.getPositionForSection(section);
                if (position != -1) {
                    layoutManager.scrollToPosition(position);
                }
            }
        });


        airportQuerySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is lowercased and filtered again on every change, so each keystroke
                // starts a new filter.
                presenter.filterStations(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickListener2(new StationAdapter.OnItemClickListener() {

            @Override
            public void onItemClick2(View view, int position) {
                // The clicked entry must be an Airport, since it is cast to one both for
                // PublicData and for the table.
                Station station = (Station) adapter.getItem(position);
                PublicData.getInstance().setSelectedAirport((Airport) station);
                AirportDao dao = DatabaseManager.getInstance().getDaoSession().getAirportDao();
                // Deleting this city's type-1 rows before the insert leaves the newly chosen entry
                // as the city's only type-1 row.
                dao.queryBuilder().where(AirportDao.Properties.Cityname.eq(((Airport) station).getCityname()),
                        AirportDao.Properties.Type.eq(1)).buildDelete().executeDeleteWithoutDetachingEntities();
                ((Airport) station).setId(null);
                ((Airport) station).setType(1);
                // The id is cleared and the type set to 1 first, so the entry is written as a new
                // type-1 row and not under the key it was loaded with.
                dao.insert((Airport) station);

                String stationName = station.getStationName();
                Map<String, String> map = new HashMap<>();
                map.put("城市类型", "列表城市");
                // Tags the choice as picked from the list; a null station name becomes the string
                // "null" through the concatenation.
                map.put("城市名称", stationName+"");
                CommonUtils.trackEvent(AirportActivity.this,"机票-站点选择",title,map);
                finish();
            }

            @Override
            public void onStationClick(int position, Station station) {
                // Header entries arrive here with their own position, which only labels the event
                // below; the storage steps match onItemClick2.
                Airport sta = (Airport) station;
                PublicData.getInstance().setSelectedAirport(sta);


                AirportDao dao = DatabaseManager.getInstance().getDaoSession().getAirportDao();
                dao.queryBuilder().where(AirportDao.Properties.Cityname.eq(sta.getCityname()),
                        AirportDao.Properties.Type.eq(1)).buildDelete().executeDeleteWithoutDetachingEntities();

                sta.setId(null);
                sta.setType(1);
                dao.insert(sta);

                String stationType = "";
                // Positions 0, 1 and 2 are the current, history and hot headers, so position 2 is
                // logged as a hot city; any other position leaves the type as an empty string.
                if (position == 0) {
                    stationType = "当前城市";
                } else if (position == 2) {
                    stationType = "热门城市";
                } else if (position == 1) {
                    stationType = "历史城市";
                }
                Map<String, String> map = new HashMap<>();
                map.put("城市类型", stationType);
                map.put("城市名称", sta.getStationName()+"");
                CommonUtils.trackEvent(AirportActivity.this,"机票-站点选择",title,map);
                finish();
            }
        });

        // Runs last so the adapter and listeners already exist when the presenter answers through
        // showStations.
        presenter.queryAirportList();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void hideNotFoundText() {
        // The presenter calls this when a search finds airports (showNotFoundText when it finds
        // none), so the "not found" text follows the search result.
        airportNone.setVisibility(View.GONE);
    }

    @Override
    public void showNotFoundText() {
        airportNone.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStations(List<Station> stationList, boolean andHeader) {
        adapter.setStations(stationList, andHeader);
    }

    @Override
    public void scrollToTop() {
        // An empty adapter has no position 0, so the scroll is skipped.
        if (adapter.getItemCount() > 0)
            layoutManager.scrollToPosition(0);
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen; nothing is written to PublicData here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The title depends on whether PublicData says a departure is being chosen; it is set
        // before setSupportActionBar and copied into title for the tracking events.
        if (PublicData.getInstance().isChoosingDeparture())
            toolbar.setTitle("出发地");
        else toolbar.setTitle("目的地");
        title = toolbar.getTitle()+"";
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_airport, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_sync) {
            // The sync item asks the presenter to refresh the airport list.
            presenter.refreshAirportList();
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
