/*
 * Hosts the train, flight and hotel order lists as child fragments under a three-tab layout, with
 * one shown at a time in order_fragment_container. Selecting a tab calls showFragment, which
 * records the index, hides every existing child, and then shows the chosen child or adds it. Each
 * child is added with its class name as tag, so initData can find children that already exist
 * instead of adding duplicates. initView, which also runs when this fragment is un-hidden, brings
 * back the tab stored in selectedTabIndex.
 */
package com.melverex.professional.view.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseFragment;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.utils.CommonUtils;
import com.syrotra.huochepiaotong.R;

public class OrderFragment extends BaseFragment {
    /**
     * Static and public, so the chosen tab is shared by all instances and can be set from outside
     * before this fragment is shown; the values used are 0 to 2.
     */
    public static int selectedTabIndex = 0;
    @Bind(R.id.order_tab_layout)
    TabLayout orderTabLayout;
    private TabLayout.Tab trainTab;
    private TabLayout.Tab flightTab;
    private TabLayout.Tab hotelTab;
    private TrainOrderCenterFragment trainOrderFragment;
    private FlightOrderCenterFragment flightOrderFragment;
    private HotelOrderCenterFragment hotelOrderFragment;
    private FragmentManager fragmentManager;

    /**
     * A null field means that child was never added, so there is nothing to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (trainOrderFragment != null) {
            transaction.hide(trainOrderFragment);
        }
        if (flightOrderFragment != null) {
            transaction.hide(flightOrderFragment);
        }
        if (hotelOrderFragment != null) {
            transaction.hide(hotelOrderFragment);
        }
    }

    @Override
    protected void initData() {
        fragmentManager = getChildFragmentManager();
        // Reuses children already held by the child manager under their class-name tags, for
        // example after the fragment is recreated.
        trainOrderFragment = (TrainOrderCenterFragment) fragmentManager.findFragmentByTag(TrainOrderCenterFragment.class.getName());
        flightOrderFragment = (FlightOrderCenterFragment) fragmentManager.findFragmentByTag(FlightOrderCenterFragment.class.getName());
        hotelOrderFragment = (HotelOrderCenterFragment) fragmentManager.findFragmentByTag(HotelOrderCenterFragment.class.getName());
        trainTab = orderTabLayout.newTab().setText("火车票");
        flightTab = orderTabLayout.newTab().setText("机票");
        hotelTab = orderTabLayout.newTab().setText("酒店");
        orderTabLayout.addTab(trainTab);
        orderTabLayout.addTab(flightTab);
        orderTabLayout.addTab(hotelTab);
        // Tabs are added before the listener is set, so a selection made while adding them never
        // reaches showFragment.
        orderTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //根据下标选择对应的 TabItem
    public void selectTab(int index) {
        // Indices outside 0 to 2 select nothing.
        switch (index) {
            case 0:
                trainTab.select();
                break;
            case 1:
                flightTab.select();
                break;
            case 2:
                hotelTab.select();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Selecting the tab that is already selected only fires onTabReselected, which does
        // nothing, so showFragment is called directly in that case. Example: selectedTabIndex 2
        // while tab 0 is selected leads to hotelTab.select(), then onTabSelected, then
        // showFragment(2).
        if (orderTabLayout.getSelectedTabPosition() == selectedTabIndex) {
            showFragment(selectedTabIndex);
        } else {
            selectTab(selectedTabIndex);
        }
    }

    /**
     * 显示二级界面
     * @param index
     */
    public void showFragment(int index) {
        selectedTabIndex = index;
        // When showFragment is called from onTabSelected, the tab is already selected, so this
        // reaches only the empty reselect handler and does not call showFragment again.
        selectTab(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // Any index other than 0 to 2 leaves every child hidden.
        switch (index) {
            case 0:
                // The visit is tracked only when PublicData holds a user.
                if (PublicData.getInstance().getUser() != null) {
                    CommonUtils.trackEvent(getActivity(), "进入乐游订单", "乐游火车票订单页面");
                }
                // The first visit adds the child; later visits show the same instance, so its list
                // state is kept.
                if (trainOrderFragment == null) {
                    trainOrderFragment = new TrainOrderCenterFragment();
                    transaction.add(R.id.order_fragment_container, trainOrderFragment, TrainOrderCenterFragment.class.getName());
                } else {
                    transaction.show(trainOrderFragment);
                }
                break;
            case 1:
                if (PublicData.getInstance().getUser() != null) {
                    CommonUtils.trackEvent(getActivity(), "机票-进入乐游订单", "乐游机票订单页面");
                }
                if (flightOrderFragment == null) {
                    flightOrderFragment = new FlightOrderCenterFragment();
                    transaction.add(R.id.order_fragment_container, flightOrderFragment, FlightOrderCenterFragment.class.getName());
                } else {
                    transaction.show(flightOrderFragment);
                }
                break;
            case 2:
                if (PublicData.getInstance().getUser() != null) {
                    CommonUtils.trackEvent(getActivity(), "酒店-进入订单", "酒店订单界面");
                }
                if (hotelOrderFragment == null) {
                    hotelOrderFragment = new HotelOrderCenterFragment();
                    transaction.add(R.id.order_fragment_container, hotelOrderFragment, HotelOrderCenterFragment.class.getName());
                } else {
                    transaction.show(hotelOrderFragment);
                }
                break;
        }
        // Commits even after state has been saved, at the cost that this change may be lost when
        // state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shows the remembered tab's child again each time this fragment becomes visible.
        if (!hidden) {
            initView();
        }
    }

}
