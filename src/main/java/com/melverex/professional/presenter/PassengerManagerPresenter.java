/*
 * Shows the user's saved passengers, fetching them through the passenger model only when
 * PublicData holds no list yet. The result handler caches the normal-passenger list in PublicData
 * and hands it to the view, so later loads reuse it without a request.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IPassengerModel;
import com.melverex.professional.model.entities.GetPassengers;
import com.melverex.professional.model.event.GetPassengersEvent;
import com.melverex.professional.model.impl.PassengerModel;
import com.melverex.professional.view.IPassengerManagerView;
import com.squareup.otto.Subscribe;

public class PassengerManagerPresenter extends BasePresenter {

    private IPassengerModel passengerModel;
    private IPassengerManagerView passengerManagerView;

    public PassengerManagerPresenter(IPassengerManagerView passengerManagerView) {
        super(passengerManagerView);
        this.passengerManagerView = passengerManagerView;
        this.passengerModel = new PassengerModel();
        addModel(passengerModel);
    }

    public void loadPassengers() {
        // Only null triggers a fetch; a cached empty list is shown as is until requestPassengers
        // forces a reload.
        if (PublicData.getInstance().getPassengersList() == null) {
            requestPassengers();
        } else {
            passengerManagerView.updatePassengers(PublicData.getInstance().getPassengersList());
        }
    }

    public void requestPassengers() {
        passengerManagerView.showLoading();
        passengerModel.getPassengers();
    }

    @Subscribe
    public void onPassengers(GetPassengersEvent event) {
        passengerManagerView.hideLoading();
        GetPassengers passengers = event.getPassengers();
        // A null response leaves both the cache and the view's list unchanged; only the loading
        // indicator is hidden.
        if (passengers != null) {
            PublicData.getInstance().setPassengersList(passengers.getNormal_passengers());
            passengerManagerView.updatePassengers(passengers.getNormal_passengers());
        }
    }
}
