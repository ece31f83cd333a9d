/*
 * Copies the seven views of an inflated payment-result screen into the matching fields of a
 * PayResultActivity, and clears them again. bind looks up each id through the ButterKnife Finder
 * in source and casts the view to the field's type. The quoted text names the field if that step
 * fails. unbind sets the same seven fields to null.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids are handled one at a time in declaration order. A missing id or a view of the wrong type
    // stops binding at that field, and the later fields stay unset.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pay_result_image, "field 'payResultImage'");
    target.payResultImage = finder.castView(view, R.id.pay_result_image, "field 'payResultImage'");
    view = finder.findRequiredView(source, R.id.pay_result_text, "field 'payResultText'");
    target.payResultText = finder.castView(view, R.id.pay_result_text, "field 'payResultText'");
    view = finder.findRequiredView(source, R.id.pay_result_tips, "field 'payResultTips'");
    target.payResultTips = finder.castView(view, R.id.pay_result_tips, "field 'payResultTips'");
    view = finder.findRequiredView(source, R.id.pay_result_look_order_layout, "field 'payResultLookOrderLayout'");
    target.payResultLookOrderLayout = finder.castView(view, R.id.pay_result_look_order_layout, "field 'payResultLookOrderLayout'");
    view = finder.findRequiredView(source, R.id.pay_result_back_main_layout, "field 'payResultBackMainLayout'");
    target.payResultBackMainLayout = finder.castView(view, R.id.pay_result_back_main_layout, "field 'payResultBackMainLayout'");
    view = finder.findRequiredView(source, R.id.pay_result_bottom_layout, "field 'payResultBottomLayout'");
    target.payResultBottomLayout = finder.castView(view, R.id.pay_result_bottom_layout, "field 'payResultBottomLayout'");
  }

  /**
   * Releases every reference that bind set, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.payResultImage = null;
    target.payResultText = null;
    target.payResultTips = null;
    target.payResultLookOrderLayout = null;
    target.payResultBackMainLayout = null;
    target.payResultBottomLayout = null;
  }
}
