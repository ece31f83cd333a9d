/*
 * Shows the signed-in user's coupons in a paged pull-to-refresh list, and acts as a picker when
 * started with an order_type extra. In picker mode pull refresh starts disabled and the current
 * PublicData coupon is preselected. Coupons whose isUsefulTimeFlag is false are dropped, and the
 * rest are cached in PublicData, which loadData shows without a request. The presenter answers
 * through showCoupons and stopRefreshAndLoadMore. page, total and orderType are shared by the list
 * listener, showCoupons and loadData, and loadData needs the handler and adapter made in
 * initViews. Tapping a coupon stores it and closes the screen.
 */
package com.melverex.professional.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Coupon;
import com.melverex.professional.model.entities.Coupons;
import com.melverex.professional.presenter.CouponManagerPresenter;
import com.melverex.professional.presenter.adapter.CouponAdapter;
import com.melverex.professional.view.ICouponManagerView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class CouponManagerActivity extends BaseActivity implements ICouponManagerView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.coupon_manager_list)
    PullLoadMoreRecyclerView couponManagerList;
    @Bind(R.id.coupon_manager_no_text)
    TextView couponManagerNoText;
    @Bind(R.id.coupon_manager_signout)
    TextView couponManagerSignout;

    private Handler handler;
    private CouponAdapter adapter;

    /**
     * The 1-based page last requested; only the empty-result check in showCoupons reads it, while
     * replacing or appending follows the page in the response.
     */
    private int page = 1;

    private CouponManagerPresenter presenter;
    private float totalAmount = 0;

    /**
     * Set from each response except an empty first page; while it stays -1, onLoadMore requests
     * nothing.
     */
    private int total = -1;
    /**
     * -1 means plain listing mode; any other value switches to picker mode.
     */
    private int orderType = -1;

    @Override
    protected void initViews() {
        
        presenter = new CouponManagerPresenter(this);

        Intent in = getIntent();
        Coupon coupon = null;
        if (in != null) {
            // Opened without extras (the notice page's coupon link) it just lists coupons.
            orderType = in.getIntExtra("order_type", -1);
            totalAmount = in.getFloatExtra("order_total_amount", 0);
        }
        // Only picker mode preselects the coupon already chosen for the order; otherwise the
        // adapter gets null.
        if (orderType!=-1){
            coupon = PublicData.getInstance().getSelectedCoupon();
        }

        handler = new Handler();

        adapter = new CouponAdapter(this);
        adapter.setSelectedCoupon(coupon);
        adapter.setSelectedPosition(orderType);
        adapter.setTotalMoney(totalAmount);
        couponManagerList.setLinearLayout();
        couponManagerList.setFooterViewText("加载更多...");

        if (orderType != -1) {
            couponManagerList.setPullRefreshEnable(false);
        }

        couponManagerList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            // refresh
            @Override
            public void onRefresh() {

                // Starting over at page 1 makes the response replace the list instead of appending
                // to it, and turns pull refresh back on, in picker mode too.
                page = 1;
                couponManagerList.setPullRefreshEnable(true);
                presenter.loadCoupons(page, orderType);
            }

            // load more
            @Override
            public void onLoadMore() {

                // fewer than 20 coupons in total: nothing more to load
                if (total < 20) {
                    couponManagerList.setPullLoadMoreCompleted();
                } else {
                    // For example, with a total of 45 the first load more asks for page 2; with
                    // 15, or -1 before any response, the footer just stops.
                    page++;
                    presenter.loadCoupons(page, orderType);
                }
            }
        });

        couponManagerList.setAdapter(adapter);

        adapter.setOnItemClickListener(new CouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Coupon coupon) {
                if (coupon != null) {
                    PublicData.getInstance().setSelectedCoupon(coupon);
                    finish();
                }
            }
        });
    }

    @Override
    public void showCoupons(Coupons coupons) {


        // An empty first page shows the no-coupons text and returns before total or the list
        // change; an empty later page falls through and appends nothing.
        if (coupons.getCouponList() == null || coupons.getCouponList().size() == 0) {
            if (page == 1) {
                couponManagerNoText.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            couponManagerNoText.setVisibility(View.GONE);
        }
        total = coupons.getTotal();

        List<Coupon> couponList = coupons.getCouponList();
        // The list can be null here only on a later page, since a null first page has already
        // returned above.
        if (couponList == null) {
            couponList = new ArrayList<>();
        }


        if (orderType != -1) {


            // walk backwards so removals do not shift the unvisited entries
            for (int i = couponList.size() - 1; i >= 0; i--) {
                Coupon coupon = couponList.get(i);
                if (!coupon.isUsefulTimeFlag()) {
                    couponList.remove(i);
                }
            }
            List<Coupon> cached = PublicData.getInstance().getUsableCoupons();
            // Later pages extend the cached usable list, so 3 cached plus 2 new gives 5; the first
            // page, or a missing cache, replaces it.
            if (coupons.getPage() != 1 && cached != null) {
                List<Coupon> merged = new ArrayList<>(cached);
                merged.addAll(couponList);
                PublicData.getInstance().setUsableCoupons(merged);
            } else {
                PublicData.getInstance().setUsableCoupons(couponList);
            }
        }

        couponManagerList.setVisibility(View.VISIBLE);
        // The response's own page decides: page 1 replaces the adapter's list, and any other page
        // appends to it.
        if (coupons.getPage() == 1) {
            adapter.setCoupons(couponList);
        } else {
            adapter.addCoupons(couponList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {

        // When signed out, the screen shows only a toast and the signed-out text, and loads
        // nothing.
        if (PublicData.getInstance().getUser() == null) {
            showToast("您还没有登录");
            couponManagerSignout.setVisibility(View.VISIBLE);
        } else {

            couponManagerSignout.setVisibility(View.GONE);



            List<Coupon> coupons = PublicData.getInstance().getUsableCoupons();
            // In picker mode a cached usable list is shown directly; page and total keep their
            // starting values, so load more fetches nothing.
            if (coupons!=null&&orderType !=-1){
                adapter.setCoupons(coupons);
            }else {
                // Otherwise the refresh spinner is shown and the first load starts 100 ms later
                // through the handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        couponManagerList.setRefreshing(true);
                        if (orderType != -1) {
                            presenter.loadCouponsPage(orderType);
                        } else {
                            presenter.loadFirstCouponsPage();
                        }
                    }
                }, 100);
            }
        }

    }

    @Override
    public void stopRefreshAndLoadMore() {
        // Clears both the load-more footer and the refresh spinner, whichever was running.
        couponManagerList.setPullLoadMoreCompleted();
        couponManagerList.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_manager);
        // Binding follows setContentView so the fields find the inflated views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
