package com.melverex.professional.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.model.entities.FlightOrder;
import com.melverex.professional.model.entities.FlightOrderChildInfo;
import com.melverex.professional.presenter.FlightRefundPresenter;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IFlightRefundView;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票（order_type 2）和酒店（order_type 3）订单退款：订单在extra "order"中，
 * 原因在RefundReasonActivity中选择；机票还要选退票乘客
 */
public class FlightRefundActivity extends BaseActivity implements IFlightRefundView {
    private static final int REQUEST_REASON = 1;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.flight_refund_order_info)
    TextView flightRefundOrderInfo;
    @Bind(R.id.flight_refund_passenger_layout)
    LinearLayout flightRefundPassengerLayout;
    @Bind(R.id.flight_refund_reason_layout)
    LinearLayout flightRefundReasonLayout;
    @Bind(R.id.flight_refund_reason_text)
    TextView flightRefundReasonText;
    @Bind(R.id.flight_refund_reason_detail)
    EditText flightRefundReasonDetail;
    @Bind(R.id.flight_refund_submit)
    TextView flightRefundSubmit;

    private FlightRefundPresenter refundPresenter;
    private FlightOrder order;
    private int orderType = -1;
    private int reasonType = -1;
    private String reason;
    private List<CheckBox> passengerBoxes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_refund);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            order = (FlightOrder) extras.getSerializable("order");
            orderType = extras.getInt("order_type", -1);
        }
        if (order == null || (orderType != 2 && orderType != 3)) {
            finish();
            return;
        }
        refundPresenter = new FlightRefundPresenter(this);
        presenter = refundPresenter;
        float price = order.getOrderRealPrice() == 0 ? order.getOrderTotalAmount() : order.getOrderRealPrice();
        flightRefundOrderInfo.setText("订单号：" + order.getOrderId() + "\n订单金额：¥" + price);
        flightRefundPassengerLayout.removeAllViews();
        if (orderType == 2 && order.getOrderChildInfo() != null) {
            //可退票的乘客
            for (FlightOrderChildInfo childInfo : order.getOrderChildInfo()) {
                if (childInfo.getFlag() != null && childInfo.getFlag().getRefund() != 0) {
                    CheckBox box = new CheckBox(this);
                    box.setText(childInfo.getPassenger());
                    box.setChecked(true);
                    passengerBoxes.add(box);
                    flightRefundPassengerLayout.addView(box);
                }
            }
        } else {
            flightRefundPassengerLayout.setVisibility(View.GONE);
        }
        flightRefundReasonLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(FlightRefundActivity.this, RefundReasonActivity.class);
                intent.putExtra("order_type", orderType);
                startActivityForResult(intent, REQUEST_REASON);
            }
        });
        flightRefundSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        if (TextUtils.isEmpty(reason)) {
            showToast("请选择退款原因");
        } else if (orderType == 3) {
            refundPresenter.refundHotelOrder(order.getOrderUserName(), order.getOrderUserMobile(), order.getOrderId());
        } else {
            String names = "";
            for (CheckBox box : passengerBoxes) {
                if (box.isChecked()) {
                    names += (names.length() > 0 ? "," : "") + box.getText();
                }
            }
            if (names.length() == 0) {
                showToast("请选择退票乘客");
            } else {
                refundPresenter.refundFlightOrder(order.getOrderId(), names, reason, reasonType,
                        flightRefundReasonDetail.getText().toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REASON && resultCode == orderType && data != null) {
            reasonType = data.getIntExtra("reason_type", -1);
            reason = data.getStringExtra("selected_reason");
            flightRefundReasonText.setText(reason);
        }
    }

    /**
     * 退款申请已被接受：1为机票，2为酒店
     */
    @Override
    public void showRefundStatus(int value) {
        showToast(value == 1 ? "退票申请已提交" : "退款申请已提交");
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
