/*
 * Starts each passenger operation by pairing a request with its success and error listeners and
 * passing it to RequestManager's queue together with this model. No method returns a result: the
 * listeners post a matching event on BusProvider's bus. Add and delete act on the passenger stored
 * in PublicData, and edit treats that stored passenger as the state before editing, so it must be
 * stored before these calls. When nothing is stored, these three post a null event at once and
 * send nothing.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.IPassengerModel;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.event.AddPassengerEvent;
import com.melverex.professional.model.event.DeletePassengerEvent;
import com.melverex.professional.model.event.EditPassengerEvent;
import com.melverex.professional.utils.RequestManager;

public class PassengerModel implements IPassengerModel {

    @Override
    public void addPassenger() {
        Passenger passenger = PublicData.getInstance().getPassenger();
        // The null event matches what a failed request posts, so subscribers handle a missing
        // passenger and a network failure alike.
        if (passenger == null) {
            BusProvider.getInstance().post(new AddPassengerEvent(null));
            return;
        }
        Response.Listener listener = new AddPassengerListener(this);
        Response.ErrorListener errorListener = new AddPassengerErrorListener(this);
        String url = "https://kyfw.12306.cn/otn/passengers/add";
        AddPassengerRequest request
                = new AddPassengerRequest(this, url, listener, errorListener, passenger);
        RequestManager.getInstance().enqueue(request, this);
    }

    @Override
    public void deletePassenger() {
        Passenger passenger = PublicData.getInstance().getPassenger();
        // This is the same null check as in addPassenger, so DeletePassengerRequest never reads a
        // null passenger.
        if (passenger == null) {
            BusProvider.getInstance().post(new DeletePassengerEvent(null));
            return;
        }
        Response.Listener listener = new DeletePassengerListener(this);
        Response.ErrorListener errorListener = new DeletePassengerErrorListener(this);
        String url = "https://kyfw.12306.cn/otn/passengers/delete";
        DeletePassengerRequest request
                = new DeletePassengerRequest(this, url, listener, errorListener, passenger);
        RequestManager.getInstance().enqueue(request, this);
    }

    @Override
    public void getPassengers() {
        // Listing needs no stored passenger, so this method has no null check and always enqueues
        // a request.
        Response.Listener listener = new GetPassengersListener(this);
        Response.ErrorListener errorListener = new GetPassengersErrorListener(this);
        String url = "https://kyfw.12306.cn/otn/confirmPassenger/getPassengerDTOs";
        GetPassengersRequest request
                = new GetPassengersRequest(this, url, listener, errorListener);
        RequestManager.getInstance().enqueue(request, this);
    }

    @Override
    public void editPassenger(Passenger passenger) {
        // the stored passenger holds the values before editing
        Passenger oldPassenger = PublicData.getInstance().getPassenger();
        // Only the stored state is checked here. The passenger argument is first read when
        // EditPassengerRequest builds its parameters.
        if (oldPassenger == null) {
            BusProvider.getInstance().post(new EditPassengerEvent(null));
            return;
        }
        Response.Listener listener = new EditPassengerListener(this);
        Response.ErrorListener errorListener = new EditPassengerErrorListener(this);
        String url = "https://kyfw.12306.cn/otn/passengers/edit";
        EditPassengerRequest request
                = new EditPassengerRequest(this, url, listener, errorListener, passenger, oldPassenger);
        RequestManager.getInstance().enqueue(request, this);
    }
}
