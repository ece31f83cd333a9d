package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class FlightRefundActivity$$ViewBinder<T extends FlightRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.flight_refund_order_info, "field 'flightRefundOrderInfo'");
    target.flightRefundOrderInfo = finder.castView(view, R.id.flight_refund_order_info, "field 'flightRefundOrderInfo'");
    view = finder.findRequiredView(source, R.id.flight_refund_passenger_layout, "field 'flightRefundPassengerLayout'");
    target.flightRefundPassengerLayout = finder.castView(view, R.id.flight_refund_passenger_layout, "field 'flightRefundPassengerLayout'");
    view = finder.findRequiredView(source, R.id.flight_refund_reason_layout, "field 'flightRefundReasonLayout'");
    target.flightRefundReasonLayout = finder.castView(view, R.id.flight_refund_reason_layout, "field 'flightRefundReasonLayout'");
    view = finder.findRequiredView(source, R.id.flight_refund_reason_text, "field 'flightRefundReasonText'");
    target.flightRefundReasonText = finder.castView(view, R.id.flight_refund_reason_text, "field 'flightRefundReasonText'");
    view = finder.findRequiredView(source, R.id.flight_refund_reason_detail, "field 'flightRefundReasonDetail'");
    target.flightRefundReasonDetail = finder.castView(view, R.id.flight_refund_reason_detail, "field 'flightRefundReasonDetail'");
    view = finder.findRequiredView(source, R.id.flight_refund_submit, "field 'flightRefundSubmit'");
    target.flightRefundSubmit = finder.castView(view, R.id.flight_refund_submit, "field 'flightRefundSubmit'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.flightRefundOrderInfo = null;
    target.flightRefundPassengerLayout = null;
    target.flightRefundReasonLayout = null;
    target.flightRefundReasonText = null;
    target.flightRefundReasonDetail = null;
    target.flightRefundSubmit = null;
  }
}
