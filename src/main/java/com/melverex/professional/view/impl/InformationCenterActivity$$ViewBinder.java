/*
 * Copies four views from the inflated layout into the activity's package-visible fields, and
 * clears them again. bind looks up each view by resource id with findRequiredView, then castView
 * converts it to the field's declared type. The quoted string names the field in the error raised
 * when a view is missing or has the wrong type. unbind sets every field back to null.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.syrotra.huochepiaotong.R;

public class InformationCenterActivity$$ViewBinder<T extends InformationCenterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.information_list, "field 'informationList'");
    target.informationList = finder.castView(view, R.id.information_list, "field 'informationList'");
    view = finder.findRequiredView(source, R.id.information_no, "field 'informationNo'");
    target.informationNo = finder.castView(view, R.id.information_no, "field 'informationNo'");
    view = finder.findRequiredView(source, R.id.information_swipe, "field 'informationSwipe'");
    target.informationSwipe = finder.castView(view, R.id.information_swipe, "field 'informationSwipe'");
  }

  /**
   * Nulls the same four fields bind filled, so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.informationList = null;
    target.informationNo = null;
    target.informationSwipe = null;
  }
}
