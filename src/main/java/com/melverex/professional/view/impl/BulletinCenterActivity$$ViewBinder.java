/*
 * Connects four layout views of the bulletin list activity to its fields on bind and clears them
 * on unbind; each lookup is required, so a layout lacking one of these ids fails during binding
 * instead of leaving a null field.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BulletinCenterActivity$$ViewBinder<T extends com.melverex.professional.view.impl.BulletinCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast to the field's declared type, and the quoted field name
   * appears in the error if either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bulletin_list, "field 'bulletinList'");
    target.bulletinList = finder.castView(view, R.id.bulletin_list, "field 'bulletinList'");
    view = finder.findRequiredView(source, R.id.bulletin_no, "field 'bulletinNo'");
    target.bulletinNo = finder.castView(view, R.id.bulletin_no, "field 'bulletinNo'");
    view = finder.findRequiredView(source, R.id.bulletin_swipe, "field 'bulletinSwipe'");
    target.bulletinSwipe = finder.castView(view, R.id.bulletin_swipe, "field 'bulletinSwipe'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views once unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.bulletinList = null;
    target.bulletinNo = null;
    target.bulletinSwipe = null;
  }
}
