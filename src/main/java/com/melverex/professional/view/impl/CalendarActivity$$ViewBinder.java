/*
 * Connects CalendarActivity's toolbar and calendar picker fields to their layout views by id. bind
 * casts each view to the field's type and fails when one is missing, and unbind nulls both fields
 * so the activity stops holding the views.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melverex.professional.timecal.CalendarPickerView;
import com.syrotra.huochepiaotong.R;

public class CalendarActivity$$ViewBinder<T extends com.melverex.professional.view.impl.CalendarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name is used only in the error reported for a missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.content_calendar, "field 'contentCalendar'");
    target.contentCalendar = finder.castView(view, R.id.content_calendar, "field 'contentCalendar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.contentCalendar = null;
  }
}
