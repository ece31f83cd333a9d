/*
 * Turns the text body of an add-passenger response into one AddPassengerEvent on the shared bus.
 * The body is parsed with fastjson into AddPassengerResponse through AddPassengerResponseType. The
 * response is then passed to showMessageError, and the event carries the parsed data or null.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.AddPassenger;
import com.melverex.professional.model.event.AddPassengerEvent;
import com.melverex.professional.model.response.AddPassengerResponse;
import com.melverex.professional.utils.CommonUtils;

class AddPassengerListener implements Response.Listener<String> {

    final PassengerModel model;

    AddPassengerListener(PassengerModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(String response) {
        AddPassenger addPassenger;
        VolleyLog.v("Response:%s", response);
        // A null body, a null parse result, null data and an exception thrown while parsing all
        // reach the single null event at the end.
        if (response != null) {
            try {
                AddPassengerResponse addPassengerResponse = JSON.parseObject(response,
                        new AddPassengerResponseType(this));
                if (addPassengerResponse != null) {
                    // This call comes before the data check, so it receives responses whose data
                    // is null as well.
                    CommonUtils.showMessageError(addPassengerResponse);
                    if ((addPassenger = addPassengerResponse.getData()) != null) {
                        // The return skips the trailing null post, so a successful parse posts
                        // only the data event.
                        BusProvider.getInstance().post(new AddPassengerEvent(addPassenger));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                VolleyLog.e("Error: ", e.getMessage());
            }
        }
        BusProvider.getInstance().post(new AddPassengerEvent(null));
    }
}
