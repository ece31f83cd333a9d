package com.melverex.professional.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * Binds the AddPassengerActivity fields. Each view id must exist in activity_add_passenger.
 */
public class AddPassengerActivity$$ViewBinder<T extends com.melverex.professional.view.impl.AddPassengerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar)view;
    view = finder.findRequiredView(source, R.id.add_passenger_name, "field 'addPassengerName'");
    target.addPassengerName = (EditText)view;
    view = finder.findRequiredView(source, R.id.add_passenger_code, "field 'addPassengerCode'");
    target.addPassengerCode = (EditText)view;
  }

  /**
   * Clears the view references when unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.addPassengerName = null;
    target.addPassengerCode = null;
  }
}
