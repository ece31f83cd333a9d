/*
 * Connects HotelDetailActivity's view fields to the widgets of its inflated layout and later
 * releases them. bind looks up each resource id in the given source through the Finder, casts the
 * found view to the field's declared type and stores it on the target; unbind sets the same
 * fourteen fields back to null. The binder writes the fields directly, so they must stay
 * non-private and in this package, and each field added to the activity with @Bind needs a
 * matching pair of lines here and a null assignment in unbind.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HotelDetailActivity$$ViewBinder<T extends HotelDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: findRequiredView fails with the quoted description when the id
     * is absent from source, and castView converts the view to the field's type, failing with the
     * same description if the widget in the layout is of another class. Lookups run in declaration
     * order, so the first missing or mistyped view stops binding and leaves the later fields
     * unset. source is the activity itself when ButterKnife.bind(this) is called from onCreate.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.hotel_detail_banner, "field 'hotelDetailBanner'");
        target.hotelDetailBanner = finder.castView(view, R.id.hotel_detail_banner, "field 'hotelDetailBanner'");
        view = finder.findRequiredView(source, R.id.hotel_detail_hotel_name, "field 'hotelDetailHotelName'");
        target.hotelDetailHotelName = finder.castView(view, R.id.hotel_detail_hotel_name, "field 'hotelDetailHotelName'");
        view = finder.findRequiredView(source, R.id.hotel_detail_hotel_location, "field 'hotelDetailHotelLocation'");
        target.hotelDetailHotelLocation = finder.castView(view, R.id.hotel_detail_hotel_location, "field 'hotelDetailHotelLocation'");
        view = finder.findRequiredView(source, R.id.hotel_detail_hotel_phone, "field 'hotelDetailHotelPhone'");
        target.hotelDetailHotelPhone = finder.castView(view, R.id.hotel_detail_hotel_phone, "field 'hotelDetailHotelPhone'");
        view = finder.findRequiredView(source, R.id.hotel_detail_services, "field 'hotelDetailServices'");
        target.hotelDetailServices = finder.castView(view, R.id.hotel_detail_services, "field 'hotelDetailServices'");
        view = finder.findRequiredView(source, R.id.hotel_detail_in_date, "field 'hotelDetailInDate'");
        target.hotelDetailInDate = finder.castView(view, R.id.hotel_detail_in_date, "field 'hotelDetailInDate'");
        view = finder.findRequiredView(source, R.id.hotel_detail_leave_date, "field 'hotelDetailLeaveDate'");
        target.hotelDetailLeaveDate = finder.castView(view, R.id.hotel_detail_leave_date, "field 'hotelDetailLeaveDate'");
        view = finder.findRequiredView(source, R.id.hotel_detail_total_nights, "field 'hotelDetailTotalNights'");
        target.hotelDetailTotalNights = finder.castView(view, R.id.hotel_detail_total_nights, "field 'hotelDetailTotalNights'");
        view = finder.findRequiredView(source, R.id.hotel_detail_room_list, "field 'hotelDetailRoomList'");
        target.hotelDetailRoomList = finder.castView(view, R.id.hotel_detail_room_list, "field 'hotelDetailRoomList'");
        view = finder.findRequiredView(source, R.id.hotel_detail_other_fixture, "field 'hotelDetailOtherFixture'");
        target.hotelDetailOtherFixture = finder.castView(view, R.id.hotel_detail_other_fixture, "field 'hotelDetailOtherFixture'");
        view = finder.findRequiredView(source, R.id.hotel_detail_phone_layout, "field 'hotelDetailPhoneLayout'");
        target.hotelDetailPhoneLayout = finder.castView(view, R.id.hotel_detail_phone_layout, "field 'hotelDetailPhoneLayout'");
        view = finder.findRequiredView(source, R.id.hotel_detail_other_fixture_layout, "field 'hotelDetailOtherFixtureLayout'");
        target.hotelDetailOtherFixtureLayout = finder.castView(view, R.id.hotel_detail_other_fixture_layout, "field 'hotelDetailOtherFixtureLayout'");
        view = finder.findRequiredView(source, R.id.hotel_detail_no_image, "field 'hotelDetailNoImage'");
        target.hotelDetailNoImage = finder.castView(view, R.id.hotel_detail_no_image, "field 'hotelDetailNoImage'");
    }

    /**
     * Clears every reference assigned in bind so the activity no longer holds the widgets; after
     * this, any use of these fields throws NullPointerException until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.hotelDetailBanner = null;
        target.hotelDetailHotelName = null;
        target.hotelDetailHotelLocation = null;
        target.hotelDetailHotelPhone = null;
        target.hotelDetailServices = null;
        target.hotelDetailInDate = null;
        target.hotelDetailLeaveDate = null;
        target.hotelDetailTotalNights = null;
        target.hotelDetailRoomList = null;
        target.hotelDetailOtherFixture = null;
        target.hotelDetailPhoneLayout = null;
        target.hotelDetailOtherFixtureLayout = null;
        target.hotelDetailNoImage = null;
    }
}
