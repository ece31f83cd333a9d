/*
 * Shows flight orders as a paged pull-to-refresh list. initData wires the presenter, adapter and
 * listeners. initView runs again each time the fragment is unhidden and posts a refresh that loads
 * page 1. showOrders, finishRefresh and showSignOut switch between the list, empty and signed-out
 * states, and pageNumber, shared by the load listener and showOrders, holds the page of the last
 * reply.
 */
package com.melverex.professional.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseFragment;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.FlightOrderList;
import com.melverex.professional.presenter.OrderFlightPresenter;
import com.melverex.professional.presenter.adapter.FlightOrderCenterAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IFlightOrderCenterView;
import com.melverex.professional.view.impl.FlightOrderDetailActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.syrotra.huochepiaotong.R;

public class FlightOrderCenterFragment extends BaseFragment implements IFlightOrderCenterView {
    @Bind(R.id.flight_order_center_recycler_view)
    PullLoadMoreRecyclerView flightOrderCenterRecyclerView;
    @Bind(R.id.flight_order_center_none)
    LinearLayout flightOrderCenterNone;
    @Bind(R.id.flight_order_center_signout)
    LinearLayout flightOrderCenterSignout;

    private OrderFlightPresenter orderPresenter;
    private FlightOrderCenterAdapter orderAdapter;
    /**
     * Posts the delayed refresh of initView; pending posts are cleared in onDestroyView before the
     * views are unbound.
     */
    private Handler handler = new Handler();
    /**
     * Page of the last reply shown; starts at 1 and is reset to 1 by each pull-to-refresh.
     */
    private int pageNumber = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_order_center, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing pending posts before unbind keeps the 100 ms refresh from calling the recycler
        // view after its field is nulled.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the list reloads from page 1.
        if (!hidden) {
            initView();
        }
    }

    @Override
    protected void initData() {
        orderPresenter = new OrderFlightPresenter(this);
        setPresenter(orderPresenter);
        orderAdapter = new FlightOrderCenterAdapter(getActivity());
        flightOrderCenterRecyclerView.setFooterViewText("加载更多");
        flightOrderCenterRecyclerView.setLinearLayout();
        flightOrderCenterRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh sets pageNumber to 1 before the request, so an empty first-page reply
                // shows the empty view.
                pageNumber = 1;
                flightOrderCenterRecyclerView.setPullRefreshEnable(true);
                orderPresenter.loadFlightOrders(pageNumber);
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; pageNumber follows the page of each reply, so a failed
                // request is asked for again.
                orderPresenter.loadFlightOrders(pageNumber + 1);
            }
        });
        orderAdapter.setOnItemClickListener(new FlightOrderCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items that come back null open nothing.
                FlightOrder flightOrder = (FlightOrder) orderAdapter.getItem(position);
                if (flightOrder != null) {
                    CommonUtils.trackEvent(getActivity(), "机票-乐游订单查看", "机票-乐游订单查看");

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("flight_order", flightOrder);
                    // The bundle type and PublicData's order type are set to the same value; keep
                    // them together.
                    bundle.putInt("type", 2);
                    PublicData.getInstance().setOrderType(2);
                    startActivityWithBundle(FlightOrderDetailActivity.class, bundle);
                }
            }
        });
        flightOrderCenterRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    protected void initView() {
        // Waits 100 ms, shows the refresh indicator, then calls refresh().
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flightOrderCenterRecyclerView.setRefreshing(true);
                flightOrderCenterRecyclerView.refresh();
            }
        }, 100);
    }

    @Override
    public void showOrders(FlightOrderList orders) {
        // An empty or null reply shows the empty view only while pageNumber is 1, as after a
        // refresh. On load more, pageNumber is still the previous page, such as 2 while page 3 is
        // requested, so the list stays.
        if (orders == null || orders.getOrder() == null || orders.getOrder().size() == 0) {
            if (this.pageNumber == 1) {
                flightOrderCenterNone.setVisibility(View.VISIBLE);
            }
        } else {
            flightOrderCenterNone.setVisibility(View.GONE);
        }
        flightOrderCenterSignout.setVisibility(View.GONE);
        flightOrderCenterRecyclerView.setVisibility(View.VISIBLE);
        // A null reply leaves pageNumber and the adapter unchanged.
        if (orders == null) {
            return;
        }
        // The reply's page becomes pageNumber: page 1 replaces the adapter's orders and any other
        // page appends, so after page 3 arrives, a load more requests page 4.
        pageNumber = orders.getPage();
        if (orders.getPage() == 1) {
            orderAdapter.setOrders(orders.getOrder());
        } else {
            orderAdapter.appendOrders(orders.getOrder());
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        // Stops both the load-more footer and the pull-to-refresh indicator.
        flightOrderCenterRecyclerView.setPullLoadMoreCompleted();
        flightOrderCenterRecyclerView.setRefreshing(false);
    }

    @Override
    public void showSignOut() {
        // Hides the list and the empty view so only the signed-out panel shows; showOrders undoes
        // this.
        flightOrderCenterSignout.setVisibility(View.VISIBLE);
        flightOrderCenterNone.setVisibility(View.GONE);
        flightOrderCenterRecyclerView.setVisibility(View.GONE);
    }
}
