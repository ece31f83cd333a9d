package com.syrotra.huochepiaotong.wxapi;

import android.view.View;

final class WXPayEntryActivity$$ViewInjector$2 implements View.OnClickListener {
  final WXPayEntryActivity activity;

  WXPayEntryActivity$$ViewInjector$2(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onPayAlipay();
  }
}
