/*
 * Binds the seven child views of a coupon row to the matching CouponAdapter.ViewHolder fields by
 * resource id, and clears those fields again in unbind. Each lookup goes through findRequiredView
 * and then castView. The quoted field name is the text ButterKnife puts in the error it raises
 * when the id is absent or the view has the wrong type.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind in the ViewHolder constructor; the Finder
   * decides how ids are looked up in it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup, and fields are set in this order, so a failure
    // on one id leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.item_coupon_money, "field 'itemCouponMoney'");
    target.itemCouponMoney = finder.castView(view, R.id.item_coupon_money, "field 'itemCouponMoney'");
    view = finder.findRequiredView(source, R.id.item_coupon_use_limit_money, "field 'itemCouponUseLimitMoney'");
    target.itemCouponUseLimitMoney = finder.castView(view, R.id.item_coupon_use_limit_money, "field 'itemCouponUseLimitMoney'");
    view = finder.findRequiredView(source, R.id.item_coupon_title, "field 'itemCouponTitle'");
    target.itemCouponTitle = finder.castView(view, R.id.item_coupon_title, "field 'itemCouponTitle'");
    view = finder.findRequiredView(source, R.id.item_coupon_limit_desc, "field 'itemCouponLimitDesc'");
    target.itemCouponLimitDesc = finder.castView(view, R.id.item_coupon_limit_desc, "field 'itemCouponLimitDesc'");
    view = finder.findRequiredView(source, R.id.item_coupon_limit_time, "field 'itemCouponLimitTime'");
    target.itemCouponLimitTime = finder.castView(view, R.id.item_coupon_limit_time, "field 'itemCouponLimitTime'");
    view = finder.findRequiredView(source, R.id.item_coupon_select_image, "field 'itemCouponSelectImage'");
    target.itemCouponSelectImage = finder.castView(view, R.id.item_coupon_select_image, "field 'itemCouponSelectImage'");
    view = finder.findRequiredView(source, R.id.item_coupon_left_layout, "field 'itemCouponLeftLayout'");
    target.itemCouponLeftLayout = finder.castView(view, R.id.item_coupon_left_layout, "field 'itemCouponLeftLayout'");
  }

  /**
   * Nulls every bound field so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemCouponMoney = null;
    target.itemCouponUseLimitMoney = null;
    target.itemCouponTitle = null;
    target.itemCouponLimitDesc = null;
    target.itemCouponLimitTime = null;
    target.itemCouponSelectImage = null;
    target.itemCouponLeftLayout = null;
  }
}
