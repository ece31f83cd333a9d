/*
 * Shows one flight order: the first segment's route and times, one row per passenger plus a
 * contact row, the total, and a four-stage progress strip whose images, colours and visible action
 * panels depend on the order's status text. The order arrives as a serialized intent extra read in
 * loadData and is kept in a field. showOrder renders either the object it is handed or, when given
 * null, that stored one. The presenter is created in initViews; it runs cancel, payment, detail
 * reload and clearing, and calls back into showOrder and the go-back hooks. Back presses, the
 * toolbar home item and both go-back callbacks all leave through backToMain, which either finishes
 * or reopens the main screen on the order tab.
 */
package com.melverex.professional.view.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.FlightOrderChildInfo;
import com.melverex.professional.model.entities.FlightOrderLog;
import com.melverex.professional.model.entities.OrderRepair;
import com.melverex.professional.presenter.FlightOrderDetailPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.LyAcitivityManager;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IFlightOrderDetailView;
import com.melverex.professional.view.fragment.OrderFragment;
import com.syrotra.huochepiaotong.R;

import java.util.Calendar;
import java.util.List;

/**
 * Implements IFlightOrderDetailView so the presenter can push an order, logs and loading state
 * into this screen.
 */
public class FlightOrderDetailActivity extends BaseActivity implements IFlightOrderDetailView {

    /**
     * These package-visible fields are assigned by the companion ViewBinder when ButterKnife.bind
     * runs in onCreate, so they are null before that. They must stay non-private because the
     * binder writes them directly.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.flight_order_detail_submit_order_image)
    ImageView flightOrderDetailSubmitOrderImage;
    @Bind(R.id.flight_order_detail_submit_order_text)
    TextView flightOrderDetailSubmitOrderText;
    @Bind(R.id.flight_order_detail_submit_order_line)
    ImageView flightOrderDetailSubmitOrderLine;
    @Bind(R.id.flight_order_detail_wait_pay_image)
    ImageView flightOrderDetailWaitPayImage;
    @Bind(R.id.flight_order_detail_wait_pay_text)
    TextView flightOrderDetailWaitPayText;
    @Bind(R.id.flight_order_detail_wait_pay_line)
    ImageView flightOrderDetailWaitPayLine;
    @Bind(R.id.flight_order_detail_wait_ticket_image)
    ImageView flightOrderDetailWaitTicketImage;
    @Bind(R.id.flight_order_detail_wait_ticket_text)
    TextView flightOrderDetailWaitTicketText;
    @Bind(R.id.flight_order_detail_wait_ticket_line)
    ImageView flightOrderDetailWaitTicketLine;
    @Bind(R.id.flight_order_detail_get_ticket_image)
    ImageView flightOrderDetailGetTicketImage;
    @Bind(R.id.flight_order_detail_get_ticket_text)
    TextView flightOrderDetailGetTicketText;
    @Bind(R.id.flight_order_detail_status_layout)
    LinearLayout flightOrderDetailStatusLayout;
    @Bind(R.id.flight_order_detail_start_station)
    TextView flightOrderDetailStartStation;
    @Bind(R.id.flight_order_detail_start_time)
    TextView flightOrderDetailStartTime;
    @Bind(R.id.flight_order_detail_start_date)
    TextView flightOrderDetailStartDate;
    @Bind(R.id.flight_order_detail_train_code)
    TextView flightOrderDetailTrainCode;
    @Bind(R.id.flight_order_detail_end_station)
    TextView flightOrderDetailEndStation;
    @Bind(R.id.flight_order_detail_end_time)
    TextView flightOrderDetailEndTime;
    @Bind(R.id.flight_order_detail_end_date)
    TextView flightOrderDetailEndDate;
    @Bind(R.id.flight_order_detail_pay_tips)
    TextView flightOrderDetailPayTips;
    @Bind(R.id.flight_order_detail_order_time)
    TextView flightOrderDetailOrderTime;
    @Bind(R.id.flight_order_detail_seat_class)
    TextView flightOrderDetailSeatClass;
    @Bind(R.id.flight_order_detail_order_id)
    TextView flightOrderDetailOrderId;
    @Bind(R.id.flight_order_detail_passenger_info_layout)
    LinearLayout flightOrderDetailPassengerInfoLayout;
    @Bind(R.id.flight_order_detail_total_amount)
    TextView flightOrderDetailTotalAmount;
    @Bind(R.id.flight_order_detail_cancel)
    LinearLayout flightOrderDetailCancel;
    @Bind(R.id.flight_order_detail_pay)
    LinearLayout flightOrderDetailPay;
    @Bind(R.id.flight_order_detail_pay_layout)
    LinearLayout flightOrderDetailPayLayout;
    @Bind(R.id.flight_order_detail_resign_layout)
    LinearLayout flightOrderDetailResignLayout;
    @Bind(R.id.flight_order_detail_refund_layout)
    LinearLayout flightOrderDetailRefundLayout;
    @Bind(R.id.flight_order_detail_got_ticket_layout)
    LinearLayout flightOrderDetailGotTicketLayout;
    @Bind(R.id.flight_order_detail_already_deal_text)
    TextView flightOrderDetailAlreadyDealText;
    @Bind(R.id.flight_order_detail_already_deal_layout)
    LinearLayout flightOrderDetailAlreadyDealLayout;
    @Bind(R.id.flight_order_detail_cost_time)
    TextView flightOrderDetailCostTime;
    @Bind(R.id.flight_order_detail_end_day)
    TextView flightOrderDetailEndDay;
    @Bind(R.id.flight_order_detail_repair_text)
    TextView flightOrderDetailRepairText;
    @Bind(R.id.flight_order_detail_repair_layout)
    LinearLayout flightOrderDetailRepairLayout;
    @Bind(R.id.flight_order_detail_repair)
    LinearLayout flightOrderDetailRepair;
    /**
     * Built in initViews and used by loadData and every click handler, so initViews has to
     * run before loadData.
     */
    private FlightOrderDetailPresenter presenter;
    /**
     * The order passed in under the key flight_order. Cancel, pay and refund act on this object,
     * and showOrder falls back to it when given null; showOrder itself never replaces it.
     */
    private FlightOrder order;
    /**
     * Copied from the intent order in loadData. The sync menu item reloads by this id, and when it
     * is null or empty it clears the detail instead.
     */
    private String orderId = null;

    /**
     * When LyAcitivityManager counts more than one activity, it only finishes. Otherwise it first
     * sets MainActivity.currentTab and OrderFragment.selectedTabIndex to 1 and opens MainActivity,
     * so closing the last screen lands on the main screen.
     */
    private void backToMain() {
        if (LyAcitivityManager.getInstance().getActivityCount() > 1) {
            finish();
        } else {
            MainActivity.currentTab = 1;
            OrderFragment.selectedTabIndex = 1;
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * Creates the presenter and attaches the cancel, change-booking call, refund and pay handlers.
     * The repair handler is attached later in showOrder because it needs the order being shown.
     */
    @Override
    protected void initViews() {
        presenter = new FlightOrderDetailPresenter(this);
        super.presenter = presenter;
        flightOrderDetailCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancelling happens only after the user confirms in this dialog; the negative
                // button just dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(FlightOrderDetailActivity.this);
                builder.setTitle("提示").setMessage("确定取消订单？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CommonUtils.trackEvent(FlightOrderDetailActivity.this, "机票-订单取消", "取消机票");
                        // Uses the stored order field, not the order showOrder last rendered.
                        presenter.cancelOrder(order.getOrderId());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        flightOrderDetailResignLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FlightOrderDetailActivity.this);
                builder.setTitle("提示").setMessage("您即将拨打我们的客服电话进行改签。");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUtils.trackEvent(FlightOrderDetailActivity.this, "拨打客服电话", "拨打客服电话进行改签");
                        dialog.dismiss();
                        // ACTION_CALL dials directly instead of opening the dialer. startActivity
                        // can throw, for example a SecurityException without call permission; the
                        // catch logs it and opens the dialer instead, so the screen stays open.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel: 028-12345678"));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialInstead(intent);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        flightOrderDetailRefundLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Counts the passengers whose refund flag is non-zero and skips children with no
                // flag. For example, flags 0 and 2 plus one missing flag give canRefund 1, so the
                // refund screen opens with the whole order and order_type 2. A count of 0 shows a
                // toast, and a null or empty child list returns silently.
                List<FlightOrderChildInfo> trainChildInfos = order.getOrderChildInfo();
                if (trainChildInfos == null || trainChildInfos.size() == 0) {
                    return;
                }
                int canRefund = 0;
                for (int i = 0; i < trainChildInfos.size(); i++) {
                    FlightOrderChildInfo trainChildInfo = trainChildInfos.get(i);
                    if (trainChildInfo.getFlag() == null) {
                        continue;
                    }
                    int status = trainChildInfo.getFlag().getRefund();
                    if (status != 0) {
                        canRefund++;
                    }
                }
                if (canRefund == 0) {
                    showToast("没有可退票乘客");
                } else {
                    Bundle extras = new Bundle();
                    extras.putSerializable("order", order);
                    extras.putInt("order_type", 2);
                    startActivityWithBundle(FlightRefundActivity.class, extras);
                }
            }
        });
        //付款
        flightOrderDetailPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hands the stored order to the presenter whatever its status. showOrder disables
                // this view for every status except the two unpaid ones.
                CommonUtils.trackEvent(FlightOrderDetailActivity.this, "机票-支付乐游订单", "支付机票");
                presenter.startPayment(order);
            }
        });
    }

    /**
     * Null falls back to the stored field, and if both are null nothing changes. Only the first
     * child entry supplies route and times, and the passenger list is rebuilt from scratch on each
     * call.
     */
    @Override
    public void showOrder(FlightOrder order) {
        if (order == null) {
            order = this.order;
        }
        if (order == null) {
            return;
        }
        final FlightOrder flightOrder = order;
        // The listener is replaced on every call and is bound to the order just rendered through
        // the final copy. Payment starts only when the order carries an OrderRepair with a
        // non-null order id, and the screen then finishes.
        flightOrderDetailRepair.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                OrderRepair orderRepair = flightOrder.getOrderRepair();
                if (orderRepair == null) {
                    showToast("不可补款");
                } else if (orderRepair.getOrderId() == null) {
                    showToast("不可补款");
                } else {
                    presenter.startPayment(flightOrder);
                    finish();
                }
            }
        });
        // get(0) requires a non-empty child list.
        FlightOrderChildInfo trainChildInfo = order.getOrderChildInfo().get(0);
        List<FlightOrderChildInfo> trainChildInfos = order.getOrderChildInfo();
        String startTime = trainChildInfo.getStartTime();
        // startTime must hold a date and a time separated by the first space. The part before the
        // space becomes the shown date and the part after it the shown time. Without a space,
        // indexOf returns -1 and substring throws.
        String startDate = startTime.substring(0, startTime.indexOf(" "));
        String startTimeStr = startTime.substring(startTime.indexOf(" ") + 1, startTime.length());
        String arriveTime = trainChildInfo.getArriveTime();
        // Only the hour fields are compared, each parsed with Integer.parseInt, so both must be
        // numeric before the colon. Departure 22:30 with arrival 01:15 gives 1 < 22 and moves the
        // date one day on. Departure 10:50 with arrival 10:05 has equal hours and keeps the start
        // date.
        String startHour = startTimeStr.substring(0, startTimeStr.indexOf(":"));
        String arriveHour = arriveTime.substring(0, arriveTime.indexOf(":"));
        int intStartHour = Integer.parseInt(startHour);
        int intArriveHour = Integer.parseInt(arriveHour);
        String arriveDate;
        // An arrival hour before the departure hour means the flight lands the next day
        if (intArriveHour < intStartHour) {
            // Calendar.add carries into month and year, so a departure on a month's last day gives
            // an arrival on the first of the next month.
            Calendar startDateCal = CommonUtils.parseCalendar(startDate, "yyyy-MM-dd");
            startDateCal.add(Calendar.DAY_OF_MONTH, 1);
            arriveDate = CommonUtils.formatDate(startDateCal, "yyyy-MM-dd");
        } else {
            arriveDate = startDate;
        }

        flightOrderDetailTotalAmount.setText("¥" + order.getOrderTotalAmount());
        flightOrderDetailOrderId.setText(order.getOrderId());
        flightOrderDetailStartStation.setText(trainChildInfo.getStartStation());
        flightOrderDetailStartDate.setText(startDate);
        flightOrderDetailStartTime.setText(startTimeStr);
        flightOrderDetailEndStation.setText(trainChildInfo.getArriveStation());
        flightOrderDetailEndTime.setText(arriveTime);
        if (!TextUtils.isEmpty(arriveDate)) {
            flightOrderDetailEndDate.setText(arriveDate);
        }
        flightOrderDetailTrainCode.setText(trainChildInfo.getOrderChildCode());
        flightOrderDetailSeatClass.setText(trainChildInfo.getSeatClass());
        flightOrderDetailOrderTime.setText(order.getOrderCreateTime());

        LayoutInflater inflater = getLayoutInflater();
        // Cleared first, so a repeated showOrder call does not append a second copy of the list.
        flightOrderDetailPassengerInfoLayout.removeAllViews();
        if (trainChildInfos.size() > 0) {
            // One extra pass is made for the contact row. With two passengers len is 3, producing
            // passenger, divider, passenger, divider, then the contact row at i = 2 with no
            // divider after it, and the loop breaks.
            int len = trainChildInfos.size() + 1;
            for (int i = 0; i < len; i++) {
                // Inflated with a null parent, so the layout_ attributes on the item's root are
                // not applied; addView gives each row the container's default layout params.
                View passengerInfoView = inflater.inflate(R.layout.item_order_passenger_info_layout, null);
                View dividerView = inflater.inflate(R.layout.divider_line, null);
                TextView name = (TextView) passengerInfoView.findViewById(R.id.item_order_passenger_info_name);
                TextView idText = (TextView) passengerInfoView.findViewById(R.id.item_order_passenger_info_id);
                if (len - 1 == i) {
                    name.setText("联系人:" + order.getOrderUserName());
                    idText.setText("联系电话:" + order.getOrderUserMobile());
                    flightOrderDetailPassengerInfoLayout.addView(passengerInfoView);
                    break;
                }
                if (i < len - 1) {
                    FlightOrderChildInfo flightOrderChildInfo = trainChildInfos.get(i);
                    String flightOrderChildCertificateType = flightOrderChildInfo.getCertificatesType();
                    // The raw certificate type is mapped to a display name by CommonUtils, then
                    // shown together with the number.
                    flightOrderChildCertificateType = CommonUtils.getCertificateTypeName(flightOrderChildCertificateType);
                    name.setText("旅客:" + flightOrderChildInfo.getPassenger());
                    idText.setText(flightOrderChildCertificateType + ": " + flightOrderChildInfo.getCertificatesNumber());
                    flightOrderDetailPassengerInfoLayout.addView(passengerInfoView);
                    flightOrderDetailPassengerInfoLayout.addView(dividerView);
                }
            }
        }
        //设置状态相关信息
        String orderStatus = order.getOrderStatus();
        flightOrderDetailStatusLayout.setVisibility(View.VISIBLE);
        flightOrderDetailPayTips.setVisibility(View.GONE);
        flightOrderDetailPayLayout.setVisibility(View.GONE);
        flightOrderDetailAlreadyDealLayout.setVisibility(View.GONE);
        flightOrderDetailGotTicketLayout.setVisibility(View.GONE);
        flightOrderDetailRepairLayout.setVisibility(View.GONE);
        flightOrderDetailPay.setEnabled(true);

        // Only the two unpaid states leave the pay view enabled and reveal the pay tips and the
        // pay layout.
        if ("未支付".equals(orderStatus) || "待支付".equals(orderStatus)) {
            flightOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
            flightOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
            flightOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailPayTips.setVisibility(View.VISIBLE);
            flightOrderDetailPayLayout.setVisibility(View.VISIBLE);
        } else if ("等待出票".equals(orderStatus)) {
            flightOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
            flightOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
            flightOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
            flightOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailPay.setEnabled(false);
            flightOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
        } else if ("出票成功".equals(orderStatus)) {
            flightOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
            flightOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
            flightOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
            flightOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailGetTicketImage.setImageResource(R.mipmap.order_get_ticket_complete);
            flightOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailGetTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailGotTicketLayout.setVisibility(View.VISIBLE);
            // Reuses the pay-tips view for the pickup message. Its visibility is not changed here,
            // so it stays as reset above the status branches.
            flightOrderDetailPayTips.setText("出票成功！请凭取票码和身份证到机场取票");
            flightOrderDetailPay.setEnabled(false);

        } else if ("出票失败".equals(orderStatus)) {
            flightOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
            flightOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
            flightOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
            flightOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
            // Writes the status over the wait-ticket label and leaves the final stage unmarked.
            flightOrderDetailWaitTicketText.setText(orderStatus);
            flightOrderDetailPay.setEnabled(false);
        } else if ("有退票记录".equals(orderStatus)) {
            flightOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
            flightOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
            flightOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
            flightOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailGetTicketImage.setImageResource(R.mipmap.order_get_ticket_complete);
            flightOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailGetTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailGotTicketLayout.setVisibility(View.VISIBLE);
            // Marks all four stages and puts the status text in the last stage's label.
            flightOrderDetailGetTicketText.setText(orderStatus);
            flightOrderDetailPay.setEnabled(false);
        } else if ("待补款".equals(orderStatus)) {
            flightOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
            flightOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
            flightOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
            flightOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
            flightOrderDetailGetTicketImage.setImageResource(R.mipmap.order_get_ticket_complete);
            flightOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailGetTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
            flightOrderDetailRepairLayout.setVisibility(View.VISIBLE);
            // Like the refund-record branch, except that it reveals the repair layout whose button
            // is wired at the top of this method.
            flightOrderDetailGetTicketText.setText(orderStatus);
            flightOrderDetailPay.setEnabled(false);
        } else {
            flightOrderDetailStatusLayout.setVisibility(View.GONE);
            flightOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
            flightOrderDetailPay.setEnabled(false);
        }
        // Set in every branch, including the fallback, although its panel is made visible only in
        // some of them.
        flightOrderDetailAlreadyDealText.setText(orderStatus);

    }


    @Override
    public void showOrderLogs(List<FlightOrderLog> flightOrderLogs) {

    }

    /**
     * getExtras() and the extra are used directly, so launching without a flight_order extra
     * throws. The id is kept for sync, and the presenter built in initViews is asked to clear
     * the detail.
     */
    @Override
    protected void loadData() {
        order = (FlightOrder) getIntent().getExtras().getSerializable("flight_order");
        orderId = order.getOrderId();
        presenter.clearOrderDetail();
    }

    /**
     * Both go-back callbacks, like back presses and the toolbar home item, leave the screen
     * through backToMain.
     */
    @Override
    public void goBackAfterOrderCancel() {
        backToMain();
    }

    @Override
    public void goBackAfterRefund() {
        backToMain();
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }

    /**
     * ButterKnife.bind must follow setContentView, because the binder looks views up in the
     * inflated layout and every binding is required. The toolbar can become the action bar only
     * after it is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_order_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sync, menu);
        // menu_sync supplies the action_sync item handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The toolbar up arrow goes through backToMain and consumes the event.
        if (id == android.R.id.home) {
            backToMain();
            return true;
        } else if (id == R.id.action_sync) {
            // The progress dialog is shown on both paths. With an id, the presenter reloads the
            // order; otherwise clearOrderDetail runs one second later on this thread's looper.
            // This branch does not return, so the event also reaches the superclass.
            showProgress();
            if (!TextUtils.isEmpty(orderId)) {
                presenter.loadOrderDetail(orderId);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FlightOrderDetailActivity.this.presenter.clearOrderDetail();
                    }
                }, 1000);
            }

        }


        return super.onOptionsItemSelected(item);
    }
}
