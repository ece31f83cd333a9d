package com.melverex.professional.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.melverex.professional.widget.RandCodeImageView;
import com.syrotra.huochepiaotong.R;

/**
 * Binds the LoginActivity fields and click handlers to the views in activity_login.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist in the layout or findRequiredView fails. Each click listener captures
   * target and calls its annotated method.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.loginUser = (EditText) finder.findRequiredView(source, R.id.login_user, "field 'loginUser'");
    target.loginPassword = (EditText) finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.login_sign_in, "field 'loginSignIn' and method 'onSignIn'");
    target.loginSignIn = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick( android.view.View v) {
        target.onSignIn();
      }
    });
    target.loginUserForm = (LinearLayout) finder.findRequiredView(source, R.id.login_user_form, "field 'loginUserForm'");
    target.randCodeImageView = (RandCodeImageView) finder.findRequiredView(source, R.id.login_rand_code, "field 'randCodeImageView'");
    view = finder.findRequiredView(source, R.id.login_refresh, "field 'loginRefesh' and method 'onRefresh'");
    target.loginRefesh = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick( android.view.View v) {
        target.onRefresh();
      }
    });
    target.loginTips = (TextView) finder.findRequiredView(source, R.id.login_tips, "field 'loginTips'");
  }

  /**
   * Nulls the fields only; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.loginUser = null;
    target.loginPassword = null;
    target.loginSignIn = null;
    target.loginUserForm = null;
    target.randCodeImageView = null;
    target.loginRefesh = null;
    target.loginTips = null;
  }
}
