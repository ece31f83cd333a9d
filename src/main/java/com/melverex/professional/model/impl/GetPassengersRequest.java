/*
 * Builds the form for fetching the passenger list: the repeat-submit token held in PublicData and
 * an empty _json_att field.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;

import java.util.Map;
import java.util.TreeMap;

class GetPassengersRequest extends CookieStringRequest {

    final PassengerModel model;

    GetPassengersRequest(PassengerModel model, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.model = model;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new TreeMap<>();
        // The token is read when the parameters are requested, not at construction, so the value
        // stored in PublicData at that moment is the one sent.
        map.put("REPEAT_SUBMIT_TOKEN", b(PublicData.getInstance().getGlobalRepeatSubmitToken()));
        map.put("_json_att", "");
        return map;
    }
}
