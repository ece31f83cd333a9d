/*
 * Shows a list of insurance options and an optional invoice-posting form, then writes the chosen
 * option and the postal details back to the shared PublicData singleton. initViews reads the
 * current choice and the saved postal fields from PublicData, builds one row per insurance in the
 * shared list, and marks the matching row through selectItem. Row clicks go through
 * InsuranceOnClickListner to selectItem, which keeps selectedInsurance and selectedIndex in step
 * with the ticked row. Nothing is stored until the confirm menu action passes validation; leaving
 * through the home button keeps PublicData unchanged.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Insurance;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceActivity extends BaseActivity {

  /**********************************************************************************************
   * View
   */
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.insurance_list)
  LinearLayout insuranceList;
  @Bind(R.id.insurance_invoice)
  CheckBox insuranceInvoice;
  @Bind(R.id.insurance_post_name)
  EditText insurancePostName;
  @Bind(R.id.insurance_post_phone)
  EditText insurancePostPhone;
  @Bind(R.id.insurance_post_code)
  EditText insurancePostCode;
  @Bind(R.id.insurance_post_address)
  EditText insurancePostAddress;
  @Bind(R.id.insurance_post_frame)
  LinearLayout insurancePostFrame;

  /**********************************************************************************************
   * Entities
   */
  private List<View> itemViews;
  /**
   * Index of the ticked row. It stays 0 when no list entry has the id of the stored insurance, and
   * the first row is then selected.
   */
  private int selectedIndex = 0;
  /**
   * Starts as PublicData's current insurance and is replaced by selectItem. The confirm action
   * saves whatever it holds at that moment.
   */
  private Insurance selectedInsurance;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_insurance);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
  }

  @Override protected void initViews() {
    selectedInsurance = PublicData.getInstance().getInsurance();

    insurancePostName.setText(PublicData.getInstance().getPostName());
    insurancePostPhone.setText(PublicData.getInstance().getPostPhone());
    insurancePostCode.setText(PublicData.getInstance().getPostCode());
    insurancePostAddress.setText(PublicData.getInstance().getPostAddress());
    // Sets the form's visibility for the checkbox's initial state; the listener added next keeps
    // it in step afterwards.
    if (insuranceInvoice.isChecked()) {
      insurancePostFrame.setVisibility(View.VISIBLE);
    } else {
      insurancePostFrame.setVisibility(View.GONE);
    }
    insuranceInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          insurancePostFrame.setVisibility(View.VISIBLE);
        } else {
          insurancePostFrame.setVisibility(View.GONE);
        }
      }
    });
    // Runs after the listener is attached, so a change of state here also shows or hides the
    // posting frame. An empty saved address, which the no-invoice branch of the confirm action
    // stores, leaves the invoice box unticked.
    if (PublicData.getInstance().getPostAddress().equals("")) {
      insuranceInvoice.setChecked(false);
    } else {
      insuranceInvoice.setChecked(true);
    }

    itemViews = new ArrayList<>();
    LinearLayout insuranceListView = (LinearLayout) findViewById(R.id.insurance_list);
    List<Insurance> insurances = PublicData.getInstance().getInsuranceList();
    for (int i = 0; i < insurances.size(); i++) {
      View itemView = getLayoutInflater().inflate(R.layout.insurance_item, null);
      LinearLayout.LayoutParams itemLayoutParams =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);
      // The top margin comes from CommonUtils.dpToPx(this, 10f); the left, right and bottom
      // margins are zero.
      itemLayoutParams.setMargins(0, CommonUtils.dpToPx(this, 10f), 0, 0);
      itemView.setLayoutParams(itemLayoutParams);
      Insurance insurance = insurances.get(i);
      ((CheckBox) itemView.findViewById(R.id.insurance_item_select)).setText(insurance.getName());
      ((TextView) itemView.findViewById(R.id.insurance_item_price)).setText(insurance.getTxt());
      String desc = insurance.getDescription();
      if (desc != null) {
        // Each "|" in the description becomes a line break, so "a|b" shows as two lines. A null
        // description is passed to setText unchanged.
        desc = desc.replace("|", "\n");
      }
      ((TextView) itemView.findViewById(R.id.insurance_item_desc)).setText(desc);
      // Rows are matched to the stored insurance by id, not by object identity. If several rows
      // match, the last one wins.
      if (selectedInsurance.getId().equals(insurance.getId()))
        selectedIndex = i;
      // The listener keeps this row's index, which selectItem later uses for both itemViews and
      // the shared list.
      itemView.setOnClickListener(new InsuranceOnClickListner(i));
      itemViews.add(itemView);
      insuranceListView.addView(itemView);
    }
    selectItem(selectedIndex);
  }

  @Override protected void loadData() {

  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_insurance, menu);
    return true;
  }

  /**
   * Returns true for home and for confirm, including when validation fails. In that case the event
   * is handled and the screen stays open with a toast. Other items go to the superclass.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    boolean flag = false;
    if (android.R.id.home == id) {
      finish();
      flag = true;
    } else if (R.id.action_confirm == id) {
      if (((CheckBox) findViewById(R.id.insurance_invoice)).isChecked()) {
        String name = ((EditText) findViewById(R.id.insurance_post_name)).getText().toString();
        String phone = ((EditText) findViewById(R.id.insurance_post_phone)).getText().toString();
        String code = ((EditText) findViewById(R.id.insurance_post_code)).getText().toString();
        String address = ((EditText) findViewById(R.id.insurance_post_address)).getText().toString();

        //计算输入的正确性
        if (TextUtils.isEmpty(name) ||
            TextUtils.isEmpty(phone) ||
            TextUtils.isEmpty(code) ||
            TextUtils.isEmpty(address)) {
          showToast("请填写完整");
          return true;
        }

        if (!CommonUtils.isChineseName(name)) {
          showToast("请输入正确的名字");
          return true;
        }

        if (!CommonUtils.isMobileNumber(phone)) {
          showToast("请输入正确的手机号码");
          return true;
        }

        // This is a length test: "12345" fails and "123456" passes.
        if (code.length() != 6) {
          showToast("请输入6位数字的邮编");
          return true;
        }

        // The postal details are saved only after every check above passes, and the event is
        // tracked after saving.
        PublicData.getInstance().setPostName(name);
        PublicData.getInstance().setPostPhone(phone);
        PublicData.getInstance().setPostCode(code);
        PublicData.getInstance().setPostAddress(address);

        CommonUtils.trackEvent(this, "邮寄发票", "确认邮寄发票");
      } else {
        //不需要发票
        PublicData.getInstance().setPostName("");
        PublicData.getInstance().setPostPhone("");
        PublicData.getInstance().setPostCode("");
        PublicData.getInstance().setPostAddress("");
      }
      // Runs in both branches, so choosing no invoice still records the ticked insurance.
      PublicData.getInstance().setInsurance(selectedInsurance);
      finish();
      flag = true;
    } else {
      flag = super.onOptionsItemSelected(item);
    }

    return flag;
  }

  /**
   * Sets selectedInsurance from the shared list, not from the views. It ticks only the chosen row
   * and gives it the primary text colour; all other rows are unticked. Has no effect before
   * initViews has built itemViews.
   */
  private void selectItem(int index) {
    if (null != itemViews) {
      //刷新选中的状态
      selectedInsurance = PublicData.getInstance().getInsuranceList().get(index);

      View itemView;
      // Walks all rows, so only the row at index ends up ticked, whatever the previous state was.
      for (int i = 0; i < itemViews.size(); i++) {
        itemView = itemViews.get(i);
        if (i == index) {
          ((CheckBox) itemView.findViewById(R.id.insurance_item_select)).setChecked(true);
          ((TextView) itemView.findViewById(R.id.insurance_item_desc)).setTextColor(getResources().
              getColor(R.color.text_color_primary));
        } else {
          ((CheckBox) itemView.findViewById(R.id.insurance_item_select)).setChecked(false);
          ((TextView) itemView.findViewById(R.id.insurance_item_desc)).setTextColor(getResources().
              getColor(R.color.text_color_secondary));
        }
      }
      selectedIndex = index;
    }
  }

  /**
   * Click handler for one row, created in initViews with that row's index; onSingleClick is the
   * callback it overrides from NoDoubleClickListener.
   */
  private class InsuranceOnClickListner extends NoDoubleClickListener {

    private int position;

    public InsuranceOnClickListner(int position) {
      this.position = position;
    }

    @Override public void onSingleClick(View v) {
      selectItem(position);

      Map<String, String> maps = new HashMap<>();
      // Sends the one-based position, so a tap on the third row reports "3".
      maps.put("选择的服务项", "" + (position + 1));
      CommonUtils.trackEvent(InsuranceActivity.this, "附加服务", "点击服务选项", maps);
    }
  }
}
