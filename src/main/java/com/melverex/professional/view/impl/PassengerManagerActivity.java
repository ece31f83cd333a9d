/*
 * Lets the user choose passengers for a trip. On start it copies the confirmed selection from
 * PublicData into a working tmp map, sets up the list, and asks the presenter to load passengers
 * 100 ms later. Ticking or unticking a row changes only the tmp map. Confirm copies the tmp map
 * back into the selected map, and only when it is non-empty. Sync asks the presenter to request
 * passengers again, and the presenter fills the list back in through updatePassengers; edit hands
 * the row's passenger to PublicData and opens the editor.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.presenter.PassengerManagerPresenter;
import com.melverex.professional.presenter.adapter.PassengerManagerAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IPassengerManagerView;
import com.syrotra.huochepiaotong.R;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 联系人
 */
public class PassengerManagerActivity extends BaseActivity implements IPassengerManagerView
{

    /**
     * Typed copy of the inherited presenter field, so requestPassengers and loadPassengers can be
     * called without a cast; both fields point to one object.
     */
    PassengerManagerPresenter presenter9;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.passenger_manager_add)
    LinearLayout passengerManagerAdd;
    @Bind(R.id.passenger_manager_list)
    RecyclerView passengerManagerList;

    PassengerManagerAdapter adapter;

    /**
     * An activity is built on the main thread, so runnables posted here run on the UI thread.
     */
    Handler  h = new Handler();

    @Override
    protected void initPresenter()
    {
        // The working map is reset from the confirmed selection on every visit, so ticks from a
        // visit left without confirming are dropped and the confirmed selection stays as it was.
        PublicData.getInstance().getTmpPassengersMap().clear();
        PublicData.getInstance().getTmpPassengersMap().putAll(PublicData.getInstance().getSelectPassengersMap());

        presenter9 = new PassengerManagerPresenter(this);
        presenter = presenter9;

        // The list is built here because onCreate calls this method only after ButterKnife.bind,
        // so passengerManagerList is already bound.
        passengerManagerList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);  //新建一个线性布局管理器
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        passengerManagerList.setLayoutManager(llm);
        passengerManagerList.setItemAnimator(new DefaultItemAnimator());

        adapter = new PassengerManagerAdapter(this);
        adapter.setOnItemClickListener(new PassengerCheckListener(this));
        adapter.setOnItemEditListener(new PassengerEditListener(this));
        passengerManagerList.setAdapter(adapter);

        // Loading runs after onCreate has returned, once the adapter is attached.
        h.postDelayed(new LoadPassengersRunnable(this), 100);
    }

    @Override
    public void handleBackPress()
    {
        // Used for the toolbar home button and after a successful confirm.
        CommonUtils.backPage(this);
    }



    @OnClick(R.id.passenger_manager_add)
    void onClickAdd()
    {
        CommonUtils.openActivity(this, AddPassengerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_manager);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_passenger_manager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home)
        {
            handleBackPress();
        } else if (id == R.id.action_sync)
        {
            // Fetches passengers again; the presenter reports them back through updatePassengers.
            presenter9.requestPassengers();
        } else if (id == R.id.action_confirm)
        {
            // If the tmp map holds keys A and B, the selection becomes exactly A and B and the
            // screen closes; if it is empty, the selection is kept and the screen shows an info
            // message.
            LinkedHashMap<String, Passenger> map = PublicData.getInstance().getTmpPassengersMap();
            if (map != null && map.size() > 0)
            {
                PublicData.getInstance().getSelectPassengersMap().clear();
                PublicData.getInstance().getSelectPassengersMap().putAll(PublicData.getInstance().getTmpPassengersMap());
                handleBackPress();
            } else
            {
                CommonUtils.showInfo("请选择乘车人");
            }
            return true;
        } else
        {
            return super.onOptionsItemSelected(item);
        }
        // Reached by home and sync, which both report the item as handled.
        return true;
    }

    @Override
    public void updatePassengers(List<Passenger> passengers)
    {
        // Callback from the presenter; the adapter owns the list that getItem reads by position.
        adapter.updatePassengers(passengers);
    }

    /**
     * Static class that keeps an explicit activity reference, so it can read the activity's
     * adapter.
     */
    static class PassengerCheckListener implements PassengerManagerAdapter.OnItemClickListener {
        final com.melverex.professional.view.impl.PassengerManagerActivity activity;

        PassengerCheckListener(com.melverex.professional.view.impl.PassengerManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(android.view.View view, int position, boolean isChecked) {
            java.util.LinkedHashMap<java.lang.String, com.melverex.professional.model.entities.Passenger> map = com.melverex.professional.config.PublicData.getInstance().getTmpPassengersMap();
            com.melverex.professional.model.entities.Passenger p = activity.adapter.getItem(position);
            if (isChecked) {
                // The key joins the code and the passenger type, so a code C with type 1 is stored
                // as "C1", and the same code with another type is a separate entry.
                map.put(p.getCode() + p.getPassenger_type(), p);
            } else {
                map.remove(p.getCode() + p.getPassenger_type());
            }
            // Stores the same map object it just changed back into PublicData.
            com.melverex.professional.config.PublicData.getInstance().setTmpPassengersMap(map);
        }
    }

    static class PassengerEditListener implements PassengerManagerAdapter.OnItemEditListener {
        final com.melverex.professional.view.impl.PassengerManagerActivity activity;

        PassengerEditListener(com.melverex.professional.view.impl.PassengerManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemEdit(android.view.View view, int position) {
            com.melverex.professional.model.entities.Passenger p = activity.adapter.getItem(position);
            // The passenger is placed in PublicData before the editor activity is opened.
            com.melverex.professional.config.PublicData.getInstance().setPassenger(p);
            com.melverex.professional.utils.CommonUtils.openActivity(activity, EditPassengerActivity.class);
        }
    }

    static class LoadPassengersRunnable implements Runnable {
        final com.melverex.professional.view.impl.PassengerManagerActivity activity;

        LoadPassengersRunnable(com.melverex.professional.view.impl.PassengerManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs on the handler, after the delayed post from initPresenter.
            activity.presenter9.loadPassengers();
        }
    }
}
