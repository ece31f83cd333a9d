/*
 * Shows the outcome of a payment or of an order cancellation, chosen by the "distinguish_code" int
 * extra, and offers two exit buttons. Code 1 keeps the success layout and picks a tip by
 * PublicData's order type. Code -1 switches the screen to a cancellation message and hides the
 * bottom bar. Any other value finishes the activity at once. Both exits set static tab fields on
 * MainActivity, OrderFragment or OrderCenterActivity before finishing.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.fragment.OrderFragment;
import com.syrotra.huochepiaotong.R;

public class PayResultActivity extends BaseActivity {

  /**
   * Holds the extra read in initViews. 0 is also the default when the extra is absent, and it
   * falls into the finishing branch.
   */
  private int distinguishCode = 0;

  /**********************************************************************************************
   * View
   */
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.pay_result_image)
  ImageView payResultImage;
  @Bind(R.id.pay_result_text)
  TextView payResultText;
  @Bind(R.id.pay_result_tips)
  TextView payResultTips;
  @Bind(R.id.pay_result_look_order_layout)
  LinearLayout payResultLookOrderLayout;
  @Bind(R.id.pay_result_back_main_layout)
  LinearLayout payResultBackMainLayout;
  @Bind(R.id.pay_result_bottom_layout)
  LinearLayout payResultBottomLayout;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_result);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);

  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean isSuper = false;
    if (android.R.id.home == item.getItemId()) {
      finish();
      isSuper = true;
    } else {
      isSuper = super.onOptionsItemSelected(item);
    }
    return isSuper;
  }

  @Override protected void initViews() {
    if (null == getIntent()) {
      finish();
    } else {
      distinguishCode =
          getIntent().getExtras().getInt("distinguish_code", 0);
      if (1 == distinguishCode) {
        //显示提示信息
        int mode = PublicData.getInstance().getOrderType();
        // Order types 0 and 1 share the train tip, 2 gives the flight tip and 3 the hotel tip. Any
        // other type leaves the tip text as laid out.
        if (1 == mode || mode == 0) {
          payResultTips.setText(getResources().getString(R.string.tips_for_pay_train_success));
        } else if (2 == mode) {
          payResultTips.setText(getResources().getString(R.string.tips_for_pay_flight_success));
        } else if (3 == mode) {
          payResultTips.setText(getResources().getString(R.string.tips_for_pay_hotel_success));
        }
      }else if(-1==distinguishCode){
        //关闭底部栏
        payResultBottomLayout.setVisibility(View.INVISIBLE);
        payResultImage.setImageResource(R.mipmap.icon_cancel_order);
        payResultText.setText("订单取消成功");
        payResultText.setTextColor(getResources().getColor(R.color.text_color_orange));
        payResultTips.setText(getResources().getString(R.string.tips_for_cancel_order));
      } else {
        finish();
      }
      payResultBackMainLayout.setOnClickListener(new NoDoubleClickListener() {
        @Override public void onSingleClick(View v) {
          // Sets tab 0 on MainActivity before finishing.
          MainActivity.selectedTab = 0;
          finish();
        }
      });
      payResultLookOrderLayout.setOnClickListener(new NoDoubleClickListener() {
        @Override public void onSingleClick(View v) {
          navigateToOrder();
        }
      });
    }
  }

  @Override protected void loadData() {

  }

  private void navigateToOrder() {
    // Type 1 opens OrderCenterActivity on its first tab. Every other type sets MainActivity to tab
    // 1 and finishes instead of starting an activity. Types 0, 2 and 3 map to OrderFragment tabs
    // 0, 1 and 2, and any other type leaves OrderFragment.selectedTabIndex unchanged.
    if (PublicData.getInstance().getOrderType() == 1) {
      //该类型订单在订单中心查看
      OrderCenterActivity.currentTab = 0;
      startActivity(OrderCenterActivity.class);
      finish();
    } else {
      MainActivity.selectedTab = 1;
      int mode = PublicData.getInstance().getOrderType();
      if (0 == mode) {
        //火车票
        OrderFragment.selectedTabIndex = 0;
      } else if (2 == mode) {
        //机票
        OrderFragment.selectedTabIndex = 1;
      } else if (3 == mode) {
        //酒店
        OrderFragment.selectedTabIndex = 2;
      }
      finish();
    }
  }
}
