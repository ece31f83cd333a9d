/*
 * Connects FlightOrderDetailActivity's bound fields to the views of its layout, and releases them
 * again. Each bind call looks up every field's view by resource id in source, fails with the
 * quoted field name if that id is absent, and casts the view to the field's declared type. unbind
 * sets the same fields back to null, so the activity stops referring to its views. Both methods
 * must cover the same set of fields: a field added to the activity needs a lookup and cast pair in
 * bind and a matching null assignment in unbind, or it stays unset or keeps its view.
 */
package com.melverex.professional.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * T may be the activity or any subclass of it. The binder writes the fields directly, which is why
 * they are package-visible in the activity and why this class sits in the same package.
 */
public class FlightOrderDetailActivity$$ViewBinder<T extends com.melverex.professional.view.impl.FlightOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are found inside source, the object given to ButterKnife.bind. One
   * View local is reused for every lookup, and each cast follows its lookup at once, so a missing
   * id or a wrong view type fails with that field's name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is bound first; onCreate passes it to setSupportActionBar right after binding
    // returns.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The progress strip: an image, label and connecting line for the submitted, awaiting-payment
    // and awaiting-ticket stages, then an image and label for the ticketed stage, which has no
    // line after it. showOrder swaps their images, text colours and labels according to the order
    // status.
    view = finder.findRequiredView(source, R.id.flight_order_detail_submit_order_image, "field 'flightOrderDetailSubmitOrderImage'");
    target.flightOrderDetailSubmitOrderImage = finder.castView(view, R.id.flight_order_detail_submit_order_image, "field 'flightOrderDetailSubmitOrderImage'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_submit_order_text, "field 'flightOrderDetailSubmitOrderText'");
    target.flightOrderDetailSubmitOrderText = finder.castView(view, R.id.flight_order_detail_submit_order_text, "field 'flightOrderDetailSubmitOrderText'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_submit_order_line, "field 'flightOrderDetailSubmitOrderLine'");
    target.flightOrderDetailSubmitOrderLine = finder.castView(view, R.id.flight_order_detail_submit_order_line, "field 'flightOrderDetailSubmitOrderLine'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_wait_pay_image, "field 'flightOrderDetailWaitPayImage'");
    target.flightOrderDetailWaitPayImage = finder.castView(view, R.id.flight_order_detail_wait_pay_image, "field 'flightOrderDetailWaitPayImage'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_wait_pay_text, "field 'flightOrderDetailWaitPayText'");
    target.flightOrderDetailWaitPayText = finder.castView(view, R.id.flight_order_detail_wait_pay_text, "field 'flightOrderDetailWaitPayText'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_wait_pay_line, "field 'flightOrderDetailWaitPayLine'");
    target.flightOrderDetailWaitPayLine = finder.castView(view, R.id.flight_order_detail_wait_pay_line, "field 'flightOrderDetailWaitPayLine'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_wait_ticket_image, "field 'flightOrderDetailWaitTicketImage'");
    target.flightOrderDetailWaitTicketImage = finder.castView(view, R.id.flight_order_detail_wait_ticket_image, "field 'flightOrderDetailWaitTicketImage'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_wait_ticket_text, "field 'flightOrderDetailWaitTicketText'");
    target.flightOrderDetailWaitTicketText = finder.castView(view, R.id.flight_order_detail_wait_ticket_text, "field 'flightOrderDetailWaitTicketText'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_wait_ticket_line, "field 'flightOrderDetailWaitTicketLine'");
    target.flightOrderDetailWaitTicketLine = finder.castView(view, R.id.flight_order_detail_wait_ticket_line, "field 'flightOrderDetailWaitTicketLine'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_get_ticket_image, "field 'flightOrderDetailGetTicketImage'");
    target.flightOrderDetailGetTicketImage = finder.castView(view, R.id.flight_order_detail_get_ticket_image, "field 'flightOrderDetailGetTicketImage'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_get_ticket_text, "field 'flightOrderDetailGetTicketText'");
    target.flightOrderDetailGetTicketText = finder.castView(view, R.id.flight_order_detail_get_ticket_text, "field 'flightOrderDetailGetTicketText'");
    // The strip's container, which showOrder hides for any status it does not recognise.
    view = finder.findRequiredView(source, R.id.flight_order_detail_status_layout, "field 'flightOrderDetailStatusLayout'");
    target.flightOrderDetailStatusLayout = finder.castView(view, R.id.flight_order_detail_status_layout, "field 'flightOrderDetailStatusLayout'");
    // Route and timing views, filled from the first child entry. The end date shows the arrival
    // date derived in showOrder, moved one day on when the arrival hour is earlier than the
    // departure hour.
    view = finder.findRequiredView(source, R.id.flight_order_detail_start_station, "field 'flightOrderDetailStartStation'");
    target.flightOrderDetailStartStation = finder.castView(view, R.id.flight_order_detail_start_station, "field 'flightOrderDetailStartStation'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_start_time, "field 'flightOrderDetailStartTime'");
    target.flightOrderDetailStartTime = finder.castView(view, R.id.flight_order_detail_start_time, "field 'flightOrderDetailStartTime'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_start_date, "field 'flightOrderDetailStartDate'");
    target.flightOrderDetailStartDate = finder.castView(view, R.id.flight_order_detail_start_date, "field 'flightOrderDetailStartDate'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_train_code, "field 'flightOrderDetailTrainCode'");
    target.flightOrderDetailTrainCode = finder.castView(view, R.id.flight_order_detail_train_code, "field 'flightOrderDetailTrainCode'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_end_station, "field 'flightOrderDetailEndStation'");
    target.flightOrderDetailEndStation = finder.castView(view, R.id.flight_order_detail_end_station, "field 'flightOrderDetailEndStation'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_end_time, "field 'flightOrderDetailEndTime'");
    target.flightOrderDetailEndTime = finder.castView(view, R.id.flight_order_detail_end_time, "field 'flightOrderDetailEndTime'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_end_date, "field 'flightOrderDetailEndDate'");
    target.flightOrderDetailEndDate = finder.castView(view, R.id.flight_order_detail_end_date, "field 'flightOrderDetailEndDate'");
    // Order summary views: the pay tips, creation time, seat class and order id. The pay tips view
    // also carries the pickup message in the ticketed state.
    view = finder.findRequiredView(source, R.id.flight_order_detail_pay_tips, "field 'flightOrderDetailPayTips'");
    target.flightOrderDetailPayTips = finder.castView(view, R.id.flight_order_detail_pay_tips, "field 'flightOrderDetailPayTips'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_order_time, "field 'flightOrderDetailOrderTime'");
    target.flightOrderDetailOrderTime = finder.castView(view, R.id.flight_order_detail_order_time, "field 'flightOrderDetailOrderTime'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_seat_class, "field 'flightOrderDetailSeatClass'");
    target.flightOrderDetailSeatClass = finder.castView(view, R.id.flight_order_detail_seat_class, "field 'flightOrderDetailSeatClass'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_order_id, "field 'flightOrderDetailOrderId'");
    target.flightOrderDetailOrderId = finder.castView(view, R.id.flight_order_detail_order_id, "field 'flightOrderDetailOrderId'");
    // The passenger container that showOrder empties and refills with a row per passenger plus a
    // contact row, followed by the total amount.
    view = finder.findRequiredView(source, R.id.flight_order_detail_passenger_info_layout, "field 'flightOrderDetailPassengerInfoLayout'");
    target.flightOrderDetailPassengerInfoLayout = finder.castView(view, R.id.flight_order_detail_passenger_info_layout, "field 'flightOrderDetailPassengerInfoLayout'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_total_amount, "field 'flightOrderDetailTotalAmount'");
    target.flightOrderDetailTotalAmount = finder.castView(view, R.id.flight_order_detail_total_amount, "field 'flightOrderDetailTotalAmount'");
    // Action views. Cancel and pay get their click handlers in setListeners, the pay layout is
    // revealed only for unpaid orders, and resign and refund open the call dialog and the refund
    // check.
    view = finder.findRequiredView(source, R.id.flight_order_detail_cancel, "field 'flightOrderDetailCancel'");
    target.flightOrderDetailCancel = finder.castView(view, R.id.flight_order_detail_cancel, "field 'flightOrderDetailCancel'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_pay, "field 'flightOrderDetailPay'");
    target.flightOrderDetailPay = finder.castView(view, R.id.flight_order_detail_pay, "field 'flightOrderDetailPay'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_pay_layout, "field 'flightOrderDetailPayLayout'");
    target.flightOrderDetailPayLayout = finder.castView(view, R.id.flight_order_detail_pay_layout, "field 'flightOrderDetailPayLayout'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_resign_layout, "field 'flightOrderDetailResignLayout'");
    target.flightOrderDetailResignLayout = finder.castView(view, R.id.flight_order_detail_resign_layout, "field 'flightOrderDetailResignLayout'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_refund_layout, "field 'flightOrderDetailRefundLayout'");
    target.flightOrderDetailRefundLayout = finder.castView(view, R.id.flight_order_detail_refund_layout, "field 'flightOrderDetailRefundLayout'");
    // Status panels and their texts, revealed by showOrder per state. The already-dealt text
    // receives the raw status on every render.
    view = finder.findRequiredView(source, R.id.flight_order_detail_got_ticket_layout, "field 'flightOrderDetailGotTicketLayout'");
    target.flightOrderDetailGotTicketLayout = finder.castView(view, R.id.flight_order_detail_got_ticket_layout, "field 'flightOrderDetailGotTicketLayout'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_already_deal_text, "field 'flightOrderDetailAlreadyDealText'");
    target.flightOrderDetailAlreadyDealText = finder.castView(view, R.id.flight_order_detail_already_deal_text, "field 'flightOrderDetailAlreadyDealText'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_already_deal_layout, "field 'flightOrderDetailAlreadyDealLayout'");
    target.flightOrderDetailAlreadyDealLayout = finder.castView(view, R.id.flight_order_detail_already_deal_layout, "field 'flightOrderDetailAlreadyDealLayout'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_cost_time, "field 'flightOrderDetailCostTime'");
    target.flightOrderDetailCostTime = finder.castView(view, R.id.flight_order_detail_cost_time, "field 'flightOrderDetailCostTime'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_end_day, "field 'flightOrderDetailEndDay'");
    target.flightOrderDetailEndDay = finder.castView(view, R.id.flight_order_detail_end_day, "field 'flightOrderDetailEndDay'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_repair_text, "field 'flightOrderDetailRepairText'");
    target.flightOrderDetailRepairText = finder.castView(view, R.id.flight_order_detail_repair_text, "field 'flightOrderDetailRepairText'");
    // The repair layout appears only for the top-up status. The repair view inside it gets its
    // click handler in showOrder, not in setListeners, because the handler needs the order being
    // shown.
    view = finder.findRequiredView(source, R.id.flight_order_detail_repair_layout, "field 'flightOrderDetailRepairLayout'");
    target.flightOrderDetailRepairLayout = finder.castView(view, R.id.flight_order_detail_repair_layout, "field 'flightOrderDetailRepairLayout'");
    view = finder.findRequiredView(source, R.id.flight_order_detail_repair, "field 'flightOrderDetailRepair'");
    target.flightOrderDetailRepair = finder.castView(view, R.id.flight_order_detail_repair, "field 'flightOrderDetailRepair'");
  }

  /**
   * Clears every field assigned in bind, leaving the activity with null references. Any method
   * call on these fields after unbind throws NullPointerException, so callbacks arriving later
   * must not touch them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.flightOrderDetailSubmitOrderImage = null;
    target.flightOrderDetailSubmitOrderText = null;
    target.flightOrderDetailSubmitOrderLine = null;
    target.flightOrderDetailWaitPayImage = null;
    target.flightOrderDetailWaitPayText = null;
    target.flightOrderDetailWaitPayLine = null;
    target.flightOrderDetailWaitTicketImage = null;
    target.flightOrderDetailWaitTicketText = null;
    target.flightOrderDetailWaitTicketLine = null;
    target.flightOrderDetailGetTicketImage = null;
    target.flightOrderDetailGetTicketText = null;
    target.flightOrderDetailStatusLayout = null;
    target.flightOrderDetailStartStation = null;
    target.flightOrderDetailStartTime = null;
    target.flightOrderDetailStartDate = null;
    target.flightOrderDetailTrainCode = null;
    target.flightOrderDetailEndStation = null;
    target.flightOrderDetailEndTime = null;
    target.flightOrderDetailEndDate = null;
    target.flightOrderDetailPayTips = null;
    target.flightOrderDetailOrderTime = null;
    target.flightOrderDetailSeatClass = null;
    target.flightOrderDetailOrderId = null;
    target.flightOrderDetailPassengerInfoLayout = null;
    target.flightOrderDetailTotalAmount = null;
    // Action views are released the same way as the display views. presenter, order and orderId
    // are not touched here and keep their values.
    target.flightOrderDetailCancel = null;
    target.flightOrderDetailPay = null;
    target.flightOrderDetailPayLayout = null;
    target.flightOrderDetailResignLayout = null;
    target.flightOrderDetailRefundLayout = null;
    target.flightOrderDetailGotTicketLayout = null;
    target.flightOrderDetailAlreadyDealText = null;
    target.flightOrderDetailAlreadyDealLayout = null;
    target.flightOrderDetailCostTime = null;
    target.flightOrderDetailEndDay = null;
    target.flightOrderDetailRepairText = null;
    target.flightOrderDetailRepairLayout = null;
    target.flightOrderDetailRepair = null;
  }
}
