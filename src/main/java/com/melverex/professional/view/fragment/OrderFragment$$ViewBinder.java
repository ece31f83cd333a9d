/*
 * Finds the order tab layout by id in the source, stores it in the target's orderTabLayout field,
 * and clears that field on unbind.
 */
package com.melverex.professional.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes this fail with an error naming the field.
    view = finder.findRequiredView(source, R.id.order_tab_layout, "field 'orderTabLayout'");
    target.orderTabLayout = finder.castView(view, R.id.order_tab_layout, "field 'orderTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.orderTabLayout = null;
  }
}
