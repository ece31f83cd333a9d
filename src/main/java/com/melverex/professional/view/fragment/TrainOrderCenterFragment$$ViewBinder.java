/*
 * Fills the four annotated view fields of TrainOrderCenterFragment from its inflated layout, and
 * clears them again. bind looks up each id in source with findRequiredView, which throws if the id
 * is missing, and casts the view to the field's type. unbind sets the same four fields back to
 * null. The fragment reaches these methods through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.melverex.professional.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class TrainOrderCenterFragment$$ViewBinder<T extends com.melverex.professional.view.fragment.TrainOrderCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.train_order_center_recycler_view, "field 'trainOrderCenterRecyclerView'");
    target.trainOrderCenterRecyclerView = finder.castView(view, R.id.train_order_center_recycler_view, "field 'trainOrderCenterRecyclerView'");
    view = finder.findRequiredView(source, R.id.train_order_center_swipe, "field 'trainOrderCenterSwipe'");
    target.trainOrderCenterSwipe = finder.castView(view, R.id.train_order_center_swipe, "field 'trainOrderCenterSwipe'");
    view = finder.findRequiredView(source, R.id.train_order_center_none, "field 'trainOrderCenterNone'");
    target.trainOrderCenterNone = finder.castView(view, R.id.train_order_center_none, "field 'trainOrderCenterNone'");
    view = finder.findRequiredView(source, R.id.train_order_center_signout, "field 'trainOrderCenterSignout'");
    target.trainOrderCenterSignout = finder.castView(view, R.id.train_order_center_signout, "field 'trainOrderCenterSignout'");
  }

  /**
   * Clears the same four fields bind set; a field added to one method must be added to the other.
   */
  @Override
  public void unbind(T target) {
    target.trainOrderCenterRecyclerView = null;
    target.trainOrderCenterSwipe = null;
    target.trainOrderCenterNone = null;
    target.trainOrderCenterSignout = null;
  }
}
