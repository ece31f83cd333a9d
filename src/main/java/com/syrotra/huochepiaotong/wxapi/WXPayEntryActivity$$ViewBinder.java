package com.syrotra.huochepiaotong.wxapi;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.syrotra.huochepiaotong.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.resultOrderNo = (TextView) finder.findRequiredView(source, R.id.result_order_no, "field 'resultOrderNo'");
    View view;
    view = finder.findRequiredView(source, R.id.result_order_back, "field 'resultOrderBack' and method 'onBack'");
    target.resultOrderBack = (CardView) view;
    view.setOnClickListener(new BackClickListener(target));
    view = finder.findRequiredView(source, R.id.result_order_pay_alipay, "field 'resultOrderPayAlipay' and method 'onPayAlipay'");
    target.resultOrderPayAlipay = (CardView) view;
    view.setOnClickListener(new PayAlipayClickListener(target));
    view = finder.findRequiredView(source, R.id.result_order_pay_wechat, "field 'resultOrderPayWechat' and method 'onPayWechar'");
    target.resultOrderPayWechat = (CardView) view;
    view.setOnClickListener(new PayWechatClickListener(target));
    target.resultOrderPayLayout = (LinearLayout) finder.findRequiredView(source, R.id.result_order_pay_layout, "field 'resultOrderPayLayout'");
    view = finder.findRequiredView(source, R.id.result_order_pay_refresh, "field 'resultOrderRefresh' and method 'onPayRefresh'");
    target.resultOrderRefresh = (CardView) view;
    view.setOnClickListener(new PayRefreshClickListener(target));
    target.resultOrderPayWechatTips = (TextView) finder.findRequiredView(source, R.id.result_order_pay_wechat_tips, "field 'resultOrderPayWechatTips'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.resultOrderNo = null;
    target.resultOrderBack = null;
    target.resultOrderPayAlipay = null;
    target.resultOrderPayWechat = null;
    target.resultOrderPayLayout = null;
    target.resultOrderRefresh = null;
    target.resultOrderPayWechatTips = null;
  }

  static final class BackClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    BackClickListener(WXPayEntryActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.onBack();
    }
  }

  static final class PayAlipayClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    PayAlipayClickListener(WXPayEntryActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.onPayAlipay();
    }
  }

  static final class PayWechatClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    PayWechatClickListener(WXPayEntryActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.onPayWechar();
    }
  }

  static final class PayRefreshClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    PayRefreshClickListener(WXPayEntryActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.onPayRefresh();
    }
  }
}
