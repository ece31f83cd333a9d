/*
 * Shows a single-choice list of reasons and returns the chosen one to the screen that started it.
 * initViews picks the reasons from the "order_type" extra, inflates one row per reason into a
 * LinearLayout, and preselects the first row. Row taps go through selectReason, which keeps
 * selectedIndex, selectedReason and the check boxes in step. The submit button returns the index
 * and the text as a result, using the order type as the result code.
 */
package com.melverex.professional.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.Constants;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.HotelRefundReason;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refund_reason_list)
    LinearLayout refundReasonList;
    @Bind(R.id.refund_reason_submit_button)
    TextView refundReasonSubmitButton;

    /**
     * -1 means no "order_type" extra was given; initViews finishes the screen in that case.
     */
    private int orderType = -1;
    /**
     * Reason texts in display order, where entry i matches row i and checkBoxes entry i.
     */
    private List<String> reasons;
    private LayoutInflater inflater;
    /**
     * Starts at -1 so that the selectReason(0) call at the end of setup always takes effect.
     */
    private int selectedIndex = -1;
    private String selectedReason = "";
    /**
     * Holds one check box per row, filled while the rows are inflated. selectReason walks it to
     * leave exactly one box checked.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();

    @Override
    protected void initViews() {
        reasons = new ArrayList<>();
        inflater = LayoutInflater.from(this);
        orderType = getIntent().getExtras().getInt("order_type", -1);
        if (-1 == orderType) {
            finish();
        }
        //酒店退订原因未加载时直接关闭
        if (3 == orderType && (null == PublicData.getInstance().getHotelRefundReasons()
                || 0 == PublicData.getInstance().getHotelRefundReasons().size())) {
            finish();
        } else {
            // Only types 0, 2 and 3 put anything in the list. Any other value leaves it empty, and
            // the empty list finishes the screen below.
            switch (orderType) {
                case 0:
                    // Replaces the empty list made above with whatever PublicData returns.
                    reasons = PublicData.getInstance().getRefundReasons();
                    break;
                case 2:
                    for (int i = 0; i < Constants.CONFIG.changeReasons.length; i++) {
                        String cause = Constants.CONFIG.changeReasons[i];
                        reasons.add(cause);
                    }
                    break;
                case 3:
                    // For type 3, the guard above has already made sure this list is non-null and
                    // non-empty.
                    List<HotelRefundReason> temp = PublicData.getInstance().getHotelRefundReasons();
                    for (int i = 0; i < temp.size(); i++) {
                        reasons.add(temp.get(i).getReasonDesc());
                    }
                    break;
                default:
                    break;
            }
            if (0 == reasons.size()) {
                finish();
            } else {
                // Clears the layout before any rows are added.
                refundReasonList.removeAllViews();
                for (int i = 0; i < reasons.size(); i++) {
                    String reason = reasons.get(i);
                    View item = inflater.inflate(R.layout.item_refund_reason, null);
                    View divider = inflater.inflate(R.layout.divider_line, null);
                    ((TextView) item.findViewById(R.id.item_refund_reason_content)).setText(reason);
                    checkBoxes.add((CheckBox) item.findViewById(R.id.item_refund_reason_selecter));
                    // Each listener keeps its own value of i, so a tap selects the row it was
                    // built for.
                    item.setOnClickListener(new ReasonClickListener(i));
                    refundReasonList.addView(item);
                    // Dividers go only between rows. For example, three reasons give row, divider,
                    // row, divider, row: five children.
                    if (reasons.size() - 1 != i) {
                        refundReasonList.addView(divider);
                    }
                }
                refundReasonSubmitButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // reason_type carries the row index, not a type code. Because of the
                        // preselect it is always 0 or more.
                        bundle.putInt("reason_type", selectedIndex);
                        bundle.putString("selected_reason", selectedReason);
                        intent.putExtras(bundle);
                        // Uses the order type as the result code, so the receiver can tell which
                        // kind of list answered.
                        setResult(orderType, intent);
                        finish();
                    }
                });
                // Preselects the first reason, so submitting without a tap returns index 0 and its
                // text.
                selectReason(0);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_reason);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void selectReason(int index) {
        // Tapping the row that is already selected changes nothing.
        if (selectedIndex != index) {
            selectedIndex = index;
            selectedReason = reasons.get(index);
            for (int i = 0; i < checkBoxes.size(); i++) {
                CheckBox checkBox = checkBoxes.get(i);
                if (i != index) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        }
    }

    private class ReasonClickListener extends NoDoubleClickListener {
        private int position;

        public ReasonClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onSingleClick(View v) {
            selectReason(position);
        }
    }
}
