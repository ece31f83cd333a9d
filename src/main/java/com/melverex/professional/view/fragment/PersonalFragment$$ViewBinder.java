/*
 * Copies view references from an inflated layout into the fifteen annotated fields of
 * PersonalFragment, and clears them again. ButterKnife.bind(this, view) in the fragment's
 * onCreateView reaches bind, which resolves each id against the source view.
 * ButterKnife.unbind(this) in onDestroyView reaches unbind. Between those two calls the fields
 * point at live views; after unbind they are all null, so fragment code that runs later must not
 * touch them.
 */
package com.melverex.professional.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * T can be PersonalFragment or a subclass of it. Every field written here is declared
 * package-private on PersonalFragment, which is why this class has to live in the same package.
 */
public class PersonalFragment$$ViewBinder<T extends com.melverex.professional.view.fragment.PersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; it only carries the found view from
    // findRequiredView to castView.
    View view;
    // findRequiredView throws if the layout has no view with this id, so a layout missing any of
    // these ids fails at bind time instead of leaving a null field. The quoted field name is what
    // the error message reports.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView casts to the field's declared type, here Toolbar. If the view with this id is of a
    // different class, the cast fails and the error names this field.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.personal_leyou_user_nickname, "field 'personalLeyouUserNickname'");
    target.personalLeyouUserNickname = finder.castView(view, R.id.personal_leyou_user_nickname, "field 'personalLeyouUserNickname'");
    view = finder.findRequiredView(source, R.id.personal_leyou_user_login_state, "field 'personalLeyouUserLoginState'");
    target.personalLeyouUserLoginState = finder.castView(view, R.id.personal_leyou_user_login_state, "field 'personalLeyouUserLoginState'");
    view = finder.findRequiredView(source, R.id.personal_information_center, "field 'personalInformationCenter'");
    target.personalInformationCenter = finder.castView(view, R.id.personal_information_center, "field 'personalInformationCenter'");
    view = finder.findRequiredView(source, R.id.personal_setting, "field 'personalSetting'");
    target.personalSetting = finder.castView(view, R.id.personal_setting, "field 'personalSetting'");
    view = finder.findRequiredView(source, R.id.personal_sign_in, "field 'personalSignIn'");
    target.personalSignIn = finder.castView(view, R.id.personal_sign_in, "field 'personalSignIn'");
    view = finder.findRequiredView(source, R.id.personal_12306_text, "field 'personal12306Text'");
    target.personal12306Text = finder.castView(view, R.id.personal_12306_text, "field 'personal12306Text'");
    view = finder.findRequiredView(source, R.id.personal_12306, "field 'personal12306'");
    target.personal12306 = finder.castView(view, R.id.personal_12306, "field 'personal12306'");
    view = finder.findRequiredView(source, R.id.personal_common_passengers, "field 'personalCommonPassengers'");
    target.personalCommonPassengers = finder.castView(view, R.id.personal_common_passengers, "field 'personalCommonPassengers'");
    view = finder.findRequiredView(source, R.id.personal_coupon_manager, "field 'personalCouponManager'");
    target.personalCouponManager = finder.castView(view, R.id.personal_coupon_manager, "field 'personalCouponManager'");
    view = finder.findRequiredView(source, R.id.personal_recommend, "field 'personalRecommend'");
    target.personalRecommend = finder.castView(view, R.id.personal_recommend, "field 'personalRecommend'");
    // This id is the container whose visibility setRecommendVisible toggles, not the clickable row
    // bound just above it.
    view = finder.findRequiredView(source, R.id.personal_recommond_layout, "field 'personalRecommondLayout'");
    target.personalRecommondLayout = finder.castView(view, R.id.personal_recommond_layout, "field 'personalRecommondLayout'");
    view = finder.findRequiredView(source, R.id.personal_contact, "field 'personalContact'");
    target.personalContact = finder.castView(view, R.id.personal_contact, "field 'personalContact'");
    view = finder.findRequiredView(source, R.id.personal_about, "field 'personalAbout'");
    target.personalAbout = finder.castView(view, R.id.personal_about, "field 'personalAbout'");
    view = finder.findRequiredView(source, R.id.personal_sign_out, "field 'personalSignOut'");
    target.personalSignOut = finder.castView(view, R.id.personal_sign_out, "field 'personalSignOut'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear exactly the fields bind set; a field added to bind but not here keeps its
    // view referenced after the fragment's view is destroyed.
    target.toolbar = null;
    target.personalLeyouUserNickname = null;
    target.personalLeyouUserLoginState = null;
    target.personalInformationCenter = null;
    target.personalSetting = null;
    target.personalSignIn = null;
    target.personal12306Text = null;
    target.personal12306 = null;
    target.personalCommonPassengers = null;
    target.personalCouponManager = null;
    target.personalRecommend = null;
    target.personalRecommondLayout = null;
    target.personalContact = null;
    target.personalAbout = null;
    target.personalSignOut = null;
  }
}
