/*
 * Serves a fixed list of fragments to a view pager: the page count is the list size, and each
 * position returns the element at that index cast to Fragment.
 */
package com.syrotra.huochepiaotong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter{
	public MainFragmentPagerAdapter(FragmentManager fragmentManager, List fragments){
		super(fragmentManager);
		this.fragments = fragments;
	}

	private List fragments;

	public int getCount() {
		return fragments.size();
	}

	public Fragment getItem(int position) {
		return (Fragment)fragments.get(position);
	}

}
