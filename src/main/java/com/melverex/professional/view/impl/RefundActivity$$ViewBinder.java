package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refund_order_info, "field 'refundOrderInfo'");
    target.refundOrderInfo = finder.castView(view, R.id.refund_order_info, "field 'refundOrderInfo'");
    view = finder.findRequiredView(source, R.id.refund_reason_layout, "field 'refundReasonLayout'");
    target.refundReasonLayout = finder.castView(view, R.id.refund_reason_layout, "field 'refundReasonLayout'");
    view = finder.findRequiredView(source, R.id.refund_reason_text, "field 'refundReasonText'");
    target.refundReasonText = finder.castView(view, R.id.refund_reason_text, "field 'refundReasonText'");
    view = finder.findRequiredView(source, R.id.refund_submit, "field 'refundSubmit'");
    target.refundSubmit = finder.castView(view, R.id.refund_submit, "field 'refundSubmit'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.refundOrderInfo = null;
    target.refundReasonLayout = null;
    target.refundReasonText = null;
    target.refundSubmit = null;
  }
}
