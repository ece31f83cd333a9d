/*
 * Copies the views of an inflated insurance screen into the eight view fields of an
 * InsuranceActivity, and clears them again. bind looks up each id through the ButterKnife Finder
 * against source, then casts the found view to the type of the matching field. The quoted text
 * names that field in any failure message. unbind sets the same eight fields back to null, so the
 * activity no longer holds its views.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class InsuranceActivity$$ViewBinder<T extends InsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls handles one field. The lookup requires the id to be present in source,
    // and the cast fails rather than assign a view of the wrong type. A layout without one of
    // these ids therefore stops binding at that field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.insurance_list, "field 'insuranceList'");
    target.insuranceList = finder.castView(view, R.id.insurance_list, "field 'insuranceList'");
    view = finder.findRequiredView(source, R.id.insurance_invoice, "field 'insuranceInvoice'");
    target.insuranceInvoice = finder.castView(view, R.id.insurance_invoice, "field 'insuranceInvoice'");
    view = finder.findRequiredView(source, R.id.insurance_post_name, "field 'insurancePostName'");
    target.insurancePostName = finder.castView(view, R.id.insurance_post_name, "field 'insurancePostName'");
    view = finder.findRequiredView(source, R.id.insurance_post_phone, "field 'insurancePostPhone'");
    target.insurancePostPhone = finder.castView(view, R.id.insurance_post_phone, "field 'insurancePostPhone'");
    view = finder.findRequiredView(source, R.id.insurance_post_code, "field 'insurancePostCode'");
    target.insurancePostCode = finder.castView(view, R.id.insurance_post_code, "field 'insurancePostCode'");
    view = finder.findRequiredView(source, R.id.insurance_post_address, "field 'insurancePostAddress'");
    target.insurancePostAddress = finder.castView(view, R.id.insurance_post_address, "field 'insurancePostAddress'");
    view = finder.findRequiredView(source, R.id.insurance_post_frame, "field 'insurancePostFrame'");
    target.insurancePostFrame = finder.castView(view, R.id.insurance_post_frame, "field 'insurancePostFrame'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.insuranceList = null;
    target.insuranceInvoice = null;
    target.insurancePostName = null;
    target.insurancePostPhone = null;
    target.insurancePostCode = null;
    target.insurancePostAddress = null;
    target.insurancePostFrame = null;
  }
}
