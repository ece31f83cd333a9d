/*
 * Lets the user pick one insurance plan from AppState's insuranceList and edit postal details for
 * an invoice. onCreate inflates one row per plan into insurance_list and keeps the rows in
 * itemViews in list order. It preselects the row whose id matches AppState's selectedInsurance,
 * falling back to index 0. selectItem restyles every row so only the chosen one uses theme colors,
 * and records that plan and its index. goBack returns to the order-filling screen, while the back
 * button and confirm are handled by separate listener classes.
 */
package com.syrotra.huochepiaotong;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrotra.huochepiaotong.lib.ActivityNavigator;
import com.syrotra.huochepiaotong.lib.ClickListeners;
import com.syrotra.huochepiaotong.model.Insurance;
import com.syrotra.huochepiaotong.state.AppState;

import java.util.ArrayList;
import java.util.List;

public class InsuranceActivity extends BaseActivity {
    private List itemViews;
    Insurance selectedInsurance;
    private int selectedIndex = 0;

    /**
     * The index points into both itemViews and insuranceList, which line up because the rows are
     * built from that list in order; it does nothing until onCreate has created itemViews.
     */
    final void selectItem(int index) {
        if (itemViews != null) {
            selectedInsurance = (Insurance) AppState.getInstance().insuranceList.get(index);
            for (int i = 0; i < itemViews.size(); i++) {
                View view = (View) itemViews.get(i);
                // The chosen row gets the theme color on its checkbox, price and divider line,
                // plus dark description text. The continue skips the reset below, which gives
                // every other row light text and the bg line color.
                if (i == index) {
                    ((CheckBox) view.findViewById(R.id.insurance_item_select)).setChecked(true);
                    ((CheckBox) view.findViewById(R.id.insurance_item_select))
                            .setTextColor(getResources().getColor(R.color.theme));
                    ((TextView) view.findViewById(R.id.insurance_item_price))
                            .setTextColor(getResources().getColor(R.color.theme));
                    view.findViewById(R.id.insurance_item_line)
                            .setBackgroundColor(getResources().getColor(R.color.theme));
                    ((TextView) view.findViewById(R.id.insurance_item_desc))
                            .setTextColor(getResources().getColor(R.color.text_dark));
                    continue;
                }
                ((CheckBox) view.findViewById(R.id.insurance_item_select)).setChecked(false);
                ((CheckBox) view.findViewById(R.id.insurance_item_select))
                        .setTextColor(getResources().getColor(R.color.text_light));
                ((TextView) view.findViewById(R.id.insurance_item_price))
                        .setTextColor(getResources().getColor(R.color.text_light));
                view.findViewById(R.id.insurance_item_line).setBackgroundColor(
                        getResources().getColor(R.color.bg));
                ((TextView) view.findViewById(R.id.insurance_item_desc))
                        .setTextColor(getResources().getColor(R.color.text_light));
            }
            selectedIndex = index;
        }

    }

    @Override
    protected final void goBack() {
        super.goBack();
        ActivityNavigator.navigateTo(this, FillOrderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        // Starts from the global selection, which must be non-null because its id is compared with
        // each plan below.
        selectedInsurance = AppState.getInstance().selectedInsurance;
        findViewById(R.id.back).setOnClickListener(new InsuranceBackListener(this));
        findViewById(R.id.confirm).setOnClickListener(new InsuranceConfirmListener(this));
        ((EditText) findViewById(R.id.insurance_post_name)).setText(AppState.getInstance().postName);
        ((EditText) findViewById(R.id.insurance_post_phone)).setText(AppState.getInstance().postPhone);
        ((EditText) findViewById(R.id.insurance_post_code)).setText(AppState.getInstance().postCode);
        ((EditText) findViewById(R.id.insurance_post_address)).setText(AppState.getInstance().postAddress);
        CheckBox checkbox = (CheckBox) findViewById(R.id.insurance_invoice);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE; this reads the checkbox's initial state
        // before any listener is attached.
        if (checkbox.isChecked())
            findViewById(R.id.insurance_post_frame).setVisibility(0);
        else
            findViewById(R.id.insurance_post_frame).setVisibility(8);
        checkbox.setOnCheckedChangeListener(new InsuranceInvoiceCheckListener(this));
        // Set after the listener is attached, so a change of state here goes through
        // InsuranceInvoiceCheckListener; an empty saved address leaves the invoice unchecked, and
        // postAddress must be non-null.
        if (AppState.getInstance().postAddress.equals(""))
            checkbox.setChecked(false);
        else
            checkbox.setChecked(true);
        itemViews = new ArrayList();
        LinearLayout container = (LinearLayout) findViewById(R.id.insurance_list);
        List insurances = AppState.getInstance().insuranceList;
        for (int cnt = 0; cnt < insurances.size(); cnt++) {
            View itemView = getLayoutInflater().inflate(R.layout.insurance_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, ClickListeners.dpToPx(this, 20.0F), 0, 0);
            itemView.setLayoutParams(lp);
            Insurance insurance = (Insurance) insurances.get(cnt);
            ((CheckBox) itemView.findViewById(R.id.insurance_item_select))
                    .setText(insurance.name);
            ((TextView) itemView.findViewById(R.id.insurance_item_price))
                    .setText(insurance.price);
            String content = insurance.description;
            // A "|" in the description marks a line break, so "a|b" shows as two lines; a null
            // description is passed through unchanged.
            if (content != null)
                content = content.replace("|", "\n");
            ((TextView) itemView.findViewById(R.id.insurance_item_desc)).setText(content);
            // If no plan matches, selectedIndex keeps its initial 0 and the first row is selected.
            if (selectedInsurance.id.equals(insurance.id))
                selectedIndex = cnt;
            // Each row's listener carries its fixed position cnt, which is later used as the
            // selectItem index.
            itemView.setOnClickListener(new InsuranceItemClickListener(this, cnt));
            itemViews.add(itemView);
            container.addView(itemView);
        }

        selectItem(selectedIndex);
    }
}
