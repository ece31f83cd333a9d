package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IPassengerModel;
import com.melverex.professional.model.entities.AddPassenger;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.event.AddPassengerEvent;
import com.melverex.professional.model.impl.PassengerModel;
import com.melverex.professional.view.IAddPassengerView;
import com.squareup.otto.Subscribe;

/**
 * 添加乘客：表单通过校验后交给模型（模型从PublicData取要添加的乘客）；成功后乘客列表重新从服务器取。
 */
public class AddPassengerPresenter extends BasePresenter {

    private IAddPassengerView addPassengerView;
    private IPassengerModel passengerModel;

    public AddPassengerPresenter(IAddPassengerView addPassengerView) {
        super(addPassengerView);
        this.addPassengerView = addPassengerView;
        this.passengerModel = new PassengerModel();
        addModel(passengerModel);
    }

    public void submitPassenger() {
        Passenger passenger = addPassengerView.buildPassenger();
        if (passenger == null) {
            return;
        }
        PublicData.getInstance().setPassenger(passenger);
        addPassengerView.showLoading();
        passengerModel.addPassenger();
    }

    @Subscribe
    public void onAddPassenger(AddPassengerEvent event) {
        addPassengerView.hideLoading();
        AddPassenger result = event.getAddPassenger();
        // 失败时服务器的提示已由模型显示
        if (result != null && result.isFlag()) {
            PublicData.getInstance().setPassengersList(null);
            addPassengerView.onAddFinished();
        }
    }
}
