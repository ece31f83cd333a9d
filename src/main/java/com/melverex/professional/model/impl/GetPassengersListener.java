/*
 * Turns the text body of a passenger-list response into one GetPassengersEvent on the shared bus.
 * The body is parsed with fastjson into GetPassengersResponse through GetPassengersResponseType.
 * The response is then passed to showMessageError, and any exMsg in the data is shown as info. The
 * event carries the parsed data or null.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.entities.GetPassengers;
import com.melverex.professional.model.event.GetPassengersEvent;
import com.melverex.professional.model.response.GetPassengersResponse;
import com.melverex.professional.utils.CommonUtils;

class GetPassengersListener implements Response.Listener<String> {

    final PassengerModel model;

    GetPassengersListener(PassengerModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(String response) {
        GetPassengers getPassengers;
        VolleyLog.v("Response:%s", response);
        // A null body, a null parse result, null data and an exception thrown while parsing all
        // reach the single null event at the end.
        if (response != null) {
            try {
                GetPassengersResponse getPassengersResponse = JSON.parseObject(response,
                        new GetPassengersResponseType(this));
                if (getPassengersResponse != null) {
                    CommonUtils.showMessageError(getPassengersResponse);
                    if ((getPassengers = getPassengersResponse.getData()) != null) {
                        // An exMsg that is null or empty is skipped. Any other text is shown
                        // before the list is posted, so a message and a list can arrive together.
                        if (getPassengers.getExMsg() != null && !"".equals(getPassengers.getExMsg())) {
                            CommonUtils.showInfo(getPassengers.getExMsg());
                        }
                        BusProvider.getInstance().post(new GetPassengersEvent(getPassengers));
                        // The return skips the trailing null post, so a successful parse posts
                        // only the data event.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                VolleyLog.e("Error: ", e.getMessage());
            }
        }
        BusProvider.getInstance().post(new GetPassengersEvent(null));
    }
}
