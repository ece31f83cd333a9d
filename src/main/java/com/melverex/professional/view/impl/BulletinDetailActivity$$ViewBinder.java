/*
 * Connects the toolbar and the web view of the bulletin detail activity to its fields, failing at
 * bind time if either id is missing from the layout, and nulls both fields on unbind.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BulletinDetailActivity$$ViewBinder<T extends com.melverex.professional.view.impl.BulletinDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.webView = null;
  }
}
