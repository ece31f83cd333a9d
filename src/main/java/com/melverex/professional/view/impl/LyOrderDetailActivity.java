/*
 * Shows one train ticket order: its route and times, passengers, price and a four-step progress
 * bar driven by the order's status text, plus buttons to pay, cancel, call support, change the
 * ticket or request a refund. initViews takes the order from the PublicData singleton, creates the
 * presenter and asks it for pay info. showOrderDetail is the ILyOrderDetailView callback and the
 * only place the views are filled. The sync menu item asks again, by order id when one is known,
 * otherwise by repeating the pay-info request after one second. All click handlers read the
 * orderDetail field, so they rely on initViews having run first.
 */
package com.melverex.professional.view.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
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
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.OrderDetail;
import com.melverex.professional.model.entities.OrderDetailItem;
import com.melverex.professional.presenter.LyOrderDetailPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.ILyOrderDetailView;
import com.melverex.professional.widget.WrappingLinearLayoutManager;
import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.wxapi.WXPayEntryActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LyOrderDetailActivity extends BaseActivity implements ILyOrderDetailView {
    /**
     * Becomes the support action bar in onCreate, which must happen after ButterKnife has bound
     * it.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Progress bar views: an image, a label and a connector line for the submit, wait-pay,
     * wait-ticket and get-ticket steps. showOrderDetail swaps their images and colours to mark
     * finished steps.
     */
    @Bind(R.id.ly_order_detail_submit_order_image)
    ImageView lyOrderDetailSubmitOrderImage;
    @Bind(R.id.ly_order_detail_submit_order_text)
    TextView lyOrderDetailSubmitOrderText;
    @Bind(R.id.ly_order_detail_submit_order_line)
    ImageView lyOrderDetailSubmitOrderLine;
    @Bind(R.id.ly_order_detail_wait_pay_image)
    ImageView lyOrderDetailWaitPayImage;
    @Bind(R.id.ly_order_detail_wait_pay_text)
    TextView lyOrderDetailWaitPayText;
    @Bind(R.id.ly_order_detail_wait_pay_line)
    ImageView lyOrderDetailWaitPayLine;
    @Bind(R.id.ly_order_detail_wait_ticket_image)
    ImageView lyOrderDetailWaitTicketImage;
    @Bind(R.id.ly_order_detail_wait_ticket_text)
    TextView lyOrderDetailWaitTicketText;
    @Bind(R.id.ly_order_detail_wait_ticket_line)
    ImageView lyOrderDetailWaitTicketLine;
    @Bind(R.id.ly_order_detail_get_ticket_image)
    ImageView lyOrderDetailGetTicketImage;
    @Bind(R.id.ly_order_detail_get_ticket_text)
    TextView lyOrderDetailGetTicketText;
    /**
     * Journey fields, filled in showOrderDetail from the order's start and end time strings and
     * from its station, train and seat values.
     */
    @Bind(R.id.ly_order_detail_start_station)
    TextView lyOrderDetailStartStation;
    @Bind(R.id.ly_order_detail_start_time)
    TextView lyOrderDetailStartTime;
    @Bind(R.id.ly_order_detail_start_date)
    TextView lyOrderDetailStartDate;
    @Bind(R.id.ly_order_detail_train_code)
    TextView lyOrderDetailTrainCode;
    @Bind(R.id.ly_order_detail_cost_time)
    TextView lyOrderDetailCostTime;
    @Bind(R.id.ly_order_detail_end_station)
    TextView lyOrderDetailEndStation;
    @Bind(R.id.ly_order_detail_end_day)
    TextView lyOrderDetailEndDay;
    @Bind(R.id.ly_order_detail_end_time)
    TextView lyOrderDetailEndTime;
    @Bind(R.id.ly_order_detail_end_date)
    TextView lyOrderDetailEndDate;
    @Bind(R.id.ly_order_detail_seat_class)
    TextView lyOrderDetailSeatClass;
    @Bind(R.id.ly_order_detail_order_id)
    TextView lyOrderDetailOrderId;
    /**
     * Rebuilt on every showOrderDetail call, with one row per passenger followed by one contact
     * row.
     */
    @Bind(R.id.ly_order_detail_passenger_info_layout)
    LinearLayout lyOrderDetailPassengerInfoLayout;
    /**
     * Action buttons, each given a NoDoubleClickListener in initViews so that a fast repeat tap
     * does not open a second dialog or screen.
     */
    @Bind(R.id.ly_order_detail_cancel)
    LinearLayout lyOrderDetailCancel;
    @Bind(R.id.ly_order_detail_call)
    LinearLayout lyOrderDetailCall;
    @Bind(R.id.ly_order_detail_total_amount)
    TextView lyOrderDetailTotalAmount;
    @Bind(R.id.ly_order_detail_pay)
    LinearLayout lyOrderDetailPay;
    @Bind(R.id.ly_order_detail_order_time)
    TextView lyOrderDetailOrderTime;
    @Bind(R.id.ly_order_detail_pay_tips)
    TextView lyOrderDetailPayTips;
    @Bind(R.id.ly_order_detail_sequence_no)
    TextView lyOrderDetailSequenceNo;
    /**
     * Layouts that showOrderDetail shows or hides according to the order status.
     */
    @Bind(R.id.ly_order_detail_sequence_no_layout)
    LinearLayout lyOrderDetailSequenceNoLayout;
    @Bind(R.id.ly_order_detail_pay_layout)
    LinearLayout lyOrderDetailPayLayout;
    @Bind(R.id.ly_order_detail_already_deal_layout)
    LinearLayout lyOrderDetailAlreadyDealLayout;
    @Bind(R.id.ly_order_detail_already_deal_text)
    TextView lyOrderDetailAlreadyDealText;
    @Bind(R.id.ly_order_detail_got_ticket_layout)
    LinearLayout lyOrderDetailGotTicketLayout;
    @Bind(R.id.ly_order_detail_resign_layout)
    LinearLayout lyOrderDetailResignLayout;
    @Bind(R.id.ly_order_detail_refund_layout)
    LinearLayout lyOrderDetailRefundLayout;
    @Bind(R.id.ly_order_detail_status_layout)
    LinearLayout lyOrderDetailStatusLayout;
    @Bind(R.id.ly_order_detail_call_layout)
    LinearLayout lyOrderDetailCallLayout;
    @Bind(R.id.ly_order_detail_call_cancel_layout)
    LinearLayout lyOrderDetailCallCancelLayout;

    /**
     * Created in initViews. The sync menu item and the dialogs dereference it, so they need
     * initViews to have run.
     */
    private LyOrderDetailPresenter presenter;
    /**
     * Stays null when PublicData holds no order. That null is what makes the sync item take the
     * delayed showPayInfo path instead of loadOrderDetail.
     */
    private String orderId = null;
    /**
     * Read from PublicData in initViews and replaced by each order passed to showOrderDetail.
     * Cancel, pay and the passenger list in showOrderDetail read it.
     */
    private OrderDetail orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ly_order_detail);
        // Must follow setContentView, because binding looks the ids up in the inflated layout. It
        // must also come before setSupportActionBar, which would otherwise receive a null toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_sync supplies the action_sync item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_sync, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the screen and returns true, so the superclass never sees it.
                finish();
                return true;
            case R.id.action_sync:
                // The loading indicator is shown before either branch, so whatever answers the
                // request has to hide it.
                showLoading();
                // TextUtils.isEmpty treats both null and "" as missing, so an order without an id
                // also takes the delayed path.
                if (!TextUtils.isEmpty(orderId)) {
                    presenter.loadOrderDetail(orderId);
                } else {
                    // A Handler created with no arguments uses the calling thread's looper, here
                    // the main thread, so showPayInfo runs on the UI thread about 1000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.showPayInfo();
                        }
                    }, 1000);
                }
                break;
        }
        // After break, the sync item returns whatever the superclass returns rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        presenter = new LyOrderDetailPresenter(this);
        super.presenter = presenter;
        // The order must already be in PublicData when this screen starts. If it is absent,
        // orderId stays null and only the pay-info request is made.
        orderDetail = PublicData.getInstance().getOrderDetail();
        if (orderDetail != null) {
            orderId = orderDetail.getOrderId();
        }
        WrappingLinearLayoutManager manager = new WrappingLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts the first load. Views are filled later, when showOrderDetail is called.
        presenter.showPayInfo();

        // Both call entries open the same confirmation dialog.
        lyOrderDetailCall.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showCallServiceDialog();
            }
        });
        lyOrderDetailCallLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showCallServiceDialog();
            }
        });
        // Changing a ticket is done only by phone: the confirm button logs an event and dials
        // support.
        lyOrderDetailResignLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(LyOrderDetailActivity.this);
                builder.setTitle("提示")
                        .setMessage("您即将拨打我们的客服电话进行改签。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonUtils.trackEvent(LyOrderDetailActivity.this, "拨打客服电话", "拨打客服电话进行改签");
                                dialog.dismiss();
                                // android.intent.action.CALL dials at once, unlike the dial
                                // action, and needs the call-phone permission. A SecurityException
                                // or a missing handler is caught, and the dial action is opened
                                // instead.
                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel: " + "000-55501234"));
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
                }).create().show();
            }
        });
        lyOrderDetailCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The event is logged before the confirmation, so it counts taps on cancel, not
                // confirmed cancellations.
                CommonUtils.trackEvent(LyOrderDetailActivity.this, "订单取消", "点击取消ly订单");
                AlertDialog.Builder builder = new AlertDialog.Builder(LyOrderDetailActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定取消订单?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The id comes from the orderDetail field, which holds the order last
                        // passed to showOrderDetail.
                        if (orderDetail != null) {
                            presenter.cancelOrder(orderDetail.getOrderId());
                        }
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
        lyOrderDetailPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(LyOrderDetailActivity.this, "支付乐游订单", "点击支付ly订单");
                if (orderDetail == null) {
                    return;
                }

                // Writes the order id and detail into PublicData before opening
                // WXPayEntryActivity, which is how this screen hands the order on.
                PublicData.getInstance().setOrderId(orderDetail.getOrderId());
                PublicData.getInstance().setOrderDetail(orderDetail);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivityWithBundle(WXPayEntryActivity.class, bundle);
            }
        });
        lyOrderDetailRefundLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Stores nothing first, so PublicData still holds the order that initViews read.
                startActivity(RefundActivity.class);
            }
        });
    }

    /**
     * Shared by lyOrderDetailCall and lyOrderDetailCallLayout. Confirming logs an event, closes
     * the dialog and places the call. Cancelling only closes the dialog.
     */
    private void showCallServiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LyOrderDetailActivity.this);
        builder.setTitle("提示");
        builder.setMessage("确定拨打客服电话?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonUtils.trackEvent(LyOrderDetailActivity.this, "拨打客服电话", "拨打客服电话");
                dialog.dismiss();
                // Same call intent as the change-ticket dialog. A failure to start it opens the
                // dial action instead.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel: " + "000-55501234"));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    dialInstead(intent);
                }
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


    /**
     * Left empty: loading starts in initViews through the presenter.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // A null order is ignored, and the views keep whatever they showed before.
        if (orderDetail != null) {
            this.orderDetail = orderDetail;
            // Each time string must contain a space and a colon after it, or substring throws. For
            // example "…-05 08:15:00" splits into the date part "…-05" and the time "08:15", with
            // the seconds dropped at the last colon.
            String startTime = orderDetail.getTrainStartTime();
            String startDate = startTime.substring(0, startTime.indexOf(" "));
            String startTimeInfo = startTime.substring(startTime.indexOf(" ") + 1, startTime.lastIndexOf(":"));

            String endTime = orderDetail.getTrainEndTime();
            String endDate = endTime.substring(0, endTime.indexOf(" "));
            String endTimeInfo = endTime.substring(endTime.indexOf(" ") + 1, endTime.lastIndexOf(":"));

            // Keeps only the day of the month after the last '-', so "…-05" gives "05".
            // Integer.parseInt accepts the leading zero.
            String startDateInfo = startDate.substring(startDate.lastIndexOf("-") + 1, startDate.length());
            String endDateInfo = endDate.substring(endDate.lastIndexOf("-") + 1, endDate.length());

            // The amount is appended as returned, with no formatting or rounding.
            lyOrderDetailTotalAmount.setText("¥" + orderDetail.getTotalAmount());
            lyOrderDetailOrderId.setText(orderDetail.getOrderId());
            lyOrderDetailStartStation.setText(orderDetail.getStartStation());
            lyOrderDetailStartDate.setText(startDate);
            lyOrderDetailStartTime.setText(startTimeInfo);
            lyOrderDetailEndStation.setText(orderDetail.getEndStation());
            lyOrderDetailEndTime.setText(endTimeInfo);
            lyOrderDetailEndDate.setText(endDate);
            // The label compares whole date strings and the days between the dates. Equal dates give the
            // same-day label. A difference of 1 gives the next-day label. A difference above 1
            // gives "第n日" with n one larger, so days 5 to 7 give 2 and the label "第3日". Any other
            // result leaves the label empty.
            String endDayInfo = "";
            if (startDate.equals(endDate)) {
                endDayInfo = "当日";
            } else {
                int startDateDay = Integer.parseInt(startDateInfo);
                int endDateDay = Integer.parseInt(endDateInfo);
                int dayInfo;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    dayInfo = (int) Math.round((format.parse(endDate).getTime() - format.parse(startDate).getTime()) / 86400000.0);
                } catch (ParseException e) {
                    dayInfo = endDateDay - startDateDay;
                }
                if (dayInfo == 1) {
                    endDayInfo = "次日";
                } else if (dayInfo > 1) {
                    endDayInfo = "第" + (dayInfo + 1) + "日";
                }
            }
            lyOrderDetailEndDay.setText(endDayInfo);
            lyOrderDetailTrainCode.setText(orderDetail.getTrainCode());
            lyOrderDetailSeatClass.setText(orderDetail.getSeatType());
            lyOrderDetailOrderTime.setText(orderDetail.getCreateTime());
            LayoutInflater inflater = getLayoutInflater();
            // Passenger rows come from the orderDetail field, which now holds the parameter.
            List<OrderDetailItem> details = this.orderDetail.getDetail();
            // Clears old rows first, so a refresh from the sync item does not add duplicates.
            lyOrderDetailPassengerInfoLayout.removeAllViews();
            // With an empty list no rows are added at all, not even the contact row.
            if (details.size() > 0) {
                int detailSize = details.size();
                // One extra pass for the contact row. With two passengers the container gets P0,
                // line, P1, line, contact: five children.
                int detailCount = detailSize + 1;
                // One row per passenger, then a final row for the contact person
                for (int i = 0; i < detailCount; i++) {
                    // Inflated with a null parent, so the layout_* attributes on the item's root
                    // are not applied. The row takes the container's default layout params when it
                    // is added.
                    View view = inflater.inflate(R.layout.item_order_passenger_info_layout, null);
                    View lineView = inflater.inflate(R.layout.divider_line, null);
                    TextView username = (TextView) view.findViewById(R.id.item_order_passenger_info_name);
                    TextView userIdCard = (TextView) view.findViewById(R.id.item_order_passenger_info_id);
                    // The last pass: the contact name is the first passenger's name, and the phone
                    // is the order's mobile. The break ends the loop, and this row gets no
                    // divider.
                    if (detailSize == i) {
                        username.setText("联系人:" + details.get(0).getUserName());
                        userIdCard.setText("联系电话:" + orderDetail.getUserMobile());
                        lyOrderDetailPassengerInfoLayout.addView(view);
                        break;
                    } else if (i < detailSize) {
                        username.setText("旅客:" + details.get(i).getUserName());
                        userIdCard.setText("身份证:" + details.get(i).getIdCard());
                        lyOrderDetailPassengerInfoLayout.addView(view);
                        lyOrderDetailPassengerInfoLayout.addView(lineView);
                    }
                }
            }

            // The status is compared by exact string. Each branch only sets views and never resets
            // what an earlier call changed, so the screen relies on every call landing on the same
            // or a later state.
            String status = orderDetail.getOrderStatus();
            if ("未支付".equals(status)) {
                // Unpaid: submit and wait-pay are marked done, and the pay tip and pay layout are
                // shown. Cancel and call stay visible.
                lyOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                lyOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                lyOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailPayTips.setVisibility(View.VISIBLE);
                lyOrderDetailPayLayout.setVisibility(View.VISIBLE);
            } else if ("等待出票".equals(status)) {
                // Waiting for the ticket: the steps up to wait-ticket are marked done, pay is
                // disabled, the status layout is shown, and cancel/call are hidden.
                lyOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                lyOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                lyOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
                lyOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailPay.setEnabled(false);
                lyOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
                lyOrderDetailCallCancelLayout.setVisibility(View.GONE);
            } else if ("出票成功".equals(status)) {
                // Ticket issued: all four steps are done, the pickup number and issued layouts are
                // shown, and the tip text is replaced with the pickup instructions.
                lyOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                lyOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
                lyOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                lyOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailGetTicketImage.setImageResource(R.mipmap.order_get_ticket_complete);
                lyOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailGetTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailSequenceNoLayout.setVisibility(View.VISIBLE);
                lyOrderDetailGotTicketLayout.setVisibility(View.VISIBLE);
                lyOrderDetailPayTips.setText("出票成功！请凭取票码和身份证到车站取票");
                lyOrderDetailPay.setEnabled(false);
                lyOrderDetailCallCancelLayout.setVisibility(View.GONE);
            } else if ("有退改记录".equals(status)) {
                // Has a refund or change record: all four steps are done, and the get-ticket label
                // is replaced with the status text. The pickup number layout is left as it was.
                lyOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                lyOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
                lyOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                lyOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailGetTicketImage.setImageResource(R.mipmap.order_get_ticket_complete);
                lyOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailGetTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailGotTicketLayout.setVisibility(View.VISIBLE);
                lyOrderDetailGetTicketText.setText(status);
                lyOrderDetailPay.setEnabled(false);
                lyOrderDetailCallCancelLayout.setVisibility(View.GONE);
            } else if ("出票失败".equals(status)) {
                // Issue failed: the steps up to wait-ticket are done, and the wait-ticket label
                // shows the status text in place of its normal caption.
                lyOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                lyOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                lyOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
                lyOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
                lyOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                lyOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
                lyOrderDetailWaitTicketText.setText(status);
                lyOrderDetailPay.setEnabled(false);
                lyOrderDetailCallCancelLayout.setVisibility(View.GONE);
            } else {
                // Any other status hides the whole progress bar and shows only the status layout,
                // with pay disabled.
                lyOrderDetailStatusLayout.setVisibility(View.GONE);
                lyOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
                lyOrderDetailCallCancelLayout.setVisibility(View.GONE);
                lyOrderDetailPay.setEnabled(false);
            }
            // Set in every case, including unpaid, where the layout holding it is not made
            // visible.
            lyOrderDetailAlreadyDealText.setText(status);
            // A null or empty ticket number shows an empty string instead of a bare prefix.
            lyOrderDetailSequenceNo.setText(TextUtils.isEmpty(orderDetail.getTicketnumber()) ? "" : "取票号: " + orderDetail.getTicketnumber());
        }
    }
}
