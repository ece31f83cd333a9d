/*
 * Attaches the activity's 28 view fields to the views in its inflated layout and later detaches
 * them. bind looks up each id in the source and casts the view to the field's declared type before
 * storing it on the target. unbind sets the same 28 fields back to null. The two methods must
 * cover the same set of fields. A field added to one and left out of the other stays either
 * unbound or still holding a view after unbind.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * T is bounded to FillFlightOrderActivity so the binder can write straight to its package-private
 * fields. That is possible only because this class sits in the same package as the activity.
 */
public class FillFlightOrderActivity$$ViewBinder<T extends com.melverex.professional.view.impl.FillFlightOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Called through ButterKnife.bind(this) in the activity's onCreate. There source is the
     * activity itself, and finder decides how an id is looked up in it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the view found for the current id. It is reused for every field and is only a step
        // between the lookup and the cast.
        View view;
        // findRequiredView throws when the id is absent from the layout. The quoted description
        // names the field, so the error message points at the field that could not be bound.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView converts the found view to the field's type, here Toolbar. A layout whose view
        // under this id has a different class fails at this point rather than later when the field
        // is used.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The departure block comes first: date, time and station, followed by flight number,
        // duration and seat class. They are all TextViews that refreshFlightInfo fills.
        view = finder.findRequiredView(source, R.id.fill_flight_order_start_date, "field 'fillFlightOrderStartDate'");
        target.fillFlightOrderStartDate = finder.castView(view, R.id.fill_flight_order_start_date, "field 'fillFlightOrderStartDate'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_start_time, "field 'fillFlightOrderStartTime'");
        target.fillFlightOrderStartTime = finder.castView(view, R.id.fill_flight_order_start_time, "field 'fillFlightOrderStartTime'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_start_station, "field 'fillFlightOrderStartStation'");
        target.fillFlightOrderStartStation = finder.castView(view, R.id.fill_flight_order_start_station, "field 'fillFlightOrderStartStation'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_flight_no, "field 'fillFlightOrderFlightNo'");
        target.fillFlightOrderFlightNo = finder.castView(view, R.id.fill_flight_order_flight_no, "field 'fillFlightOrderFlightNo'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_cost_time, "field 'fillFlightOrderCostTime'");
        target.fillFlightOrderCostTime = finder.castView(view, R.id.fill_flight_order_cost_time, "field 'fillFlightOrderCostTime'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_seat_class, "field 'fillFlightOrderSeatClass'");
        target.fillFlightOrderSeatClass = finder.castView(view, R.id.fill_flight_order_seat_class, "field 'fillFlightOrderSeatClass'");
        // The arrival block mirrors the departure block with end date, time and station.
        view = finder.findRequiredView(source, R.id.fill_flight_order_end_date, "field 'fillFlightOrderEndDate'");
        target.fillFlightOrderEndDate = finder.castView(view, R.id.fill_flight_order_end_date, "field 'fillFlightOrderEndDate'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_end_time, "field 'fillFlightOrderEndTime'");
        target.fillFlightOrderEndTime = finder.castView(view, R.id.fill_flight_order_end_time, "field 'fillFlightOrderEndTime'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_end_station, "field 'fillFlightOrderEndStation'");
        target.fillFlightOrderEndStation = finder.castView(view, R.id.fill_flight_order_end_station, "field 'fillFlightOrderEndStation'");
        // A RecyclerView; the activity attaches a layout manager and the passenger adapter to it
        // after binding.
        view = finder.findRequiredView(source, R.id.fill_flight_order_passenger_list, "field 'fillFlightOrderPassengerList'");
        target.fillFlightOrderPassengerList = finder.castView(view, R.id.fill_flight_order_passenger_list, "field 'fillFlightOrderPassengerList'");
        // The add-passenger row is a LinearLayout, not a button; the activity gives it a click
        // listener and hides it once passengers exist.
        view = finder.findRequiredView(source, R.id.fill_flight_order_add_passenger, "field 'fillFlightOrderAddPassenger'");
        target.fillFlightOrderAddPassenger = finder.castView(view, R.id.fill_flight_order_add_passenger, "field 'fillFlightOrderAddPassenger'");
        // EditTexts for the contact name and phone; the activity reads them on submit and on
        // pause.
        view = finder.findRequiredView(source, R.id.fill_flight_order_contact_name, "field 'fillFlightOrderContactName'");
        target.fillFlightOrderContactName = finder.castView(view, R.id.fill_flight_order_contact_name, "field 'fillFlightOrderContactName'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_contact_phone, "field 'fillFlightOrderContactPhone'");
        target.fillFlightOrderContactPhone = finder.castView(view, R.id.fill_flight_order_contact_phone, "field 'fillFlightOrderContactPhone'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_total_amount, "field 'fillFlightOrderTotalAmount'");
        target.fillFlightOrderTotalAmount = finder.castView(view, R.id.fill_flight_order_total_amount, "field 'fillFlightOrderTotalAmount'");
        // The submit control is a LinearLayout. The cast target must match the field's declared
        // type, not the kind of control it acts as.
        view = finder.findRequiredView(source, R.id.fill_flight_order_submit, "field 'fillFlightOrderSubmit'");
        target.fillFlightOrderSubmit = finder.castView(view, R.id.fill_flight_order_submit, "field 'fillFlightOrderSubmit'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_add_passenger_image, "field 'fillFlightOrderAddPassengerImage'");
        target.fillFlightOrderAddPassengerImage = finder.castView(view, R.id.fill_flight_order_add_passenger_image, "field 'fillFlightOrderAddPassengerImage'");
        // The outer insurance layout is only shown or hidden; its rows go into the next field.
        view = finder.findRequiredView(source, R.id.fill_flight_order_insurance_layout, "field 'fillFlightOrderInsuranceLayout'");
        target.fillFlightOrderInsuranceLayout = finder.castView(view, R.id.fill_flight_order_insurance_layout, "field 'fillFlightOrderInsuranceLayout'");
        // The id fill_flight_order_insurance is bound to the field fillFlighOrderInsuranceList.
        // The description string repeats the field name exactly as spelled, so renaming the field
        // means changing the assignment, the description and the unbind line together.
        view = finder.findRequiredView(source, R.id.fill_flight_order_insurance, "field 'fillFlighOrderInsuranceList'");
        target.fillFlighOrderInsuranceList = finder.castView(view, R.id.fill_flight_order_insurance, "field 'fillFlighOrderInsuranceList'");
        // The mail toggle is an ImageView; the activity swaps its image to show the on or off
        // state.
        view = finder.findRequiredView(source, R.id.fill_flight_order_mail_toggle, "field 'fillFlightOrderMailToggle'");
        target.fillFlightOrderMailToggle = finder.castView(view, R.id.fill_flight_order_mail_toggle, "field 'fillFlightOrderMailToggle'");
        // Three EditTexts for the mailing recipient's name, address and phone. They are only read
        // on submit when mailing is switched on.
        view = finder.findRequiredView(source, R.id.fill_flight_order_mail_receive_person_name_edit, "field 'fillFlightOrderMailReceivePersonNameEdit'");
        target.fillFlightOrderMailReceivePersonNameEdit = finder.castView(view, R.id.fill_flight_order_mail_receive_person_name_edit, "field 'fillFlightOrderMailReceivePersonNameEdit'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_mail_receive_address_edit, "field 'fillFlightOrderMailReceiveAddressEdit'");
        target.fillFlightOrderMailReceiveAddressEdit = finder.castView(view, R.id.fill_flight_order_mail_receive_address_edit, "field 'fillFlightOrderMailReceiveAddressEdit'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_mail_receive_contact_edit, "field 'fillFlightOrderMailReceiveContactEdit'");
        target.fillFlightOrderMailReceiveContactEdit = finder.castView(view, R.id.fill_flight_order_mail_receive_contact_edit, "field 'fillFlightOrderMailReceiveContactEdit'");
        // The mailing layout whose visibility the toggle flips; its visibility is what the toggle
        // checks to decide the new state.
        view = finder.findRequiredView(source, R.id.fill_flight_order_mail_layout, "field 'fillFlightOrderMailLayout'");
        target.fillFlightOrderMailLayout = finder.castView(view, R.id.fill_flight_order_mail_layout, "field 'fillFlightOrderMailLayout'");
        // Price and tax labels that refreshFlightInfo fills from the selected cabin.
        view = finder.findRequiredView(source, R.id.fill_flight_order_seat_price, "field 'fillFlightOrderSeatPrice'");
        target.fillFlightOrderSeatPrice = finder.castView(view, R.id.fill_flight_order_seat_price, "field 'fillFlightOrderSeatPrice'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_fueltax_name, "field 'fillFlightOrderFueltaxName'");
        target.fillFlightOrderFueltaxName = finder.castView(view, R.id.fill_flight_order_fueltax_name, "field 'fillFlightOrderFueltaxName'");
        view = finder.findRequiredView(source, R.id.fill_flight_order_fueltax, "field 'fillFlightOrderFueltax'");
        target.fillFlightOrderFueltax = finder.castView(view, R.id.fill_flight_order_fueltax, "field 'fillFlightOrderFueltax'");
        // Last binding; the passengers layout is hidden by the activity when no passengers are
        // selected.
        view = finder.findRequiredView(source, R.id.fill_flight_order_passengers_layout, "field 'fillFlightOrderPassengersLayout'");
        target.fillFlightOrderPassengersLayout = finder.castView(view, R.id.fill_flight_order_passengers_layout, "field 'fillFlightOrderPassengersLayout'");
    }

    /**
     * Clears every reference bind stored so the activity no longer points at the views after
     * unbinding. The fields are listed in the same order as in bind.
     */
    @Override
    public void unbind(T target) {
        // Setting to null only drops the reference; the views themselves are not changed or
        // removed.
        target.toolbar = null;
        target.fillFlightOrderStartDate = null;
        target.fillFlightOrderStartTime = null;
        target.fillFlightOrderStartStation = null;
        target.fillFlightOrderFlightNo = null;
        target.fillFlightOrderCostTime = null;
        target.fillFlightOrderSeatClass = null;
        target.fillFlightOrderEndDate = null;
        target.fillFlightOrderEndTime = null;
        target.fillFlightOrderEndStation = null;
        target.fillFlightOrderPassengerList = null;
        target.fillFlightOrderAddPassenger = null;
        target.fillFlightOrderContactName = null;
        target.fillFlightOrderContactPhone = null;
        target.fillFlightOrderTotalAmount = null;
        target.fillFlightOrderSubmit = null;
        target.fillFlightOrderAddPassengerImage = null;
        target.fillFlightOrderInsuranceLayout = null;
        target.fillFlighOrderInsuranceList = null;
        target.fillFlightOrderMailToggle = null;
        target.fillFlightOrderMailReceivePersonNameEdit = null;
        target.fillFlightOrderMailReceiveAddressEdit = null;
        target.fillFlightOrderMailReceiveContactEdit = null;
        target.fillFlightOrderMailLayout = null;
        target.fillFlightOrderSeatPrice = null;
        target.fillFlightOrderFueltaxName = null;
        target.fillFlightOrderFueltax = null;
        // The last field nulled matches the last field bound, which keeps the two lists easy to
        // compare when a binding is added.
        target.fillFlightOrderPassengersLayout = null;
    }
}
