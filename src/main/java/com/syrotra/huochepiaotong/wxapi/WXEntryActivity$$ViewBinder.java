/*
 * Copies the activity's five bound views into its fields, in declaration order. Each view is found
 * by resource id through the finder and then cast to the field's declared type. unbind drops every
 * reference so the activity no longer holds the views.
 */
package com.syrotra.huochepiaotong.wxapi;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class WXEntryActivity$$ViewBinder<T extends WXEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks that id,
    // so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wxentry_mobile, "field 'wxentryMobile'");
    target.wxentryMobile = finder.castView(view, R.id.wxentry_mobile, "field 'wxentryMobile'");
    view = finder.findRequiredView(source, R.id.wxentry_captcha, "field 'wxentryCaptcha'");
    target.wxentryCaptcha = finder.castView(view, R.id.wxentry_captcha, "field 'wxentryCaptcha'");
    view = finder.findRequiredView(source, R.id.wxentry_get_captcha, "field 'wxentryGetCaptcha'");
    target.wxentryGetCaptcha = finder.castView(view, R.id.wxentry_get_captcha, "field 'wxentryGetCaptcha'");
    view = finder.findRequiredView(source, R.id.wxentry_sign_in, "field 'wxentrySignIn'");
    target.wxentrySignIn = finder.castView(view, R.id.wxentry_sign_in, "field 'wxentrySignIn'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.wxentryMobile = null;
    target.wxentryCaptcha = null;
    target.wxentryGetCaptcha = null;
    target.wxentrySignIn = null;
  }
}
