/*
 * Binds the three views that SettingActivity uses to its fields by id, casting each to the field's
 * type, and unbind sets them back to null. Because the fields are assigned directly, they cannot
 * be private.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name when the layout lacks the id, so the
    // fields are never left null after bind.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.setting_clear_query, "field 'settingClearQuery'");
    target.settingClearQuery = finder.castView(view, R.id.setting_clear_query, "field 'settingClearQuery'");
    view = finder.findRequiredView(source, R.id.setting_check_update, "field 'settingCheckUpdate'");
    target.settingCheckUpdate = finder.castView(view, R.id.setting_check_update, "field 'settingCheckUpdate'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.settingClearQuery = null;
    target.settingCheckUpdate = null;
  }
}
