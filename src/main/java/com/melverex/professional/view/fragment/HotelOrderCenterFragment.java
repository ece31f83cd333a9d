/*
 * Shows the user's hotel orders in a pull-to-refresh list that can load more pages, and implements
 * the IHotelOrderCenterView callbacks showOrders, finishRefresh and showSignOut. initData creates
 * the presenter and adapter and wires the list listeners. initView starts a refresh 100 ms later,
 * and runs again each time the fragment is un-hidden. A reply for page 1 replaces the adapter's
 * orders, later pages are appended, and pageNumber follows the page of the last reply. One of the
 * list, the empty panel or the signed-out panel is brought forward depending on the callback.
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
import com.melverex.professional.presenter.OrderHotelPresenter;
import com.melverex.professional.presenter.adapter.HotelOrderCenterAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IHotelOrderCenterView;
import com.melverex.professional.view.impl.HotelOrderDetailActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.syrotra.huochepiaotong.R;

public class HotelOrderCenterFragment extends BaseFragment implements IHotelOrderCenterView {
    @Bind(R.id.hotel_order_center_recycler_view)
    PullLoadMoreRecyclerView hotelOrderCenterRecyclerView;
    @Bind(R.id.hotel_order_center_none)
    LinearLayout hotelOrderCenterNone;
    @Bind(R.id.hotel_order_center_signout)
    LinearLayout hotelOrderCenterSignout;
    private OrderHotelPresenter presenter2;
    private HotelOrderCenterAdapter adapter;

    /**
     * Page of the last reply shown, starting at 1. onRefresh resets it and showOrders overwrites
     * it.
     */
    private int pageNumber = 1;
    /**
     * Posts the delayed first refresh; onDestroyView drops anything still pending.
     */
    private Handler handler = new Handler();

    @Override
    protected void initData() {
        presenter2 = new OrderHotelPresenter(this);
        setPresenter(presenter2);
        adapter = new HotelOrderCenterAdapter(getActivity());
        hotelOrderCenterRecyclerView.setFooterViewText("加载更多");
        hotelOrderCenterRecyclerView.setLinearLayout();
        hotelOrderCenterRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Reset before asking, so a null or empty reply to this refresh is judged as page
                // 1 in showOrders and shows the empty panel.
                pageNumber = 1;
                hotelOrderCenterRecyclerView.setPullRefreshEnable(true);
                presenter2.loadHotelOrders(pageNumber);
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; pageNumber follows the page of each reply, so a failed
                // request is asked for again.
                presenter2.loadHotelOrders(pageNumber + 1);
            }
        });
        adapter.setOnItemClickListener(new HotelOrderCenterAdapter.OnItemClickListener() {
            @Override
            public void onOrderClick(View view, int position) {
                // The hotel list is backed by FlightOrder entities; a null item means nothing is
                // opened.
                FlightOrder flightOrder = (FlightOrder) adapter.getItem(position);
                if (flightOrder != null) {
                    CommonUtils.trackEvent(getActivity(), "酒店-订单查看", "酒店-订单查看");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hotel_order", flightOrder);
                    // Order type 3 is stored in shared PublicData before the detail screen starts.
                    PublicData.getInstance().setOrderType(3);
                    startActivityWithBundle(HotelOrderDetailActivity.class, bundle);
                }
            }
        });
        hotelOrderCenterRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showOrders(FlightOrderList flightOrderList) {
        // A null, order-less or empty reply shows the empty panel only when pageNumber is still 1.
        // For example, an empty reply after page 2 leaves the loaded list and the panel as they
        // were.
        if (flightOrderList==null||flightOrderList.getOrder() == null||flightOrderList.getOrder().size() == 0) {
            if (pageNumber == 1) {
                hotelOrderCenterNone.setVisibility(View.VISIBLE);
            }
        } else {
            hotelOrderCenterNone.setVisibility(View.GONE);
        }
        // Any reply hides the signed-out panel and shows the list again, undoing showSignOut.
        hotelOrderCenterSignout.setVisibility(View.GONE);
        hotelOrderCenterRecyclerView.setVisibility(View.VISIBLE);
        if (flightOrderList != null) {
            // Example: a reply for page 3 sets pageNumber to 3, so the next load-more asks for
            // page 4.
            pageNumber = flightOrderList.getPage();
            if (flightOrderList.getPage() == 1) {
                adapter.setOrders(flightOrderList.getOrder());
            } else {
                adapter.addOrders(flightOrderList.getOrder());
            }
        }

        // Runs even when the reply was null, so the list is redrawn on every callback.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // Runs after a 100 ms delay; onDestroyView removes it if the view goes first, because
        // unbind nulls the list field this runnable uses.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hotelOrderCenterRecyclerView.setRefreshing(true);
                hotelOrderCenterRecyclerView.refresh();
            }
        }, 100);
    }

    @Override
    public void finishRefresh() {
        // Ends both the load-more footer state and the pull-down indicator, whichever kind of
        // request finished.
        hotelOrderCenterRecyclerView.setPullLoadMoreCompleted();
        hotelOrderCenterRecyclerView.setRefreshing(false);
    }

    @Override
    public void showSignOut() {
        // Shows only the signed-out panel; the next showOrders reverses this.
        hotelOrderCenterSignout.setVisibility(View.VISIBLE);
        hotelOrderCenterNone.setVisibility(View.GONE);
        hotelOrderCenterRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_order_center, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending runnables are removed before unbind nulls the fields they touch.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, a fresh page-1 refresh is started.
            initView();
        }
    }
}
