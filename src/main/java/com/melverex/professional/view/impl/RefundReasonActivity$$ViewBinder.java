/*
 * Binds the three views that RefundReasonActivity uses to its fields, and clears those fields
 * again. bind finds each view by id in the given source and casts it to the field's type. unbind
 * sets the same three fields back to null. Because the fields are assigned directly, they cannot
 * be private.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class RefundReasonActivity$$ViewBinder<T extends RefundReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no such id, naming the quoted field in its
    // message, so a missing view never leaves a silent null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refund_reason_list, "field 'refundReasonList'");
    target.refundReasonList = finder.castView(view, R.id.refund_reason_list, "field 'refundReasonList'");
    view = finder.findRequiredView(source, R.id.refund_reason_submit_button, "field 'refundReasonSubmitButton'");
    target.refundReasonSubmitButton = finder.castView(view, R.id.refund_reason_submit_button, "field 'refundReasonSubmitButton'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.refundReasonList = null;
    target.refundReasonSubmitButton = null;
  }
}
