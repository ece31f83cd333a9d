package com.syrotra.huochepiaotong.wxapi;

import android.view.View;

final class WXPayEntryActivity$$ViewInjector$3 implements View.OnClickListener {
  final WXPayEntryActivity activity;

  WXPayEntryActivity$$ViewInjector$3(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onPayWechar();
  }
}
