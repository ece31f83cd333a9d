/*
 * Add-passenger form: the confirm item in the toolbar hands off to the presenter's
 * submitPassenger, and buildPassenger turns the name and ID number fields into a new Passenger.
 * When input is rejected, buildPassenger shows a message and returns null. onAddFinished, back and
 * the up arrow all return to PassengerManagerActivity.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.presenter.AddPassengerPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IAddPassengerView;
import com.syrotra.huochepiaotong.R;

public class AddPassengerActivity extends BaseActivity implements IAddPassengerView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.add_passenger_name)
    EditText addPassengerName;
    @Bind(R.id.add_passenger_code)
    EditText addPassengerCode;

    AddPassengerPresenter addPassengerPresenter;

    @Override
    protected void initPresenter() {
        // Stores the presenter both in the base field and in a typed field; menu handling uses the
        // typed one, so this must run in onCreate before any menu click.
        presenter = addPassengerPresenter = new AddPassengerPresenter(this);
    }

    @Override
    public void onAddFinished() {
        handleBackPress();
    }

    @Override
    public void handleBackPress() {
        CommonUtils.openActivityReverse(this, PassengerManagerActivity.class);
    }

    @Override
    public Passenger buildPassenger() {
        // Stays null unless both checks pass; callers receive null on any rejected input, and only
        // the first failing check's message is shown, name before ID.
        Passenger passenger = null;
        String name = addPassengerName.getText().toString();
        String code = addPassengerCode.getText().toString();
        if (!CommonUtils.isValidNumberLength(name)) {
            CommonUtils.showInfo("请输入正确的姓名");
        } else if (!CommonUtils.isValidIdCard(code)) {
            CommonUtils.showInfo("请输入正确的身份证号码");
        } else {
            // the 17th digit of the ID number encodes the sex: even for female, odd for male
            int sex = Integer.parseInt("" + code.charAt(16));
            passenger = new Passenger();
            passenger.setPassenger_name(name);
            // ID type, country and passenger type are fixed constants for every passenger added
            // from this screen.
            passenger.setPassenger_id_type_code("1");
            passenger.setPassenger_id_no(code);
            // Example: a 17th character of '4' gives sex 4, 4 % 2 == 0, so "F"; '7' gives 7 % 2 ==
            // 1, so "M". A non-digit there makes parseInt throw.
            passenger.setSex_code(sex % 2 == 0 ? "F" : "M");
            passenger.setCountry_code("CN");
            passenger.setPassenger_type("1");
        }
        return passenger;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_passenger);
        // Binding must come before setSupportActionBar and initPresenter, which both use bound
        // views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_passenger, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            handleBackPress();
            return true;
        } else if (id == R.id.action_confirm) {
            addPassengerPresenter.submitPassenger();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
