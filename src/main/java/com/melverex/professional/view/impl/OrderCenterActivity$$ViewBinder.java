package com.melverex.professional.view.impl;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.syrotra.huochepiaotong.R;

// Generated code from Butter Knife. Do not modify!
public class OrderCenterActivity$$ViewBinder<T extends OrderCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the layout has no view with that id. Every id here must exist
   * in activity_order_center, and its view must match the cast type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.order_center_tabs, "field 'orderCenterTabs'");
    target.orderCenterTabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.order_center_recycler_view, "field 'orderCenterRecyclerView'");
    target.orderCenterRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.order_center_swipe, "field 'orderCenterSwipe'");
    target.orderCenterSwipe = (SwipeRefreshLayout) view;
  }

  /**
   * Sets every bound view to null; the activity must not touch these fields after this.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.orderCenterTabs = null;
    target.orderCenterRecyclerView = null;
    target.orderCenterSwipe = null;
  }
}
