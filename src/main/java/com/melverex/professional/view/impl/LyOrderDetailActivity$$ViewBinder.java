/*
 * Connects the annotated view fields of LyOrderDetailActivity to the views of its inflated layout,
 * and releases them again. bind looks up each id in the source, fails if a required view is
 * missing, casts it to the field's type and assigns it straight to the field. unbind sets every
 * one of those fields back to null. bind must run after the layout is inflated, which
 * ButterKnife.bind in onCreate guarantees. The fields must stay non-private and in this package
 * for the direct assignments to compile.
 */
package com.melverex.professional.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * The bound T may be LyOrderDetailActivity or a subclass, so subclasses reuse the same bindings.
 */
public class LyOrderDetailActivity$$ViewBinder<T extends LyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local holds each looked-up view just long enough to cast it into its field.
        View view;
        // findRequiredView throws when the id is missing from the source. The quoted field name
        // appears in that error message, so a layout change that drops an id fails here instead of
        // at first use.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView converts the view to the field's declared type. A wrong widget type under the
        // same id fails here, reported with the same field name.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // Progress bar views: image, label and connector line for each step. The get-ticket step
        // has no line.
        view = finder.findRequiredView(source, R.id.ly_order_detail_submit_order_image, "field 'lyOrderDetailSubmitOrderImage'");
        target.lyOrderDetailSubmitOrderImage = finder.castView(view, R.id.ly_order_detail_submit_order_image, "field 'lyOrderDetailSubmitOrderImage'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_submit_order_text, "field 'lyOrderDetailSubmitOrderText'");
        target.lyOrderDetailSubmitOrderText = finder.castView(view, R.id.ly_order_detail_submit_order_text, "field 'lyOrderDetailSubmitOrderText'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_submit_order_line, "field 'lyOrderDetailSubmitOrderLine'");
        target.lyOrderDetailSubmitOrderLine = finder.castView(view, R.id.ly_order_detail_submit_order_line, "field 'lyOrderDetailSubmitOrderLine'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_wait_pay_image, "field 'lyOrderDetailWaitPayImage'");
        target.lyOrderDetailWaitPayImage = finder.castView(view, R.id.ly_order_detail_wait_pay_image, "field 'lyOrderDetailWaitPayImage'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_wait_pay_text, "field 'lyOrderDetailWaitPayText'");
        target.lyOrderDetailWaitPayText = finder.castView(view, R.id.ly_order_detail_wait_pay_text, "field 'lyOrderDetailWaitPayText'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_wait_pay_line, "field 'lyOrderDetailWaitPayLine'");
        target.lyOrderDetailWaitPayLine = finder.castView(view, R.id.ly_order_detail_wait_pay_line, "field 'lyOrderDetailWaitPayLine'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_wait_ticket_image, "field 'lyOrderDetailWaitTicketImage'");
        target.lyOrderDetailWaitTicketImage = finder.castView(view, R.id.ly_order_detail_wait_ticket_image, "field 'lyOrderDetailWaitTicketImage'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_wait_ticket_text, "field 'lyOrderDetailWaitTicketText'");
        target.lyOrderDetailWaitTicketText = finder.castView(view, R.id.ly_order_detail_wait_ticket_text, "field 'lyOrderDetailWaitTicketText'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_wait_ticket_line, "field 'lyOrderDetailWaitTicketLine'");
        target.lyOrderDetailWaitTicketLine = finder.castView(view, R.id.ly_order_detail_wait_ticket_line, "field 'lyOrderDetailWaitTicketLine'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_get_ticket_image, "field 'lyOrderDetailGetTicketImage'");
        target.lyOrderDetailGetTicketImage = finder.castView(view, R.id.ly_order_detail_get_ticket_image, "field 'lyOrderDetailGetTicketImage'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_get_ticket_text, "field 'lyOrderDetailGetTicketText'");
        target.lyOrderDetailGetTicketText = finder.castView(view, R.id.ly_order_detail_get_ticket_text, "field 'lyOrderDetailGetTicketText'");
        // Journey views, bound in the order they are declared in the activity.
        // lyOrderDetailCostTime is bound like the others.
        view = finder.findRequiredView(source, R.id.ly_order_detail_start_station, "field 'lyOrderDetailStartStation'");
        target.lyOrderDetailStartStation = finder.castView(view, R.id.ly_order_detail_start_station, "field 'lyOrderDetailStartStation'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_start_time, "field 'lyOrderDetailStartTime'");
        target.lyOrderDetailStartTime = finder.castView(view, R.id.ly_order_detail_start_time, "field 'lyOrderDetailStartTime'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_start_date, "field 'lyOrderDetailStartDate'");
        target.lyOrderDetailStartDate = finder.castView(view, R.id.ly_order_detail_start_date, "field 'lyOrderDetailStartDate'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_train_code, "field 'lyOrderDetailTrainCode'");
        target.lyOrderDetailTrainCode = finder.castView(view, R.id.ly_order_detail_train_code, "field 'lyOrderDetailTrainCode'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_cost_time, "field 'lyOrderDetailCostTime'");
        target.lyOrderDetailCostTime = finder.castView(view, R.id.ly_order_detail_cost_time, "field 'lyOrderDetailCostTime'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_end_station, "field 'lyOrderDetailEndStation'");
        target.lyOrderDetailEndStation = finder.castView(view, R.id.ly_order_detail_end_station, "field 'lyOrderDetailEndStation'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_end_day, "field 'lyOrderDetailEndDay'");
        target.lyOrderDetailEndDay = finder.castView(view, R.id.ly_order_detail_end_day, "field 'lyOrderDetailEndDay'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_end_time, "field 'lyOrderDetailEndTime'");
        target.lyOrderDetailEndTime = finder.castView(view, R.id.ly_order_detail_end_time, "field 'lyOrderDetailEndTime'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_end_date, "field 'lyOrderDetailEndDate'");
        target.lyOrderDetailEndDate = finder.castView(view, R.id.ly_order_detail_end_date, "field 'lyOrderDetailEndDate'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_seat_class, "field 'lyOrderDetailSeatClass'");
        target.lyOrderDetailSeatClass = finder.castView(view, R.id.ly_order_detail_seat_class, "field 'lyOrderDetailSeatClass'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_order_id, "field 'lyOrderDetailOrderId'");
        target.lyOrderDetailOrderId = finder.castView(view, R.id.ly_order_detail_order_id, "field 'lyOrderDetailOrderId'");
        // The passenger container the activity clears and refills on each showOrderDetail call.
        view = finder.findRequiredView(source, R.id.ly_order_detail_passenger_info_layout, "field 'lyOrderDetailPassengerInfoLayout'");
        target.lyOrderDetailPassengerInfoLayout = finder.castView(view, R.id.ly_order_detail_passenger_info_layout, "field 'lyOrderDetailPassengerInfoLayout'");
        // Cancel, call and pay buttons, which initViews gives click listeners after this binding
        // has run.
        view = finder.findRequiredView(source, R.id.ly_order_detail_cancel, "field 'lyOrderDetailCancel'");
        target.lyOrderDetailCancel = finder.castView(view, R.id.ly_order_detail_cancel, "field 'lyOrderDetailCancel'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_call, "field 'lyOrderDetailCall'");
        target.lyOrderDetailCall = finder.castView(view, R.id.ly_order_detail_call, "field 'lyOrderDetailCall'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_total_amount, "field 'lyOrderDetailTotalAmount'");
        target.lyOrderDetailTotalAmount = finder.castView(view, R.id.ly_order_detail_total_amount, "field 'lyOrderDetailTotalAmount'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_pay, "field 'lyOrderDetailPay'");
        target.lyOrderDetailPay = finder.castView(view, R.id.ly_order_detail_pay, "field 'lyOrderDetailPay'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_order_time, "field 'lyOrderDetailOrderTime'");
        target.lyOrderDetailOrderTime = finder.castView(view, R.id.ly_order_detail_order_time, "field 'lyOrderDetailOrderTime'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_pay_tips, "field 'lyOrderDetailPayTips'");
        target.lyOrderDetailPayTips = finder.castView(view, R.id.ly_order_detail_pay_tips, "field 'lyOrderDetailPayTips'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_sequence_no, "field 'lyOrderDetailSequenceNo'");
        target.lyOrderDetailSequenceNo = finder.castView(view, R.id.ly_order_detail_sequence_no, "field 'lyOrderDetailSequenceNo'");
        // Status-dependent layouts that showOrderDetail shows, hides or enables.
        view = finder.findRequiredView(source, R.id.ly_order_detail_sequence_no_layout, "field 'lyOrderDetailSequenceNoLayout'");
        target.lyOrderDetailSequenceNoLayout = finder.castView(view, R.id.ly_order_detail_sequence_no_layout, "field 'lyOrderDetailSequenceNoLayout'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_pay_layout, "field 'lyOrderDetailPayLayout'");
        target.lyOrderDetailPayLayout = finder.castView(view, R.id.ly_order_detail_pay_layout, "field 'lyOrderDetailPayLayout'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_already_deal_layout, "field 'lyOrderDetailAlreadyDealLayout'");
        target.lyOrderDetailAlreadyDealLayout = finder.castView(view, R.id.ly_order_detail_already_deal_layout, "field 'lyOrderDetailAlreadyDealLayout'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_already_deal_text, "field 'lyOrderDetailAlreadyDealText'");
        target.lyOrderDetailAlreadyDealText = finder.castView(view, R.id.ly_order_detail_already_deal_text, "field 'lyOrderDetailAlreadyDealText'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_got_ticket_layout, "field 'lyOrderDetailGotTicketLayout'");
        target.lyOrderDetailGotTicketLayout = finder.castView(view, R.id.ly_order_detail_got_ticket_layout, "field 'lyOrderDetailGotTicketLayout'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_resign_layout, "field 'lyOrderDetailResignLayout'");
        target.lyOrderDetailResignLayout = finder.castView(view, R.id.ly_order_detail_resign_layout, "field 'lyOrderDetailResignLayout'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_refund_layout, "field 'lyOrderDetailRefundLayout'");
        target.lyOrderDetailRefundLayout = finder.castView(view, R.id.ly_order_detail_refund_layout, "field 'lyOrderDetailRefundLayout'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_status_layout, "field 'lyOrderDetailStatusLayout'");
        target.lyOrderDetailStatusLayout = finder.castView(view, R.id.ly_order_detail_status_layout, "field 'lyOrderDetailStatusLayout'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_call_layout, "field 'lyOrderDetailCallLayout'");
        target.lyOrderDetailCallLayout = finder.castView(view, R.id.ly_order_detail_call_layout, "field 'lyOrderDetailCallLayout'");
        view = finder.findRequiredView(source, R.id.ly_order_detail_call_cancel_layout, "field 'lyOrderDetailCallCancelLayout'");
        target.lyOrderDetailCallCancelLayout = finder.castView(view, R.id.ly_order_detail_call_cancel_layout, "field 'lyOrderDetailCallCancelLayout'");
    }

    /**
     * Clears every field bound above, so the activity no longer holds view references after
     * unbinding. Any later use of these fields meets null.
     */
    @Override
    public void unbind(T target) {
        // Cleared in the same order as bind. Every field that bind assigns must also be cleared
        // here.
        target.toolbar = null;
        target.lyOrderDetailSubmitOrderImage = null;
        target.lyOrderDetailSubmitOrderText = null;
        target.lyOrderDetailSubmitOrderLine = null;
        target.lyOrderDetailWaitPayImage = null;
        target.lyOrderDetailWaitPayText = null;
        target.lyOrderDetailWaitPayLine = null;
        target.lyOrderDetailWaitTicketImage = null;
        target.lyOrderDetailWaitTicketText = null;
        target.lyOrderDetailWaitTicketLine = null;
        target.lyOrderDetailGetTicketImage = null;
        target.lyOrderDetailGetTicketText = null;
        target.lyOrderDetailStartStation = null;
        target.lyOrderDetailStartTime = null;
        target.lyOrderDetailStartDate = null;
        target.lyOrderDetailTrainCode = null;
        target.lyOrderDetailCostTime = null;
        target.lyOrderDetailEndStation = null;
        target.lyOrderDetailEndDay = null;
        target.lyOrderDetailEndTime = null;
        target.lyOrderDetailEndDate = null;
        target.lyOrderDetailSeatClass = null;
        target.lyOrderDetailOrderId = null;
        target.lyOrderDetailPassengerInfoLayout = null;
        target.lyOrderDetailCancel = null;
        target.lyOrderDetailCall = null;
        target.lyOrderDetailTotalAmount = null;
        target.lyOrderDetailPay = null;
        target.lyOrderDetailOrderTime = null;
        target.lyOrderDetailPayTips = null;
        target.lyOrderDetailSequenceNo = null;
        target.lyOrderDetailSequenceNoLayout = null;
        target.lyOrderDetailPayLayout = null;
        target.lyOrderDetailAlreadyDealLayout = null;
        target.lyOrderDetailAlreadyDealText = null;
        target.lyOrderDetailGotTicketLayout = null;
        target.lyOrderDetailResignLayout = null;
        target.lyOrderDetailRefundLayout = null;
        target.lyOrderDetailStatusLayout = null;
        target.lyOrderDetailCallLayout = null;
        target.lyOrderDetailCallCancelLayout = null;
    }
}
