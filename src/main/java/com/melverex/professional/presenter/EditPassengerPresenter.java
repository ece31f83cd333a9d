package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IPassengerModel;
import com.melverex.professional.model.entities.DeletePassenger;
import com.melverex.professional.model.entities.EditPassenger;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.event.DeletePassengerEvent;
import com.melverex.professional.model.event.EditPassengerEvent;
import com.melverex.professional.model.impl.PassengerModel;
import com.melverex.professional.view.IEditPassengerView;
import com.squareup.otto.Subscribe;

/**
 * 修改或删除PublicData里的乘客；成功后乘客列表重新从服务器取。
 */
public class EditPassengerPresenter extends BasePresenter {

    private IEditPassengerView editPassengerView;
    private IPassengerModel passengerModel;

    public EditPassengerPresenter(IEditPassengerView editPassengerView) {
        super(editPassengerView);
        this.editPassengerView = editPassengerView;
        this.passengerModel = new PassengerModel();
        addModel(passengerModel);
    }

    public void submitEdit() {
        Passenger stored = PublicData.getInstance().getPassenger();
        if (stored == null) {
            return;
        }
        // 视图在原对象上改，模型要的旧值先留一份
        Passenger oldPassenger = (Passenger) stored.clone();
        Passenger passenger = editPassengerView.buildPassenger();
        if (passenger == null) {
            return;
        }
        PublicData.getInstance().setPassenger(oldPassenger);
        editPassengerView.showLoading();
        passengerModel.editPassenger(passenger);
    }

    public void deletePassenger() {
        editPassengerView.showLoading();
        passengerModel.deletePassenger();
    }

    @Subscribe
    public void onEditPassenger(EditPassengerEvent event) {
        EditPassenger result = event.getEditPassenger();
        finished(result != null && result.isFlag());
    }

    @Subscribe
    public void onDeletePassenger(DeletePassengerEvent event) {
        DeletePassenger result = event.getDeletePassenger();
        finished(result != null && result.isFlag());
    }

    // 失败时服务器的提示已由模型显示
    private void finished(boolean success) {
        editPassengerView.hideLoading();
        if (success) {
            PublicData.getInstance().setPassengersList(null);
            editPassengerView.onEditFinished();
        }
    }
}
