package com.melverex.professional.view.impl;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

import com.syrotra.huochepiaotong.R;

/**
 * Binds the AboutActivity fields to their views. findRequiredView fails if an id is missing from
 * the layout.
 */
public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final com.melverex.professional.view.impl.AboutActivity target, Object source) {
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
  public static void reset(com.melverex.professional.view.impl.AboutActivity target) {
    target.toolbar = null;
    target.aboutVersion = null;
    target.aboutTel = null;
  }
}
