/*
 * Reports a failed edit-passenger call by logging, showing a toast, and posting an
 * EditPassengerEvent with a null payload. Subscribers get the same null event that the success
 * listener posts when a response cannot be used, so they handle both failures one way.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.event.EditPassengerEvent;
import com.melverex.professional.utils.CommonUtils;

class EditPassengerErrorListener implements Response.ErrorListener {

    final PassengerModel model;

    EditPassengerErrorListener(PassengerModel model) {
        this.model = model;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        CommonUtils.showBlankToast();
        BusProvider.getInstance().post(new EditPassengerEvent(null));
    }
}
