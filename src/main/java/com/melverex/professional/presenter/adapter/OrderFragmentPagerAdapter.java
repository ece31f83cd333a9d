/*
 * Supplies a two-page pager of order-center fragments. Position 0 gets a train order fragment and
 * any other position gets a flight order fragment. Each page takes its title from a fixed
 * two-entry array. Fragments are created on first request and cached in an array, so later calls
 * return the same instance.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.melverex.professional.view.fragment.FlightOrderCenterFragment;
import com.melverex.professional.view.fragment.TrainOrderCenterFragment;

public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * This cache is indexed by page position, so its length must match getCount and the titles
     * array.
     */
    private Fragment[] fragments = new Fragment[2];
    private String[] titles={"火车票","机票"};

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            if(position==0)
                fragments[position]=new TrainOrderCenterFragment();
            else
                fragments[position]=new FlightOrderCenterFragment();
        }
        return fragments[position];
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return 2;
    }

    public OrderFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
