/*
 * Binds and clears FlightOrderCenterFragment's three view fields by layout id. bind runs from
 * ButterKnife.bind in the fragment, and unbind runs from ButterKnife.unbind.
 */
package com.melverex.professional.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.syrotra.huochepiaotong.R;

public class FlightOrderCenterFragment$$ViewBinder<T extends FlightOrderCenterFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field text if the id is missing from the inflated
		// layout, and castView fails if the view type does not match the field.
		view = finder.findRequiredView(source, R.id.flight_order_center_recycler_view, "field 'flightOrderCenterRecyclerView'");
		target.flightOrderCenterRecyclerView = finder.castView(view, R.id.flight_order_center_recycler_view, "field 'flightOrderCenterRecyclerView'");
		view = finder.findRequiredView(source, R.id.flight_order_center_none, "field 'flightOrderCenterNone'");
		target.flightOrderCenterNone = finder.castView(view, R.id.flight_order_center_none, "field 'flightOrderCenterNone'");
		view = finder.findRequiredView(source, R.id.flight_order_center_signout, "field 'flightOrderCenterSignout'");
		target.flightOrderCenterSignout = finder.castView(view, R.id.flight_order_center_signout, "field 'flightOrderCenterSignout'");
	}

	/**
	 * Nulls the fields so the fragment drops its views; any use after onDestroyView sees null.
	 */
	@Override
	public void unbind(T target) {
		target.flightOrderCenterRecyclerView = null;
		target.flightOrderCenterNone = null;
		target.flightOrderCenterSignout = null;
	}

}
