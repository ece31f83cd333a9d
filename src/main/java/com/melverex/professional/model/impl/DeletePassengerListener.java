/*
 * Turns the text body of a delete-passenger response into one DeletePassengerEvent on the shared
 * bus. The body is parsed with fastjson into DeletePassengerResponse through
 * DeletePassengerResponseType. The response is then passed to showMessageError, and the event
 * carries the parsed data or null.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.DeletePassenger;
import com.melverex.professional.model.event.DeletePassengerEvent;
import com.melverex.professional.model.response.DeletePassengerResponse;
import com.melverex.professional.utils.CommonUtils;

class DeletePassengerListener implements Response.Listener<String> {

    final PassengerModel model;

    DeletePassengerListener(PassengerModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(String response) {
        DeletePassenger deletePassenger;
        VolleyLog.v("Response:%s", response);
        // A null body, a null parse result, null data and an exception thrown while parsing all
        // reach the single null event at the end.
        if (response != null) {
            try {
                DeletePassengerResponse deletePassengerResponse = JSON.parseObject(response,
                        new DeletePassengerResponseType(this));
                if (deletePassengerResponse != null) {
                    // This call comes before the data check, so it receives responses whose data
                    // is null as well.
                    CommonUtils.showMessageError(deletePassengerResponse);
                    if ((deletePassenger = deletePassengerResponse.getData()) != null) {
                        // The return skips the trailing null post, so a successful parse posts
                        // only the data event.
                        BusProvider.getInstance().post(new DeletePassengerEvent(deletePassenger));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                VolleyLog.e("Error: ", e.getMessage());
            }
        }
        BusProvider.getInstance().post(new DeletePassengerEvent(null));
    }
}
