/*
 * Shows one hotel order, received as a FlightOrder under the intent extra "hotel_order", and lets
 * the user open the hotel, cancel, pay or start a refund. initViews reads the order and sets up
 * click listeners that pass work to a HotelOrderDetailPresenter. The presenter answers through the
 * IHotelOrderDetailView methods; chiefly showOrder, which parses the order's JSON extension and
 * fills the views. The field flightOrder is shared state: showOrder replaces it with every
 * non-null order it gets, and the pay, cancel and refund paths read it. The @Bind fields stay null
 * until ButterKnife.bind runs in onCreate, so every path that touches them needs onCreate to have
 * run first.
 */
package com.melverex.professional.view.impl;

import android.content.DialogInterface;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.FlightOrderChildInfo;
import com.melverex.professional.model.entities.HotelDetail;
import com.melverex.professional.model.entities.HotelOriginalRequest;
import com.melverex.professional.model.entities.HotelPrice;
import com.melverex.professional.model.entities.OrderPriceDetailItem;
import com.melverex.professional.model.entities.RoomInfo;
import com.melverex.professional.presenter.HotelOrderDetailPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IHotelOrderDetailView;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements IHotelOrderDetailView. It reuses the train-ticket step views (submit, wait pay, wait
 * ticket, get ticket) as the progress bar for the hotel booking.
 */
public class HotelOrderDetailActivity extends BaseActivity implements IHotelOrderDetailView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.hotel_order_detail_hotel_name)
    TextView hotelOrderDetailHotelName;
    @Bind(R.id.hotel_order_detail_start_date)
    TextView hotelOrderDetailStartDate;
    @Bind(R.id.hotel_order_detail_single_price)
    TextView hotelOrderDetailSinglePrice;
    /**
     * Despite its name, this view shows the seat class of the first child order, just as
     * hotelOrderDetailSeatClass does.
     */
    @Bind(R.id.hotel_order_detail_train_code)
    TextView hotelOrderDetailTrainCode;
    @Bind(R.id.hotel_order_detail_cost_time)
    TextView hotelOrderDetailCostTime;
    @Bind(R.id.hotel_order_detail_end_date)
    TextView hotelOrderDetailEndDate;
    @Bind(R.id.hotel_order_detail_other_fixture)
    TextView hotelOrderDetailOtherFixture;
    @Bind(R.id.hotel_order_detail_order_time)
    TextView hotelOrderDetailOrderTime;
    @Bind(R.id.hotel_order_detail_seat_class)
    TextView hotelOrderDetailSeatClass;
    @Bind(R.id.hotel_order_detail_order_id)
    TextView hotelOrderDetailOrderId;
    @Bind(R.id.hotel_order_detail_passenger_info_layout)
    LinearLayout hotelOrderDetailPassengerInfoLayout;
    @Bind(R.id.hotel_order_detail_total_amount)
    TextView hotelOrderDetailTotalAmount;
    @Bind(R.id.hotel_order_detail_cancel)
    LinearLayout hotelOrderDetailCancel;
    @Bind(R.id.hotel_order_detail_already_deal_text)
    TextView hotelOrderDetailAlreadyDealText;
    @Bind(R.id.hotel_order_detail_already_deal_layout)
    LinearLayout hotelOrderDetailAlreadyDealLayout;
    @Bind(R.id.hotel_order_detail_status_layout)
    LinearLayout hotelOrderDetailStatusLayout;
    @Bind(R.id.hotel_order_detail_hotel_name_layout)
    LinearLayout hotelOrderDetailHotelNameLayout;
    @Bind(R.id.hotel_order_detail_other_fixture_layout)
    LinearLayout hotelOrderDetailOtherFixtureLayout;
    @Bind(R.id.hotel_order_detail_insurance_cost)
    TextView hotelOrderDetailInsuranceCost;
    @Bind(R.id.hotel_order_detail_insurance_cost_layout)
    LinearLayout hotelOrderDetailInsuranceCostLayout;
    @Bind(R.id.hotel_order_detail_pay_tips)
    TextView hotelOrderDetailPayTips;
    @Bind(R.id.hotel_order_detail_pay_layout)
    LinearLayout hotelOrderDetailPayLayout;
    @Bind(R.id.hotel_order_detail_refund_order_layout)
    LinearLayout hotelOrderDetailRefundOrderLayout;
    @Bind(R.id.hotel_order_detail_pay)
    LinearLayout hotelOrderDetailPay;
    /**
     * The step indicator is made of image/line/text triples; showOrder only switches them to their
     * complete look.
     */
    @Bind(R.id.hotel_order_detail_submit_order_image)
    ImageView hotelOrderDetailSubmitOrderImage;
    @Bind(R.id.hotel_order_detail_submit_order_text)
    TextView hotelOrderDetailSubmitOrderText;
    @Bind(R.id.hotel_order_detail_submit_order_line)
    ImageView hotelOrderDetailSubmitOrderLine;
    @Bind(R.id.hotel_order_detail_wait_pay_image)
    ImageView hotelOrderDetailWaitPayImage;
    @Bind(R.id.hotel_order_detail_wait_pay_text)
    TextView hotelOrderDetailWaitPayText;
    @Bind(R.id.hotel_order_detail_wait_pay_line)
    ImageView hotelOrderDetailWaitPayLine;
    @Bind(R.id.hotel_order_detail_wait_ticket_image)
    ImageView hotelOrderDetailWaitTicketImage;
    @Bind(R.id.hotel_order_detail_wait_ticket_text)
    TextView hotelOrderDetailWaitTicketText;
    @Bind(R.id.hotel_order_detail_wait_ticket_line)
    ImageView hotelOrderDetailWaitTicketLine;
    @Bind(R.id.hotel_order_detail_get_ticket_image)
    ImageView hotelOrderDetailGetTicketImage;
    @Bind(R.id.hotel_order_detail_get_ticket_text)
    TextView hotelOrderDetailGetTicketText;
    @Bind(R.id.hotel_order_detail_refund_layout)
    LinearLayout hotelOrderDetailRefundLayout;

    private HotelOrderDetailPresenter presenter;
    private LayoutInflater inflater;
    /**
     * Set once from the intent order and never updated. The sync menu item reloads by this id, or
     * only clears the detail when it is empty.
     */
    private String orderId = null;
    /**
     * Null until showOrder parses hotel_info. The hotel-name click copies it into PublicData as it
     * stands, even if it is still null.
     */
    private String hotelId = null;

    /**
     * The order being shown. It starts as the intent extra and is replaced by each non-null order
     * passed to showOrder.
     */
    private FlightOrder flightOrder;

    @Override
    protected void initViews() {
        // A missing order finishes the activity before the presenter or any listener exists, so
        // nothing after the return may rely on them.
        flightOrder = (FlightOrder) getIntent().getExtras().getSerializable("hotel_order");
        inflater = LayoutInflater.from(this);
        if (flightOrder == null) {
            finish();
            return;
        }
        orderId = flightOrder.getOrderId();
        presenter = new HotelOrderDetailPresenter(this);
        super.presenter = presenter;

        // Hands its inputs to HotelDetailActivity through the PublicData singleton, not through
        // the intent. All the setters must run before openActivity.
        hotelOrderDetailHotelNameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The hotel check-in and check-out dates are read and written back through the
                // general check-in/check-out setters, along with detail type 1.
                String temp1 = PublicData.getInstance().getHotelCheckInDate();
                String temp2 = PublicData.getInstance().getHotelCheckOutDate();
                PublicData.getInstance().setHotelId(hotelId);
                PublicData.getInstance().setHotelCheckInDate(temp1);
                PublicData.getInstance().setHotelCheckOutDate(temp2);
                PublicData.getInstance().setHotelDetailType(1);
                startActivity(HotelDetailActivity.class);
            }
        });


        // Cancelling asks for confirmation first. Only the positive button logs the event and
        // cancels, using the id of the current flightOrder, which may differ from orderId after
        // showOrder replaced the order.
        hotelOrderDetailCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HotelOrderDetailActivity.this);
                builder.setTitle("提示")
                        .setMessage("确定取消订单？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CommonUtils.trackEvent(HotelOrderDetailActivity.this,"机票-订单取消","取消机票");
                        presenter.cancelOrder(flightOrder.getOrderId());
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


        // Only asks the presenter for refund reasons. In this class, FlightRefundActivity is
        // opened from openRefundScreen.
        hotelOrderDetailRefundLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(HotelOrderDetailActivity.this,"酒店-订单退款","点击申请退款");
                presenter.loadRefundReasons();
            }
        });

        // Passes the whole stored order, so payment uses whichever order showOrder stored last.
        hotelOrderDetailPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(HotelOrderDetailActivity.this,"酒店-支付订单","点击酒店支付");
                presenter.startPayment(flightOrder);
            }
        });

        // Runs after every listener is in place. The sync menu item makes the same call when
        // orderId is empty.
        presenter.clearOrderDetail();
    }

    /**
     * A null argument redraws from the stored order; a non-null one replaces it first. Returns
     * with nothing changed when the order has no child info. The first child supplies the dates,
     * seat class and order id.
     */
    @Override
    public void showOrder(FlightOrder order) {
        if (order == null) {
            order = flightOrder;
        } else {
            // 更新订单
            flightOrder = order;
        }
        if (order != null) {
            List<FlightOrderChildInfo> childInfList = order.getOrderChildInfo();
            if ((childInfList == null) || (childInfList.size() == 0)) return;
            FlightOrderChildInfo childInfo = childInfList.get(0);
            // The order extension is a JSON object whose hotel_info, room_info, original_request
            // and sale_info members are themselves JSON text, each parsed on its own below.
            JSONObject JSonData = JSONObject.parseObject(order.getOrderExtension());
            String hotelInfo = JSonData.getString("hotel_info");
            String roomInfo = JSonData.getString("room_info");
            String originalRequest = JSonData.getString("original_request");
            String saleInfoStr = JSonData.getString("sale_info");
            // Only hotel_info is tested here. The other three parsed results are checked together
            // with the hotel detail just below.
            if (hotelInfo != null){
                HotelDetail hotelDetail = JSONObject.parseObject(hotelInfo, HotelDetail.class);
                RoomInfo roomInfoEntity = JSONObject.parseObject(roomInfo, RoomInfo.class);
                HotelOriginalRequest originalRequestEntity = JSONObject.parseObject(originalRequest, HotelOriginalRequest.class);
                JSONArray jsONArray = JSONArray.parseArray(saleInfoStr);
                List<HotelPrice> hotelPriceList = new ArrayList<HotelPrice>();
                // Each sale_info element is turned back into text and parsed as a HotelPrice. Only
                // the list's size is read afterwards.
                for (int i = 0; jsONArray != null && i < jsONArray.size(); i++){
                    hotelPriceList.add(JSONObject.parseObject(jsONArray.get(i).toString(), HotelPrice.class));
                }
                // All four parts must be present and sale_info must give at least one price.
                // Otherwise no view is touched and hotelId keeps its old value.
                if (originalRequestEntity != null && roomInfoEntity != null &&
                        hotelDetail != null && hotelPriceList.size() != 0){

                    hotelId = hotelDetail.getHotelId();
                    // The stay dates come from the child's start and arrive times, both parsed as
                    // yyyy-MM-dd.
                    String startTimeStr = childInfo.getStartTime();
                    String endTimeStr = childInfo.getArriveTime();
                    Calendar startTime = CommonUtils.parseCalendar(startTimeStr,"yyyy-MM-dd");
                    Calendar endTime = CommonUtils.parseCalendar(endTimeStr,"yyyy-MM-dd");
                    // Calendar.MONTH is zero-based, hence the +1, and month and day are
                    // zero-padded to two digits. For example, MONTH 2 with DAY_OF_MONTH 5 gives
                    // "03/05", and MONTH 10 with day 20 gives "11/20".
                    String startTimeHHmm = (startTime.get(Calendar.MONTH)+1 < 10 ? "0"+(startTime.get(Calendar.MONTH)+1):""+(startTime.get(Calendar.MONTH)+1))+"/"+
                            (startTime.get(Calendar.DAY_OF_MONTH)<10 ? "0"+startTime.get(Calendar.DAY_OF_MONTH):Integer.valueOf(startTime.get(Calendar.DAY_OF_MONTH)));
                    String arriveTimeHHmm = (endTime.get(Calendar.MONTH)+1 < 10 ? "0"+(endTime.get(Calendar.MONTH)+1):""+(endTime.get(Calendar.MONTH)+1))+"/"+
                            (endTime.get(Calendar.DAY_OF_MONTH)<10 ? "0"+endTime.get(Calendar.DAY_OF_MONTH):Integer.valueOf(endTime.get(Calendar.DAY_OF_MONTH)));
                    // getDaysBetween of the two dates is shown as the night count. With roomNum
                    // "2" and a result of 3, the label reads "2间3晚".
                    int costTimeHHmm = PublicData.getInstance().getDaysBetween(startTime,endTime);
                    String roomNum = originalRequestEntity.getRoomNum();
                    // guestName is JSON array text. Its elements become the guest rows below.
                    JSONArray jsONArrayGuestName = JSONArray.parseArray(originalRequestEntity.getGuestName());

                    hotelOrderDetailHotelName.setText(hotelDetail.getHotelChnName());
                    hotelOrderDetailTrainCode.setText(childInfo.getSeatClass());
                    hotelOrderDetailStartDate.setText(startTimeHHmm);
                    hotelOrderDetailEndDate.setText(arriveTimeHHmm);
                    // Prefers the other-fixture text and falls back to the service fixture. If the
                    // view ends up empty, the row is hidden, and nothing here shows it again.
                    if (!TextUtils.isEmpty(hotelDetail.getOtherFixeture())) {
                        hotelOrderDetailOtherFixture.setText(hotelDetail.getOtherFixeture());
                    } else if (!TextUtils.isEmpty(hotelDetail.getServiceFixture())) {
                        hotelOrderDetailOtherFixture.setText(hotelDetail.getServiceFixture());
                    }
                    if (TextUtils.isEmpty(hotelOrderDetailOtherFixture.getText())) {
                        hotelOrderDetailOtherFixtureLayout.setVisibility(View.GONE);
                    }
                    hotelOrderDetailCostTime.setText(roomNum+"间"+costTimeHHmm+"晚");
                    hotelOrderDetailOrderTime.setText(order.getOrderCreateTime());
                    hotelOrderDetailOrderId.setText(childInfo.getOrderId());


                    // 清空并添加乘客信息
                    hotelOrderDetailPassengerInfoLayout.removeAllViews();
                    // Runs size+1 times. The extra pass, i == size, adds the contact row with the
                    // user's name and mobile and ends the loop. Guest rows hide the id line and
                    // are each followed by a divider.
                    for (int i = 0; i < jsONArrayGuestName.size()+1; i++) {
                        View root = inflater.inflate(R.layout.item_order_passenger_info_layout, null);
                        View dividerLine = inflater.inflate(R.layout.divider_line, null);
                        TextView passengerName = (TextView) root.findViewById(R.id.item_order_passenger_info_name);
                        TextView passengerIdInfo = (TextView) root.findViewById(R.id.item_order_passenger_info_id);

                        if (jsONArrayGuestName.size() == i){
                            passengerName.setText("联系人:"+order.getOrderUserName());
                            passengerIdInfo.setText("联系电话:"+order.getOrderUserMobile());
                            hotelOrderDetailPassengerInfoLayout.addView(root);
                            break;
                        }
                        if (i < jsONArrayGuestName.size()) {
                            passengerName.setText("旅客:" + jsONArrayGuestName.get(i).toString());
                            passengerIdInfo.setVisibility(View.INVISIBLE);
                            hotelOrderDetailPassengerInfoLayout.addView(root);
                            hotelOrderDetailPassengerInfoLayout.addView(dividerLine);
                        }
                    }

                    // With one price item it fills the single price; with two it also shows the
                    // insurance row with the second item. Any other count leaves both views as
                    // they were.
                    List<OrderPriceDetailItem> orderPriceDetailItemList = order.getOrderPriceDetail();
                    if (orderPriceDetailItemList != null && orderPriceDetailItemList.size() != 0) {
                        int orderPriceDetailItemListSize = orderPriceDetailItemList.size();
                        if (1 == orderPriceDetailItemListSize) {
                            hotelOrderDetailSinglePrice.setText(orderPriceDetailItemList.get(0).getContent());
                        } else if (2 == orderPriceDetailItemListSize) {
                            hotelOrderDetailSinglePrice.setText(orderPriceDetailItemList.get(0).getContent());
                            hotelOrderDetailInsuranceCostLayout.setVisibility(View.VISIBLE);
                            hotelOrderDetailInsuranceCost.setText(orderPriceDetailItemList.get(1).getContent());
                        }
                    }

                    // A real price of exactly 0 falls back to the total amount. It is printed with
                    // float formatting, so 268 shows as "¥268.0".
                    float realPrice = order.getOrderRealPrice();
                    if (realPrice == 0.0f) {
                        realPrice = order.getOrderTotalAmount();
                    }
                    hotelOrderDetailTotalAmount.setText("¥" + realPrice);

                    hotelOrderDetailSeatClass.setText(childInfo.getSeatClass());

                    // The status string picks how far the step bar is marked complete and which
                    // action area appears. No branch reverts a view, so marks from an earlier call
                    // stay. The status text always ends up in the already-deal text.
                    String orderStatus = order.getOrderStatus();
                    // For unpaid orders, only the first two steps are marked, the pay tips and pay
                    // layout are shown, and pay stays enabled.
                    if ("待支付".equals(orderStatus) || "未支付".equals(orderStatus)) {
                        hotelOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                        hotelOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                        hotelOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailPayTips.setVisibility(View.VISIBLE);
                        hotelOrderDetailPayLayout.setVisibility(View.VISIBLE);
                    } else if ("等待出票".equals(orderStatus)) {
                        hotelOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                        hotelOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                        hotelOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
                        hotelOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailPay.setEnabled(false);
                        hotelOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
                    } else if ("预订成功".equals(orderStatus)) {
                        hotelOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                        hotelOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
                        hotelOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                        hotelOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailGetTicketImage.setImageResource(R.mipmap.order_get_ticket_complete);
                        hotelOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailGetTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailGetTicketText.setText(orderStatus);
                        hotelOrderDetailRefundOrderLayout.setVisibility(View.VISIBLE);
                        hotelOrderDetailPayTips.setText("出票成功！请凭取票码和身份证到酒店办理入住");
                        hotelOrderDetailPay.setEnabled(false);
                    } else if ("预订中".equals(orderStatus)) {
                        hotelOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                        hotelOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
                        hotelOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                        hotelOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailGetTicketImage.setImageResource(R.mipmap.order_get_ticket_complete);
                        hotelOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailGetTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailGetTicketText.setText(orderStatus);
                        hotelOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
                        hotelOrderDetailPay.setEnabled(false);
                    } else if("有退房记录".equals(orderStatus)){
                        hotelOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                        hotelOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
                        hotelOrderDetailWaitTicketLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                        hotelOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailGetTicketImage.setImageResource(R.mipmap.order_get_ticket_complete);
                        hotelOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailGetTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
                        hotelOrderDetailGetTicketText.setText(orderStatus);
                        hotelOrderDetailPay.setEnabled(false);
                    } else if ("预订失败".equals(orderStatus)) {
                        hotelOrderDetailSubmitOrderImage.setImageResource(R.mipmap.order_submit_order_complete);
                        hotelOrderDetailSubmitOrderLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitPayImage.setImageResource(R.mipmap.order_wait_pay_complete);
                        hotelOrderDetailWaitPayLine.setImageResource(R.mipmap.order_line_complete);
                        hotelOrderDetailWaitTicketImage.setImageResource(R.mipmap.order_wait_ticket_complete);
                        hotelOrderDetailWaitPayText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailWaitTicketText.setTextColor(getResources().getColor(R.color.text_color_order_complete));
                        hotelOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
                        hotelOrderDetailWaitTicketText.setText(orderStatus);
                        hotelOrderDetailPay.setEnabled(false);
                    } else {
                        hotelOrderDetailStatusLayout.setVisibility(View.GONE);
                        hotelOrderDetailAlreadyDealLayout.setVisibility(View.VISIBLE);
                        hotelOrderDetailPay.setEnabled(false);
                    }
                    hotelOrderDetailAlreadyDealText.setText(orderStatus);
                }
            }
        }
    }

    /**
     * Listeners are set in initViews, so nothing is registered here.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Toasts that the order was cancelled and closes the screen.
     */
    @Override
    public void closeAfterCancel() {
        showToast("取消订单成功");
        finish();
    }

    /**
     * Opens the refund screen with the stored order under "order" and order_type 3.
     */
    @Override
    public void openRefundScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", flightOrder);
        bundle.putInt("order_type", 3);
        startActivityWithBundle(FlightRefundActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_order_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sync, menu);
        // The menu_sync menu supplies the action_sync item handled below.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home closes the screen. Sync shows a progress dialog, then reloads by orderId, or, when
     * there is no id, clears the detail after 1000 ms on this thread's Handler. Both cases still
     * return the result of super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_sync) {
            showProgress();
            if (!TextUtils.isEmpty(orderId)) {
                presenter.loadOrderDetail(orderId);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.clearOrderDetail();
                    }
                }, 1000);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
