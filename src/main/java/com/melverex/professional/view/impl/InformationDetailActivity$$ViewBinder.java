/*
 * Looks up the toolbar and the web view by resource id and casts them into
 * InformationDetailActivity's fields. It fails with the quoted field name when either view is
 * missing or has the wrong type, and unbind nulls both fields.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.syrotra.huochepiaotong.R;

public class InformationDetailActivity$$ViewBinder<T extends InformationDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.information_web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.information_web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.webView = null;
  }
}
