/*
 * Presenter for choosing an insurance and, optionally, mailing an invoice for it. It copies state
 * from appModel in start, edits it locally and writes it back in save. start must run first: it
 * fills insurance and the receiver fields, and toggleMail reads insurance. An insurance whose id
 * is -1 has no invoice to mail, so start forces mail off for it and toggleMail refuses to turn
 * mail on. save checks the mail fields from the view, stores the result in appModel and closes the
 * view.
 */
package com.melverex.app.category.insurance;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.melverex.app.pojo.Insurance;

import common.travel.app.model.AppModel;
import common.travel.app.contract.insurance.InsurancePresenterContract;
import common.travel.app.contract.insurance.InsuranceView;
import common.travel.app.util.InputValidator;

import java.util.List;

public class InsurancePresenter implements InsurancePresenterContract {

    public List<Insurance> insurances;
    public AppModel appModel;
    /**
     * These receiver fields are local copies taken in start. save writes the edited mail fields
     * straight to appModel and does not update them, so the getters keep returning the values read
     * at start.
     */
    public String receiverName;
    public String phone;
    public String header;
    public String address;
    public boolean mailEnabled;
    public Insurance insurance;


    public final InsuranceView view;

    public InsurancePresenter(@NonNull InsuranceView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void toggleMail() {
        // A toast refuses the toggle for an insurance with id -1. The view is redrawn only when
        // the flag actually changes.
        if (insurance.getId() == -1) {
            view.showToast("没有可邮寄发票");
            return;
        }
        mailEnabled = !mailEnabled;
        view.updateView();
    }


    @Override
    public void stop() {
        this.view.updateView();
    }

    @Override
    public void save(boolean confirm) {
        // Mail fields are read and checked only while mail is on. With mail off, the receiver
        // details already in appModel stay as they were.
        if (mailEnabled == true) {
            String name = view.getReceiverNameText();
            String phone = view.getReceiverPhoneText();
            String header = view.getInvoiceHeaderText();
            String address = view.getReceiverAddressText();

            // Checks run in a fixed order, and the first failure shows its toast and returns, so
            // nothing is stored and the view stays open. Emptiness is checked before the phone
            // format, so an empty phone gets the fill-in message rather than the format one.
            if (TextUtils.isEmpty(name)) {
                view.showToast("请填写收件人姓名");
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                view.showToast("请填写手机号码");
                return;
            }
            if (TextUtils.isEmpty(header)) {
                view.showToast("请填写邮寄抬头");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                view.showToast("请填写收件地址");
                return;
            }

            if (!InputValidator.isPhoneNumber(phone)) {
                view.showToast("请填写正确的手机号码");
                return;
            }

            appModel.setReceiverName(name);
            appModel.setReceiverPhone(phone);
            appModel.setInvoiceHeader(header);
            appModel.setReceiverAddress(address);

        }
        // confirm only ever sets the confirmed flag to true; passing false leaves an earlier true
        // in place.
        if (confirm == true) {
            appModel.setInsuranceConfirmed(true);
        }

        // These two writes and the close happen on every path that passes validation, including
        // when mail is off.
        appModel.setMailEnabled(mailEnabled);
        appModel.setInsurance(insurance);

        view.close();
    }

    @Override
    public String getHeader() {
        return header;
    }

    @Override
    public boolean isMailEnabled() {
        return mailEnabled;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getReceiverName() {
        return receiverName;
    }


    @Override
    public List<Insurance> getInsurances() {
        return insurances;
    }

    @Override
    public Insurance getInsurance() {
        return insurance;
    }

    @Override
    public void setInsurance(Insurance insurance) {
        // toggleMail runs before the field is replaced, so its id check sees the previous
        // insurance. Example: mail on, current id 5, new id -1. toggleMail sees 5, flips mail to
        // false and redraws, and then the new insurance is stored.
        if (insurance.getId() == -1 && mailEnabled) {
            toggleMail();
        }
        this.insurance = insurance;
    }


    @Override
    public void start() {
        insurances = appModel.getInsuranceList();
        insurance = appModel.getInsurance();
        // Writing false to appModel before reading it back makes mailEnabled start false for an
        // insurance with id -1. appModel must hold an insurance here, because getId is called on
        // it.
        if (insurance.getId() == -1) {
            appModel.setMailEnabled(false);
        }
        mailEnabled = appModel.isMailEnabled();
        receiverName = appModel.getReceiverName();
        phone = appModel.getReceiverPhone();
        header = appModel.getInvoiceHeader();
        address = appModel.getReceiverAddress();
        this.view.init();
    }
}
