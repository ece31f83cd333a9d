package com.melverex.professional.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.syrotra.huochepiaotong.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All seven views are required; a missing id or a mismatched widget type fails here, before any
   * field is used.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.order_detail_sequence_no, "field 'orderDetailSequenceNo'");
    target.orderDetailSequenceNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_order_date, "field 'orderDetailOrderDate'");
    target.orderDetailOrderDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_recycler_view, "field 'orderDetailRecyclerView'");
    target.orderDetailRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.order_detail_pay, "field 'orderDetailPay'");
    target.orderDetailPay = (Button) view;
    view = finder.findRequiredView(source, R.id.order_detail_cancel, "field 'orderDetailCancel'");
    target.orderDetailCancel = (Button) view;
    view = finder.findRequiredView(source, R.id.order_detail_return, "field 'orderDetailReturn'");
    target.orderDetailReturn = (Button) view;
  }

  /**
   * Nulls all seven bound views. updateData and the click handlers must not run after this.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.orderDetailSequenceNo = null;
    target.orderDetailOrderDate = null;
    target.orderDetailRecyclerView = null;
    target.orderDetailPay = null;
    target.orderDetailCancel = null;
    target.orderDetailReturn = null;
  }
}
