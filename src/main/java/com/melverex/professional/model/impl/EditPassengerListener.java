/*
 * Turns the text body of an edit-passenger response into one EditPassengerEvent on the shared bus.
 * The body is parsed with fastjson into EditPassengerResponse through EditPassengerResponseType.
 * The response is then passed to showMessageError, and the event carries the parsed data or null.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.EditPassenger;
import com.melverex.professional.model.event.EditPassengerEvent;
import com.melverex.professional.model.response.EditPassengerResponse;
import com.melverex.professional.utils.CommonUtils;

class EditPassengerListener implements Response.Listener<String> {

    final PassengerModel model;

    EditPassengerListener(PassengerModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(String response) {
        EditPassenger editPassenger;
        VolleyLog.v("Response:%s", response);
        // A null body, a null parse result, null data and an exception thrown while parsing all
        // reach the single null event at the end.
        if (response != null) {
            try {
                EditPassengerResponse editPassengerResponse = JSON.parseObject(response,
                        new EditPassengerResponseType(this));
                if (editPassengerResponse != null) {
                    // This call comes before the data check, so it receives responses whose data
                    // is null as well.
                    CommonUtils.showMessageError(editPassengerResponse);
                    if ((editPassenger = editPassengerResponse.getData()) != null) {
                        // The return skips the trailing null post, so a successful parse posts
                        // only the data event.
                        BusProvider.getInstance().post(new EditPassengerEvent(editPassenger));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                VolleyLog.e("Error: ", e.getMessage());
            }
        }
        BusProvider.getInstance().post(new EditPassengerEvent(null));
    }
}
