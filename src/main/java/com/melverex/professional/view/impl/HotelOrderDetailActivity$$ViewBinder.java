/*
 * Binds the views of HotelOrderDetailActivity for ButterKnife. bind looks up each view id in
 * source through the Finder, casts the view to the field's type and writes it straight into the
 * target's field. unbind sets the same fields back to null. Because it assigns the fields directly
 * from the same package, the activity's @Bind fields must not be private, and every id listed here
 * must exist in the inflated layout.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * The type bound T extends HotelOrderDetailActivity, so a subclass of the activity can be bound
 * with this same binder.
 */
public class HotelOrderDetailActivity$$ViewBinder<T extends HotelOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView. The field description is passed to both so
   * that ButterKnife can name the field if the id is missing or the view has the wrong type. The
   * order of the steps does not matter, because each field is set on its own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only holds the view between the find and the cast.
    View view;
    // The toolbar is bound first. onCreate passes it to setSupportActionBar right after binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The step-bar views: image, text and line for submit, wait pay and wait ticket, then image
    // and text for get ticket, which has no line. showOrder recolors and relabels these.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_submit_order_image, "field 'hotelOrderDetailSubmitOrderImage'");
    target.hotelOrderDetailSubmitOrderImage = finder.castView(view, R.id.hotel_order_detail_submit_order_image, "field 'hotelOrderDetailSubmitOrderImage'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_submit_order_text, "field 'hotelOrderDetailSubmitOrderText'");
    target.hotelOrderDetailSubmitOrderText = finder.castView(view, R.id.hotel_order_detail_submit_order_text, "field 'hotelOrderDetailSubmitOrderText'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_submit_order_line, "field 'hotelOrderDetailSubmitOrderLine'");
    target.hotelOrderDetailSubmitOrderLine = finder.castView(view, R.id.hotel_order_detail_submit_order_line, "field 'hotelOrderDetailSubmitOrderLine'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_wait_pay_image, "field 'hotelOrderDetailWaitPayImage'");
    target.hotelOrderDetailWaitPayImage = finder.castView(view, R.id.hotel_order_detail_wait_pay_image, "field 'hotelOrderDetailWaitPayImage'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_wait_pay_text, "field 'hotelOrderDetailWaitPayText'");
    target.hotelOrderDetailWaitPayText = finder.castView(view, R.id.hotel_order_detail_wait_pay_text, "field 'hotelOrderDetailWaitPayText'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_wait_pay_line, "field 'hotelOrderDetailWaitPayLine'");
    target.hotelOrderDetailWaitPayLine = finder.castView(view, R.id.hotel_order_detail_wait_pay_line, "field 'hotelOrderDetailWaitPayLine'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_wait_ticket_image, "field 'hotelOrderDetailWaitTicketImage'");
    target.hotelOrderDetailWaitTicketImage = finder.castView(view, R.id.hotel_order_detail_wait_ticket_image, "field 'hotelOrderDetailWaitTicketImage'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_wait_ticket_text, "field 'hotelOrderDetailWaitTicketText'");
    target.hotelOrderDetailWaitTicketText = finder.castView(view, R.id.hotel_order_detail_wait_ticket_text, "field 'hotelOrderDetailWaitTicketText'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_wait_ticket_line, "field 'hotelOrderDetailWaitTicketLine'");
    target.hotelOrderDetailWaitTicketLine = finder.castView(view, R.id.hotel_order_detail_wait_ticket_line, "field 'hotelOrderDetailWaitTicketLine'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_get_ticket_image, "field 'hotelOrderDetailGetTicketImage'");
    target.hotelOrderDetailGetTicketImage = finder.castView(view, R.id.hotel_order_detail_get_ticket_image, "field 'hotelOrderDetailGetTicketImage'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_get_ticket_text, "field 'hotelOrderDetailGetTicketText'");
    target.hotelOrderDetailGetTicketText = finder.castView(view, R.id.hotel_order_detail_get_ticket_text, "field 'hotelOrderDetailGetTicketText'");
    // The layout that wraps the whole step bar. showOrder hides it for an unknown status.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_status_layout, "field 'hotelOrderDetailStatusLayout'");
    target.hotelOrderDetailStatusLayout = finder.castView(view, R.id.hotel_order_detail_status_layout, "field 'hotelOrderDetailStatusLayout'");
    // The hotel detail views filled by showOrder: name, the two stay dates, the seat-class text,
    // the room and night count, and the fixture text with its row.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_hotel_name, "field 'hotelOrderDetailHotelName'");
    target.hotelOrderDetailHotelName = finder.castView(view, R.id.hotel_order_detail_hotel_name, "field 'hotelOrderDetailHotelName'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_start_date, "field 'hotelOrderDetailStartDate'");
    target.hotelOrderDetailStartDate = finder.castView(view, R.id.hotel_order_detail_start_date, "field 'hotelOrderDetailStartDate'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_train_code, "field 'hotelOrderDetailTrainCode'");
    target.hotelOrderDetailTrainCode = finder.castView(view, R.id.hotel_order_detail_train_code, "field 'hotelOrderDetailTrainCode'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_cost_time, "field 'hotelOrderDetailCostTime'");
    target.hotelOrderDetailCostTime = finder.castView(view, R.id.hotel_order_detail_cost_time, "field 'hotelOrderDetailCostTime'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_end_date, "field 'hotelOrderDetailEndDate'");
    target.hotelOrderDetailEndDate = finder.castView(view, R.id.hotel_order_detail_end_date, "field 'hotelOrderDetailEndDate'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_other_fixture, "field 'hotelOrderDetailOtherFixture'");
    target.hotelOrderDetailOtherFixture = finder.castView(view, R.id.hotel_order_detail_other_fixture, "field 'hotelOrderDetailOtherFixture'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_other_fixture_layout, "field 'hotelOrderDetailOtherFixtureLayout'");
    target.hotelOrderDetailOtherFixtureLayout = finder.castView(view, R.id.hotel_order_detail_other_fixture_layout, "field 'hotelOrderDetailOtherFixtureLayout'");
    // The price views. The insurance cost and its layout are only used when the order has two
    // price items.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_single_price, "field 'hotelOrderDetailSinglePrice'");
    target.hotelOrderDetailSinglePrice = finder.castView(view, R.id.hotel_order_detail_single_price, "field 'hotelOrderDetailSinglePrice'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_insurance_cost, "field 'hotelOrderDetailInsuranceCost'");
    target.hotelOrderDetailInsuranceCost = finder.castView(view, R.id.hotel_order_detail_insurance_cost, "field 'hotelOrderDetailInsuranceCost'");
    // Pay tips are shown for unpaid orders and reworded for a successful booking.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_pay_tips, "field 'hotelOrderDetailPayTips'");
    target.hotelOrderDetailPayTips = finder.castView(view, R.id.hotel_order_detail_pay_tips, "field 'hotelOrderDetailPayTips'");
    // Order time, seat class and order id, all copied from the order or its first child.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_order_time, "field 'hotelOrderDetailOrderTime'");
    target.hotelOrderDetailOrderTime = finder.castView(view, R.id.hotel_order_detail_order_time, "field 'hotelOrderDetailOrderTime'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_seat_class, "field 'hotelOrderDetailSeatClass'");
    target.hotelOrderDetailSeatClass = finder.castView(view, R.id.hotel_order_detail_seat_class, "field 'hotelOrderDetailSeatClass'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_order_id, "field 'hotelOrderDetailOrderId'");
    target.hotelOrderDetailOrderId = finder.castView(view, R.id.hotel_order_detail_order_id, "field 'hotelOrderDetailOrderId'");
    // The container that showOrder empties and refills with guest rows and the contact row on
    // every call.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_passenger_info_layout, "field 'hotelOrderDetailPassengerInfoLayout'");
    target.hotelOrderDetailPassengerInfoLayout = finder.castView(view, R.id.hotel_order_detail_passenger_info_layout, "field 'hotelOrderDetailPassengerInfoLayout'");
    // Total amount shows the real price, or the total when the real price is 0.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_total_amount, "field 'hotelOrderDetailTotalAmount'");
    target.hotelOrderDetailTotalAmount = finder.castView(view, R.id.hotel_order_detail_total_amount, "field 'hotelOrderDetailTotalAmount'");
    // The cancel, pay and pay-area views. initData attaches the cancel and pay listeners to the
    // first two.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_cancel, "field 'hotelOrderDetailCancel'");
    target.hotelOrderDetailCancel = finder.castView(view, R.id.hotel_order_detail_cancel, "field 'hotelOrderDetailCancel'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_pay, "field 'hotelOrderDetailPay'");
    target.hotelOrderDetailPay = finder.castView(view, R.id.hotel_order_detail_pay, "field 'hotelOrderDetailPay'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_pay_layout, "field 'hotelOrderDetailPayLayout'");
    target.hotelOrderDetailPayLayout = finder.castView(view, R.id.hotel_order_detail_pay_layout, "field 'hotelOrderDetailPayLayout'");
    // The already-deal text and layout show the status for every non-pending state.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_already_deal_text, "field 'hotelOrderDetailAlreadyDealText'");
    target.hotelOrderDetailAlreadyDealText = finder.castView(view, R.id.hotel_order_detail_already_deal_text, "field 'hotelOrderDetailAlreadyDealText'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_already_deal_layout, "field 'hotelOrderDetailAlreadyDealLayout'");
    target.hotelOrderDetailAlreadyDealLayout = finder.castView(view, R.id.hotel_order_detail_already_deal_layout, "field 'hotelOrderDetailAlreadyDealLayout'");
    // Tapping the hotel-name row opens the hotel detail screen.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_hotel_name_layout, "field 'hotelOrderDetailHotelNameLayout'");
    target.hotelOrderDetailHotelNameLayout = finder.castView(view, R.id.hotel_order_detail_hotel_name_layout, "field 'hotelOrderDetailHotelNameLayout'");
    // The insurance row and the refund-order area are shown only by specific branches of
    // showOrder.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_insurance_cost_layout, "field 'hotelOrderDetailInsuranceCostLayout'");
    target.hotelOrderDetailInsuranceCostLayout = finder.castView(view, R.id.hotel_order_detail_insurance_cost_layout, "field 'hotelOrderDetailInsuranceCostLayout'");
    view = finder.findRequiredView(source, R.id.hotel_order_detail_refund_order_layout, "field 'hotelOrderDetailRefundOrderLayout'");
    target.hotelOrderDetailRefundOrderLayout = finder.castView(view, R.id.hotel_order_detail_refund_order_layout, "field 'hotelOrderDetailRefundOrderLayout'");
    // The refund button bound last. It triggers loading of refund reasons.
    view = finder.findRequiredView(source, R.id.hotel_order_detail_refund_layout, "field 'hotelOrderDetailRefundLayout'");
    target.hotelOrderDetailRefundLayout = finder.castView(view, R.id.hotel_order_detail_refund_layout, "field 'hotelOrderDetailRefundLayout'");
  }

  /**
   * Clears every field set in bind, so the activity holds no views after unbinding. Any use of
   * these fields after this call finds null.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order they were bound, which makes it easy to check that
    // the two lists match.
    target.toolbar = null;
    target.hotelOrderDetailSubmitOrderImage = null;
    target.hotelOrderDetailSubmitOrderText = null;
    target.hotelOrderDetailSubmitOrderLine = null;
    target.hotelOrderDetailWaitPayImage = null;
    target.hotelOrderDetailWaitPayText = null;
    target.hotelOrderDetailWaitPayLine = null;
    target.hotelOrderDetailWaitTicketImage = null;
    target.hotelOrderDetailWaitTicketText = null;
    target.hotelOrderDetailWaitTicketLine = null;
    target.hotelOrderDetailGetTicketImage = null;
    target.hotelOrderDetailGetTicketText = null;
    // The status layout and the hotel detail fields follow, as in bind.
    target.hotelOrderDetailStatusLayout = null;
    target.hotelOrderDetailHotelName = null;
    target.hotelOrderDetailStartDate = null;
    target.hotelOrderDetailTrainCode = null;
    target.hotelOrderDetailCostTime = null;
    target.hotelOrderDetailEndDate = null;
    target.hotelOrderDetailOtherFixture = null;
    target.hotelOrderDetailOtherFixtureLayout = null;
    target.hotelOrderDetailSinglePrice = null;
    target.hotelOrderDetailInsuranceCost = null;
    target.hotelOrderDetailPayTips = null;
    target.hotelOrderDetailOrderTime = null;
    target.hotelOrderDetailSeatClass = null;
    target.hotelOrderDetailOrderId = null;
    // The passenger container is released too, together with any rows showOrder added to it.
    target.hotelOrderDetailPassengerInfoLayout = null;
    target.hotelOrderDetailTotalAmount = null;
    target.hotelOrderDetailCancel = null;
    target.hotelOrderDetailPay = null;
    target.hotelOrderDetailPayLayout = null;
    target.hotelOrderDetailAlreadyDealText = null;
    target.hotelOrderDetailAlreadyDealLayout = null;
    target.hotelOrderDetailHotelNameLayout = null;
    target.hotelOrderDetailInsuranceCostLayout = null;
    target.hotelOrderDetailRefundOrderLayout = null;
    // The last field bound, the refund button, is also the last one cleared.
    target.hotelOrderDetailRefundLayout = null;
  }
}
