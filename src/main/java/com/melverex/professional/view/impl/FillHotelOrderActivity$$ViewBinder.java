/*
 * Connects each @Bind-annotated view field of FillHotelOrderActivity to the view with the matching
 * resource id, and later clears those fields again. bind runs once per inflated layout. For each
 * of the 24 fields it looks the view up by id in source, casts it to the field's declared type and
 * stores it on target. unbind sets the same 24 fields back to null. Both methods must stay in step
 * with the annotated fields of the activity: a field added there needs a lookup pair in bind and a
 * matching null assignment in unbind.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * Typed on T rather than on the activity itself, so the same binder also accepts any subclass of
 * FillHotelOrderActivity. It assigns the fields directly, which compiles because they carry no
 * access modifier and this class sits in the same package.
 */
public class FillHotelOrderActivity$$ViewBinder<T extends com.melverex.professional.view.impl.FillHotelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single variable is reused for every lookup; it only carries each found view from
    // findRequiredView to the following castView call.
    View view;
    // Lookups run in declaration order against source, which must already hold the inflated
    // layout; the activity does this with setContentView before ButterKnife.bind. If an id is
    // missing, findRequiredView fails with an exception, and the quoted field text is what that
    // message names.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found View to the field's type, Toolbar here. If the layout declares
    // another widget class for this id, the cast fails at bind time rather than leaving a wrongly
    // typed field.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_hotel_name, "field 'fillHotelOrderHotelName'");
    target.fillHotelOrderHotelName = finder.castView(view, R.id.fill_hotel_order_hotel_name, "field 'fillHotelOrderHotelName'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_start_date, "field 'fillHotelOrderStartDate'");
    target.fillHotelOrderStartDate = finder.castView(view, R.id.fill_hotel_order_start_date, "field 'fillHotelOrderStartDate'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_end_date, "field 'fillHotelOrderEndDate'");
    target.fillHotelOrderEndDate = finder.castView(view, R.id.fill_hotel_order_end_date, "field 'fillHotelOrderEndDate'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_bed_type_desc, "field 'fillHotelOrderBedTypeDesc'");
    target.fillHotelOrderBedTypeDesc = finder.castView(view, R.id.fill_hotel_order_bed_type_desc, "field 'fillHotelOrderBedTypeDesc'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_other_fixture, "field 'fillHotelOrderOtherFixture'");
    target.fillHotelOrderOtherFixture = finder.castView(view, R.id.fill_hotel_order_other_fixture, "field 'fillHotelOrderOtherFixture'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_choice_room_text, "field 'fillHotelOrderChoiceRoomText'");
    target.fillHotelOrderChoiceRoomText = finder.castView(view, R.id.fill_hotel_order_choice_room_text, "field 'fillHotelOrderChoiceRoomText'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_person_layout, "field 'fillHotelOrderPersonLayout'");
    // The activity adds guest name rows to this container and later removes them by child index,
    // so its children must be exactly those rows.
    target.fillHotelOrderPersonLayout = finder.castView(view, R.id.fill_hotel_order_person_layout, "field 'fillHotelOrderPersonLayout'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_add_person, "field 'fillHotelOrderAddPerson'");
    target.fillHotelOrderAddPerson = finder.castView(view, R.id.fill_hotel_order_add_person, "field 'fillHotelOrderAddPerson'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_contact_telephone, "field 'fillHotelOrderContactTelephone'");
    target.fillHotelOrderContactTelephone = finder.castView(view, R.id.fill_hotel_order_contact_telephone, "field 'fillHotelOrderContactTelephone'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_latest_date_gridview, "field 'fillHotelOrderLatestDateGridview'");
    // Cast to the project's ScrollGridView, so the layout must declare that class for this id, not
    // a plain GridView.
    target.fillHotelOrderLatestDateGridview = finder.castView(view, R.id.fill_hotel_order_latest_date_gridview, "field 'fillHotelOrderLatestDateGridview'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_mail_toggle, "field 'fillHotelOrderMailToggle'");
    target.fillHotelOrderMailToggle = finder.castView(view, R.id.fill_hotel_order_mail_toggle, "field 'fillHotelOrderMailToggle'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_mail_header_edit, "field 'fillHotelOrderMailHeaderEdit'");
    target.fillHotelOrderMailHeaderEdit = finder.castView(view, R.id.fill_hotel_order_mail_header_edit, "field 'fillHotelOrderMailHeaderEdit'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_mail_receive_person_name_edit, "field 'fillHotelOrderMailReceivePersonNameEdit'");
    target.fillHotelOrderMailReceivePersonNameEdit = finder.castView(view, R.id.fill_hotel_order_mail_receive_person_name_edit, "field 'fillHotelOrderMailReceivePersonNameEdit'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_mail_receive_address_edit, "field 'fillHotelOrderMailReceiveAddressEdit'");
    target.fillHotelOrderMailReceiveAddressEdit = finder.castView(view, R.id.fill_hotel_order_mail_receive_address_edit, "field 'fillHotelOrderMailReceiveAddressEdit'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_mail_receive_contact_edit, "field 'fillHotelOrderMailReceiveContactEdit'");
    target.fillHotelOrderMailReceiveContactEdit = finder.castView(view, R.id.fill_hotel_order_mail_receive_contact_edit, "field 'fillHotelOrderMailReceiveContactEdit'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_mail_layout, "field 'fillHotelOrderMailLayout'");
    // The activity treats this layout's visibility as the on/off state of the mailed invoice
    // option, so the lookup must succeed before any toggle tap.
    target.fillHotelOrderMailLayout = finder.castView(view, R.id.fill_hotel_order_mail_layout, "field 'fillHotelOrderMailLayout'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_total_price, "field 'fillHotelOrderTotalPrice'");
    target.fillHotelOrderTotalPrice = finder.castView(view, R.id.fill_hotel_order_total_price, "field 'fillHotelOrderTotalPrice'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_price_detail_layout, "field 'fillHotelOrderPriceDetailLayout'");
    target.fillHotelOrderPriceDetailLayout = finder.castView(view, R.id.fill_hotel_order_price_detail_layout, "field 'fillHotelOrderPriceDetailLayout'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_submit_layout, "field 'fillHotelOrderSubmitLayout'");
    target.fillHotelOrderSubmitLayout = finder.castView(view, R.id.fill_hotel_order_submit_layout, "field 'fillHotelOrderSubmitLayout'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_choice_room_delete, "field 'fillHotelOrderChoiceRoomDelete'");
    target.fillHotelOrderChoiceRoomDelete = finder.castView(view, R.id.fill_hotel_order_choice_room_delete, "field 'fillHotelOrderChoiceRoomDelete'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_choice_room_add, "field 'fillHotelOrderChoiceRoomAdd'");
    target.fillHotelOrderChoiceRoomAdd = finder.castView(view, R.id.fill_hotel_order_choice_room_add, "field 'fillHotelOrderChoiceRoomAdd'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_single_price, "field 'fillHotelOrderSinglePrice'");
    target.fillHotelOrderSinglePrice = finder.castView(view, R.id.fill_hotel_order_single_price, "field 'fillHotelOrderSinglePrice'");
    view = finder.findRequiredView(source, R.id.fill_hotel_order_other_fixture_layout, "field 'fillHotelOrderOtherFixtureLayout'");
    // Last of the 24 lookups, and it has a matching clear as the last line of unbind.
    target.fillHotelOrderOtherFixtureLayout = finder.castView(view, R.id.fill_hotel_order_other_fixture_layout, "field 'fillHotelOrderOtherFixtureLayout'");
  }

  /**
   * Drops every view reference set in bind, so these fields no longer keep the old view hierarchy
   * reachable. After this call, any code that still uses them, such as a click listener, meets
   * null.
   */
  @Override
  public void unbind(T target) {
    // The clears follow the same order as the lookups in bind, which makes a field that is bound
    // but never cleared easy to spot.
    target.toolbar = null;
    target.fillHotelOrderHotelName = null;
    target.fillHotelOrderStartDate = null;
    target.fillHotelOrderEndDate = null;
    target.fillHotelOrderBedTypeDesc = null;
    target.fillHotelOrderOtherFixture = null;
    target.fillHotelOrderChoiceRoomText = null;
    target.fillHotelOrderPersonLayout = null;
    target.fillHotelOrderAddPerson = null;
    target.fillHotelOrderContactTelephone = null;
    target.fillHotelOrderLatestDateGridview = null;
    target.fillHotelOrderMailToggle = null;
    target.fillHotelOrderMailHeaderEdit = null;
    target.fillHotelOrderMailReceivePersonNameEdit = null;
    target.fillHotelOrderMailReceiveAddressEdit = null;
    target.fillHotelOrderMailReceiveContactEdit = null;
    target.fillHotelOrderMailLayout = null;
    target.fillHotelOrderTotalPrice = null;
    target.fillHotelOrderPriceDetailLayout = null;
    target.fillHotelOrderSubmitLayout = null;
    target.fillHotelOrderChoiceRoomDelete = null;
    target.fillHotelOrderChoiceRoomAdd = null;
    target.fillHotelOrderSinglePrice = null;
    target.fillHotelOrderOtherFixtureLayout = null;
  }
}
