/*
 * Shows the order list on the order tab. initData creates the presenter, sets up the list with a
 * vertical layout and the adapter, and wires pull-to-refresh and item taps to
 * TrainOrderCenterPresenter. initView runs again whenever the fragment is shown; it reads the
 * Leyou user name and the ids of locally stored orders with source 0 into fields, then asks for
 * the list 100 ms later. The view-interface methods drive the screen: onLoadStart and onLoadEnd
 * run the refresh spinner, showOrders fills the list and showSignOut shows the signed-out panel.
 */
package com.melverex.professional.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseFragment;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Order;
import com.melverex.professional.greendao.OrderDao;
import com.melverex.professional.model.entities.OrderDetail;
import com.melverex.professional.presenter.TrainOrderCenterPresenter;
import com.melverex.professional.presenter.adapter.TrainOrderCenterAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.view.ITrainOrderCenterView;
import com.melverex.professional.view.impl.MainActivity;
import com.syrotra.huochepiaotong.R;

import java.util.List;

public class TrainOrderCenterFragment extends BaseFragment implements ITrainOrderCenterView {

    @Bind(R.id.train_order_center_recycler_view)
    RecyclerView trainOrderCenterRecyclerView;
    @Bind(R.id.train_order_center_swipe)
    SwipeRefreshLayout trainOrderCenterSwipe;
    @Bind(R.id.train_order_center_none)
    LinearLayout trainOrderCenterNone;
    @Bind(R.id.train_order_center_signout)
    LinearLayout trainOrderCenterSignout;
    private TrainOrderCenterAdapter adapter;
    private Handler handler=new Handler();
    /**
     * userName and orderIds are set by initView and reused by the refresh listener, so a pull
     * before the first initView sends nulls.
     */
    private String userName;
    private String orderIds;

    private TrainOrderCenterPresenter presenter3;

    @Override
    protected void initData() {
        presenter3=new TrainOrderCenterPresenter(this);
        setPresenter(presenter3);

        PublicData.getInstance().setOrderType(0);
        // These are the four colors the refresh spinner cycles through.
        trainOrderCenterSwipe.setColorSchemeColors(0xFF0CDAAF, 0xFF4F90D3, 0xFFF1C40F, 0xFF6CB5F4);

        // Fixed size tells RecyclerView that changes to the adapter's contents do not change its
        // own size, so item updates need no full relayout.
        trainOrderCenterRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trainOrderCenterRecyclerView.setLayoutManager(layoutManager);
        trainOrderCenterRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter=new TrainOrderCenterAdapter();
        trainOrderCenterRecyclerView.setAdapter(adapter);
        trainOrderCenterSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter3.loadOrderList(userName, orderIds);
            }
        });

        adapter.setOnItemClickListener(new TrainOrderCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item at the tapped position is cast to OrderDetail; a null item is ignored
                // and no detail load starts.
                OrderDetail orderDetail=(OrderDetail)adapter.getItem(position);
                if (orderDetail!=null) {
                    CommonUtils.trackEvent(getActivity(),"乐游订单查看","乐游订单查看");
                    presenter3.loadOrderDetail(orderDetail.getOrderId());
                }
            }
        });


    }

    @Override
    public void showOrders(List<OrderDetail> orderDetailList) {
        // A null list changes nothing. An empty list shows the list and the empty-state panel
        // together and still passes the empty list to the adapter, while a non-empty list hides
        // that panel. In both cases the signed-out panel is hidden.
        if (orderDetailList!=null){
            trainOrderCenterRecyclerView.setVisibility(View.VISIBLE);
            trainOrderCenterSignout.setVisibility(View.GONE);
            if (orderDetailList.size()==0) {
                trainOrderCenterNone.setVisibility(View.VISIBLE);
            }else{
                trainOrderCenterNone.setVisibility(View.GONE);
            }
            adapter.setOrders(orderDetailList);
        }
    }

    @Override
    protected void initView() {
        // only refresh while the order tab is the current one
        if (MainActivity.currentTab== 1){
            userName= PublicData.getInstance().getLeyouUserName();
            List<Order> orderList =DatabaseManager.getInstance().getDaoSession().getOrderDao().queryBuilder().where(OrderDao.Properties.Source.eq(0)).list();
            // orderIds is reset to null first, so with no matching rows the presenter gets null
            // rather than an empty string.
            orderIds=null;
            // join the ids of locally stored orders with commas
            if (orderList!=null&&orderList.size()>0){
                orderIds="";
                int index=0;
                for (Order order: orderList){
                    // index keeps the separator between ids only: ids 11, 12 and 13 give
                    // "11,12,13", with no leading or trailing comma.
                    if(index>0){
                        orderIds+=",";
                    }
                    orderIds+=order.getOrderId();
                    index++;
                }
            }
            // The runnable reads userName and orderIds when it runs, not when it is posted, so
            // another initView within those 100 ms changes what it sends.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter3.loadOrderList(userName, orderIds);
                }
            }, 100);
        }
    }

    @Override
    public void onLoadStart() {
        trainOrderCenterSwipe.setRefreshing(true);
    }

    @Override
    public void onLoadEnd() {
        trainOrderCenterSwipe.setRefreshing(false);
    }

    @Override
    public void showSignOut() {
        // Signed out shows only the sign-out panel and hides both the empty panel and the list;
        // showOrders undoes this when a non-null list arrives.
        trainOrderCenterSignout.setVisibility(View.VISIBLE);
        trainOrderCenterNone.setVisibility(View.GONE);
        trainOrderCenterRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_train_order_center, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending delayed loads are removed before unbinding, so none of them runs against view
        // fields that are now null.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, initView re-reads the database and reloads, but
        // only while the order tab is current; hiding the fragment does nothing.
        if (!hidden) {
            initView();
        }
    }

}
