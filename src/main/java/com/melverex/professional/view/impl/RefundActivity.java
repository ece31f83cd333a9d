package com.melverex.professional.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.OrderDetail;
import com.melverex.professional.presenter.RefundPresenter;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IRefundView;
import com.syrotra.huochepiaotong.R;

import java.util.Arrays;
import java.util.List;

/**
 * 乐游火车票订单退票：订单取自PublicData（LyOrderDetailActivity放入），退票原因在RefundReasonActivity（类型0）中选择
 */
public class RefundActivity extends BaseActivity implements IRefundView {
    private static final int REQUEST_REASON = 1;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refund_order_info)
    TextView refundOrderInfo;
    @Bind(R.id.refund_reason_layout)
    LinearLayout refundReasonLayout;
    @Bind(R.id.refund_reason_text)
    TextView refundReasonText;
    @Bind(R.id.refund_submit)
    TextView refundSubmit;

    private RefundPresenter refundPresenter;
    private OrderDetail orderDetail;
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {
        orderDetail = PublicData.getInstance().getOrderDetail();
        if (orderDetail == null) {
            finish();
            return;
        }
        refundPresenter = new RefundPresenter(this);
        presenter = refundPresenter;
        refundOrderInfo.setText(orderDetail.getTrainCode() + "  " + orderDetail.getStartStation() + " - "
                + orderDetail.getEndStation() + "\n订单号：" + orderDetail.getOrderId());
        //火车票的退票原因
        List<String> reasons = PublicData.getInstance().getRefundReasons();
        if (reasons == null || reasons.size() == 0) {
            PublicData.getInstance().setRefundReasons(Arrays.asList(getResources().getStringArray(R.array.train_refund_reasons)));
        }
        refundReasonLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(RefundActivity.this, RefundReasonActivity.class);
                intent.putExtra("order_type", 0);
                startActivityForResult(intent, REQUEST_REASON);
            }
        });
        refundSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (TextUtils.isEmpty(reason)) {
                    showToast("请选择退票原因");
                } else {
                    refundPresenter.refundOrder(orderDetail.getOrderId());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 类型0的结果码与RESULT_CANCELED相同，按有无数据区分
        if (requestCode == REQUEST_REASON && data != null) {
            reason = data.getStringExtra("selected_reason");
            refundReasonText.setText(reason);
        }
    }

    /**
     * 退票申请已被接受
     */
    @Override
    public void closeAfterRefund() {
        showToast("退票申请已提交");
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
