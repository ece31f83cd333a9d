/*
 * Reports a failed passenger-list call by logging, showing a toast, and posting a
 * GetPassengersEvent with a null payload. Subscribers get the same null event that the success
 * listener posts when a response cannot be used, so they handle both failures one way.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.GetPassengersEvent;
import com.melverex.professional.utils.CommonUtils;

class GetPassengersErrorListener implements Response.ErrorListener {

    final PassengerModel model;

    GetPassengersErrorListener(PassengerModel model) {
        this.model = model;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new GetPassengersEvent(null));
    }
}
