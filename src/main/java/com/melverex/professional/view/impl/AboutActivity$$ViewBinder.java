package com.melverex.professional.view.impl;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * Binds the AboutActivity fields to their views. findRequiredView fails if an id is missing from
 * the layout.
 */
public class AboutActivity$$ViewBinder<T extends com.melverex.professional.view.impl.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar)view;
    view = finder.findRequiredView(source, R.id.about_version, "field 'aboutVersion'");
    target.aboutVersion = (TextView)view;
    view = finder.findRequiredView(source, R.id.about_tel, "field 'aboutTel'");
    target.aboutTel = (CardView)view;
  }

  /**
   * Clears the bindings so the views are no longer referenced once released.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.aboutVersion = null;
    target.aboutTel = null;
  }
}
