/*
 * Lists train stations so the user can pick one, with a letter sidebar for jumping through the
 * list and a search box that filters it. The presenter loads, filters and syncs the stations, and
 * pushes results back through updateTrainStationList, scrollToTop and the not-found text methods.
 * A picked station is stored in the PublicData singleton, and the screen then returns to the main
 * activity. The searchExpanded flag is set when the search item is selected and cleared when the
 * search collapses or closes. That flag decides whether back leaves the screen or only ends the
 * search state.
 */
package com.melverex.professional.view.impl;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.presenter.TrainStationPresenter;
import com.melverex.professional.presenter.adapter.TrainStationAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.ITrainStationView;
import com.melverex.professional.widget.DividerItemDecoration;
import com.melverex.professional.widget.SideBar;
import com.syrotra.huochepiaotong.R;

import java.util.List;

public class TrainStationActivity extends BaseActivity implements ITrainStationView {

    Handler                      handler    = new Handler();
    @Bind(R.id.toolbar)
    Toolbar                      toolbar;
    @Bind(R.id.train_station_list)
    RecyclerView                 trainStationList;
    @Bind(R.id.train_station_none)
    TextView                     trainStationNone;
    @Bind(R.id.train_station_dialog)
    TextView                     trainStationDialog;
    @Bind(R.id.train_station_sidebar)
    SideBar                      trainStationSidebar;
    SearchView                   searchView;
    TrainStationAdapter          adapter;
    LinearLayoutManager          layoutManager;
    TrainStationPresenter presenter;
    /**
     * True while the search action counts as open; handleBackPress reads it to choose between
     * leaving and resetting.
     */
    boolean                      searchExpanded;

    @Override
    protected void initPresenter() {
        trainStationList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trainStationList.setLayoutManager(layoutManager);
        trainStationList.setItemAnimator(new DefaultItemAnimator());
        trainStationList.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new TrainStationAdapter();
        trainStationList.setAdapter(adapter);
        // The presenter is created after the list and adapter are set up, and is kept both typed
        // here and in the inherited base field.
        presenter = new TrainStationPresenter(this);
        super.presenter = presenter;
        trainStationSidebar.setTextView(trainStationDialog);
        trainStationSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is used; the adapter returns -1
                // when no station falls under that section, and the list then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1)
                    layoutManager.scrollToPosition(position);
            }
        });
        adapter.setOnItemClickListener(new TrainStationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TrainStation trainStation = (TrainStation) adapter.getItem(position);
                // The choice is stored in PublicData before navigating, as nothing else carries it
                // out of this screen.
                PublicData.getInstance().setTrainStation(trainStation);
                // A station picked from the search results leaves too, not only closes the search.
                searchExpanded = false;
                handleBackPress();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The station load starts 200 ms after initPresenter, once onCreate has finished.
                presenter.loadStations();
            }
        }, 200);
    }

    // While the search is open, back only resets the search flag
    @Override
    public void handleBackPress() {
        if (!searchExpanded)
            CommonUtils.openActivityReverse(this, MainActivity.class);
        else
            searchExpanded = !searchExpanded;
    }

    @Override
    public void hideNotFoundText() {
        // Hides the empty-list text.
        trainStationNone.setVisibility(View.GONE);
    }

    @Override
    public void showNotFoundText() {
        // Shows the empty-list text.
        trainStationNone.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToTop() {
        // Skips the scroll when the list is empty.
        if (adapter.getItemCount() > 0)
            layoutManager.scrollToPosition(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_station);
        // Binding must come before the toolbar and initPresenter use the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_train_station, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search view comes from the inflated menu, so searchView stays null until this method
        // has run.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Every change, including clearing the box to an empty string, filters the list
                // again through the presenter.
                presenter.filterData(s);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves a submit to the SearchView's default handling; filtering
                // has already happened on each change.
                return false;
            }
        });
        // On API 14 and later, collapsing the action view clears the flag; older versions rely on
        // the search view's close listener instead.
        if (Build.VERSION.SDK_INT >= 14)
            MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    searchExpanded = false;
                    // Returning true lets the collapse go ahead.
                    return true;
                }
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    return true;
                }
            });
        else
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    searchExpanded = false;
                    // Returning false lets the SearchView carry on with its usual close behaviour
                    // after the flag is cleared.
                    return false;
                }
            });
        searchView.setQueryHint("汉字/全拼/简拼");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_search) {
            // Marks the search as open, so the next back press only clears this flag instead of
            // leaving.
            searchExpanded = true;
        } else if (id == R.id.action_sync) {
            // The sync item asks the presenter to request the stations again.
            presenter.requestStations();
        } else if (id == android.R.id.home) {
            handleBackPress();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public void updateTrainStationList(List<TrainStation> trainStationList) {
        // Replaces the adapter's contents with the list the presenter supplies.
        adapter.updateList(trainStationList);
    }
}
