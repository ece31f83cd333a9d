/*
 * Shows a list of orders split across three tabs, with pull-to-refresh and tap-to-open. onCreate
 * binds the views and then calls initPresenter, which wires the presenter, the adapter, the swipe
 * listener and the tab listener. Both a tab change and a swipe call presenter.refreshData with the
 * static currentTab, and the presenter answers through startRefreshing, updateData and
 * stopRefreshing. Tapping a row puts that order into the PublicData singleton before
 * OrderDetailActivity opens. The home button leads to handleBackPress, which reopens MainActivity.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.OrderDTOData;
import com.melverex.professional.presenter.OrderCenterPresenter;
import com.melverex.professional.presenter.adapter.OrderCenterAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IOrderCenterView;
import com.syrotra.huochepiaotong.R;

import java.util.List;

public class OrderCenterActivity extends BaseActivity implements IOrderCenterView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.order_center_tabs)
    TabLayout orderCenterTabs;
    @Bind(R.id.order_center_recycler_view)
    RecyclerView orderCenterRecyclerView;
    @Bind(R.id.order_center_swipe)
    SwipeRefreshLayout orderCenterSwipe;

    OrderCenterPresenter presenter;
    OrderCenterAdapter adapter;
    Handler handler = new Handler();
    /**
     * Holds exactly three tabs, indexed by currentTab, so currentTab must stay in 0..2 or the
     * select call in initPresenter throws.
     */
    private TabLayout.Tab[] tabs = new TabLayout.Tab[3];

    /**
     * Being static, this outlives any one activity instance within the process, so a recreated
     * screen reselects the last tab the user chose.
     */
    public static int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        // Views must be bound before initPresenter runs, because it dereferences every bound
        // field.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    protected void initPresenter() {
        presenter = new OrderCenterPresenter(this);
        // Also assigns the base class field, so BaseActivity and this class hold the same
        // presenter instance.
        super.presenter = this.presenter;
        orderCenterSwipe.setColorSchemeColors(0xFF0CDAAF, 0xFF4F90D3, 0xFFF1C40F, 0xFF6CB5F4);
        orderCenterRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderCenterRecyclerView.setLayoutManager(layoutManager);
        orderCenterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderCenterAdapter();
        orderCenterRecyclerView.setAdapter(adapter);
        orderCenterSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe always reloads whichever tab is currently selected.
                presenter.refreshData(currentTab);
            }
        });
        adapter.setOnItemClickListener(new OrderCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the list last given to updateData, and the cast assumes
                // every item is an OrderDTOData.
                OrderDTOData data = (OrderDTOData) adapter.getItem(position);
                // The order is handed over through the singleton rather than through the intent,
                // so it must be stored before the next activity starts.
                PublicData.getInstance().setOrder(data);
                CommonUtils.openActivityAndRemember(OrderCenterActivity.this, OrderDetailActivity.class, true);
            }
        });
         /*create tabs*/
        tabs[0] = orderCenterTabs.newTab().setText("\u672a\u5b8c\u6210");
        tabs[1] = orderCenterTabs.newTab().setText("\u672a\u51fa\u884c");
        tabs[2] = orderCenterTabs.newTab().setText("\u5386\u53f2\u8ba2\u5355");

        /*set tabs*/
        orderCenterTabs.addTab(tabs[0]);
        orderCenterTabs.addTab(tabs[1]);
        orderCenterTabs.addTab(tabs[2]);
        orderCenterTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The runnable reads currentTab when it runs, not when it is posted, so two tab
                // changes within 100 ms both refresh the latest tab.
                currentTab = tab.getPosition();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.refreshData(currentTab);
                    }
                }, 100);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        /*default position*/
        tabs[currentTab].select();
        // the first tab is already selected, so selecting it triggers no refresh
        if (currentTab == 0)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.refreshData(currentTab);
                }
            }, 100);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleBackPress() {
        // Back does not just finish this screen; it opens MainActivity through
        // openActivityReverse.
        CommonUtils.openActivityReverse(this, MainActivity.class);
    }

    @Override
    public void updateData(List<OrderDTOData> data) {
        // Replaces the adapter's whole list with the presenter's result for the current tab.
        adapter.updateList(data);
    }

    @Override
    public void startRefreshing() {
        orderCenterSwipe.setRefreshing(true);
    }

    @Override
    public void stopRefreshing() {
        orderCenterSwipe.setRefreshing(false);
    }
}
