/*
 * Connects CouponManagerActivity's four annotated view fields to their views in the layout: the
 * toolbar, the paged coupon list, the empty-list text and the signed-out text. bind finds each id
 * in the source, casts the view to the field's type and assigns it, and throws rather than leaving
 * a field null when a view is missing. unbind clears all four fields.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.syrotra.huochepiaotong.R;

public class CouponManagerActivity$$ViewBinder<T extends com.melverex.professional.view.impl.CouponManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.coupon_manager_list, "field 'couponManagerList'");
    target.couponManagerList = finder.castView(view, R.id.coupon_manager_list, "field 'couponManagerList'");
    view = finder.findRequiredView(source, R.id.coupon_manager_no_text, "field 'couponManagerNoText'");
    target.couponManagerNoText = finder.castView(view, R.id.coupon_manager_no_text, "field 'couponManagerNoText'");
    view = finder.findRequiredView(source, R.id.coupon_manager_signout, "field 'couponManagerSignout'");
    target.couponManagerSignout = finder.castView(view, R.id.coupon_manager_signout, "field 'couponManagerSignout'");
  }

  /**
   * Nulling the fields drops the activity's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.couponManagerList = null;
    target.couponManagerNoText = null;
    target.couponManagerSignout = null;
  }
}
