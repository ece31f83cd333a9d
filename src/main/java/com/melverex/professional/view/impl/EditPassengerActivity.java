/*
 * Edit-passenger form that works on the passenger held by the PublicData singleton: its name and
 * ID number prefill the fields, and a valid edit sets those two values on the object getPassenger
 * returns. The toolbar confirm item calls the presenter's submitEdit, the delete button calls its
 * deletePassenger, and finishing, back and up all return to PassengerManagerActivity. A missing
 * passenger sends the user straight back.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.presenter.EditPassengerPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IEditPassengerView;
import com.syrotra.huochepiaotong.R;

public class EditPassengerActivity extends BaseActivity implements IEditPassengerView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_passenger_name)
    EditText editPassengerName;
    @Bind(R.id.edit_passenger_code)
    EditText editPassengerCode;
    @Bind(R.id.edit_passenger_delete)
    Button editPassengerDelete;

    EditPassengerPresenter editPassengerPresenter;

    @Override
    protected void initPresenter() {
        // The presenter is set before the null check, so it exists even when the screen leaves at
        // once.
        presenter = editPassengerPresenter = new EditPassengerPresenter(this);
        Passenger passenger = PublicData.getInstance().getPassenger();
        // With no passenger selected there is nothing to edit: leave for the manager screen and
        // skip filling the fields.
        if (passenger == null) {
            handleBackPress();
            return;
        }
        editPassengerCode.setText(passenger.getPassenger_id_no());
        editPassengerName.setText(passenger.getPassenger_name());
    }

    @Override
    public void handleBackPress() {
        CommonUtils.openActivityReverse(this, PassengerManagerActivity.class);
    }

    @Override
    public void onEditFinished() {
        handleBackPress();
    }

    @Override
    public Passenger buildPassenger() {
        // Same validation and order as on the add screen: null, with a single message, for
        // rejected input.
        Passenger passenger = null;
        String name = editPassengerName.getText().toString();
        String code = editPassengerCode.getText().toString();
        if (!CommonUtils.isValidNumberLength(name)) {
            CommonUtils.showInfo("请输入正确的姓名");
        } else if (!CommonUtils.isValidIdCard(code)) {
            CommonUtils.showInfo("请输入正确的身份证号码");
        } else {
            Integer.parseInt("" + code.charAt(16));
            // Only name and ID number change; sex code, ID type, country and passenger type keep
            // whatever the stored passenger already had.
            passenger = PublicData.getInstance().getPassenger();
            passenger.setPassenger_name(name);
            passenger.setPassenger_id_no(code);
        }
        return passenger;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_passenger);
        // Binding must come before setSupportActionBar and initPresenter, which both use bound
        // views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_passenger, menu);
        return true;
    }

    /**
     * Wired to the delete button by ButterKnife.bind; deletion itself is left to the presenter.
     */
    @OnClick(R.id.edit_passenger_delete)
    void onDelete() {
        editPassengerPresenter.deletePassenger();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            handleBackPress();
            return true;
        } else if (id == R.id.action_confirm) {
            editPassengerPresenter.submitEdit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
