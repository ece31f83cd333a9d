/*
 * Sends three hotel requests (price, hotel info and hotel list), each as a Volley POST. The form
 * fields come from a TreeMap returned by getParams, while the URL carries the query string that
 * NewUrlParamUtils builds after sign(null). Each method returns right after queuing through
 * NewLyRequestManager. Its outcome arrives later as a bus event holding the parsed data on
 * success, or null when parsing fails, the code is not 200, the data is null or the network
 * request errors. A null response body posts nothing.
 */
package com.melverex.professional.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.IHotelQueryModel;
import com.melverex.professional.model.entities.HotelInfo;
import com.melverex.professional.model.entities.HotelList;
import com.melverex.professional.model.entities.HotelPriceList;
import com.melverex.professional.model.event.HotelInfoEvent;
import com.melverex.professional.model.event.HotelListEvent;
import com.melverex.professional.model.event.HotelPricesEvent;
import com.melverex.professional.model.response.HotelInfoResponse;
import com.melverex.professional.model.response.HotelListResponse;
import com.melverex.professional.model.response.HotelPriceResponse;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NewLyRequestManager;
import com.melverex.professional.utils.NewUrlParamUtils;

import java.util.Map;
import java.util.TreeMap;

public class HotelQueryModel implements IHotelQueryModel {
    /**
     * The three arguments go into the map unchecked. TreeMap accepts null values, so a null
     * argument is stored as given.
     */
    @Override
    public void getHotelPrice(String ratePlanId, String startDate, String endDate) {
        // The map is final so the anonymous getParams override can return it. TreeMap keeps fields
        // in key order: end_date, rate_plan_id, start_date.
        final Map<String, String> params = new TreeMap<>();
        params.put("rate_plan_id", ratePlanId);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // No parameters are added to urlParamUtils before sign(null), so the price fields reach
        // the server only through the POST body.
        NewUrlParamUtils urlParamUtils = NewUrlParamUtils.create();
        urlParamUtils.sign(null);
        String url = "http://api.hotel.booking.example/index.php?r=client/get_sale_price&" + urlParamUtils.buildQueryString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (s != null) {
                    try {
                        HotelPriceResponse response = JSON.parseObject(s, new TypeReference<HotelPriceResponse>() {});
                        if (response != null) {
                            // A non-200 code or null data falls straight through to the null event
                            // below, with no error message shown.
                            if (200 == response.getCode()) {
                                HotelPriceList hotelPriceList = response.getData();
                                if (hotelPriceList != null) {
                                    BusProvider.getInstance().post(new HotelPricesEvent(hotelPriceList));
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        VolleyLog.e("Error: ", e.getMessage());
                    }
                    // A null HotelPriceList tells subscribers the request failed, whether the
                    // check failed or an exception was caught.
                    BusProvider.getInstance().post(new HotelPricesEvent(null));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                // A transport error shows a toast and posts the same null event as a bad response.
                CommonUtils.showBlankToast();
                BusProvider.getInstance().post(new HotelPricesEvent(null));
            }
        }) {
            // Volley calls this to build the form-encoded POST body, so the map built above
            // becomes the request body.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // Queues the request; the method returns before any network work is done.
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * hotelId and the stay dates go into the POST body as hotel_id, start_date and end_date. The
     * flow matches getHotelPrice, except that a parsed reply that is not a success also calls
     * showResponseError.
     */
    @Override
    public void queryHotelInfo(String hotelId, String inDate, String outDate) {
        final Map<String, String> queryMap = new TreeMap<>();
        queryMap.put("hotel_id", hotelId);
        queryMap.put("start_date", inDate);
        queryMap.put("end_date", outDate);
        NewUrlParamUtils urlParamUtils = NewUrlParamUtils.create();
        urlParamUtils.sign(null);
        String api = "http://api.hotel.booking.example/index.php?r=client/get_hotel_info&" + urlParamUtils.buildQueryString();
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (s != null) {
                            try {
                                HotelInfoResponse response = JSON.parseObject(s, new TypeReference<HotelInfoResponse>() {});
                                if (response != null) {
                                    // Success needs code 200 and non-null data. Otherwise
                                    // showResponseError runs on the parsed response before the
                                    // null event is posted below.
                                    if (response.getCode() == 200) {
                                        HotelInfo hotelInfo = response.getData();
                                        if (hotelInfo != null) {
                                            BusProvider.getInstance().post(new HotelInfoEvent(hotelInfo));
                                            return;
                                        }
                                    }
                                    CommonUtils.showResponseError(response);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                VolleyLog.e("Error: ", e.getMessage());
                            }
                            // A null HotelInfoEvent means failure. It is reached after a rejected
                            // response, a null parse result or a caught exception.
                            BusProvider.getInstance().post(new HotelInfoEvent(null));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                // Transport errors get the same toast-and-null-event handling as getHotelPrice.
                CommonUtils.showBlankToast();
                BusProvider.getInstance().post(new HotelInfoEvent(null));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return queryMap;
            }
        };
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * All thirteen inputs arrive as strings. startDate and endDate are always sent. Every other
     * field is sent only when TextUtils.isEmpty reports it is neither null nor empty. For example,
     * cityCode "" and keyword null both leave their keys out of the body.
     */
    @Override
    public void queryHotelList(final String startDate, final String endDate, final String cityCode, final String hotelStar, final String priceRange, final String districtCode, final String businessDistrictCode, final String keyword, final String page, final String pageNum, final String longitude, final String latitude, final String orderBy) {
        final Map<String, String> queryMap = new TreeMap<>();
        // The dates have no emptiness check, so null or empty dates are stored as given.
        queryMap.put("start_date", startDate);
        queryMap.put("end_date", endDate);
        if (!TextUtils.isEmpty(cityCode)) {
            queryMap.put("city_code", cityCode);
        }
        if (!TextUtils.isEmpty(hotelStar)) {
            queryMap.put("hotel_star", hotelStar);
        }
        if (!TextUtils.isEmpty(priceRange)) {
            queryMap.put("price_range", priceRange);
        }
        if (!TextUtils.isEmpty(districtCode)) {
            queryMap.put("district_code", districtCode);
        }
        if (!TextUtils.isEmpty(businessDistrictCode)) {
            queryMap.put("business_district_code", businessDistrictCode);
        }
        if (!TextUtils.isEmpty(keyword)) {
            queryMap.put("keyword", keyword);
        }
        // page and pageNum stay strings and get no numeric check, so any non-empty text is sent as
        // is.
        if (!TextUtils.isEmpty(page)) {
            queryMap.put("page", page);
        }
        if (!TextUtils.isEmpty(pageNum)) {
            queryMap.put("page_num", pageNum);
        }
        // longitude and latitude are checked separately, so one can be sent without the other.
        if (!TextUtils.isEmpty(longitude)) {
            queryMap.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            queryMap.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            queryMap.put("order_by", orderBy);
        }
        NewUrlParamUtils urlParamUtils = NewUrlParamUtils.create();
        urlParamUtils.sign(null);
        String api = "http://api.hotel.booking.example/index.php?r=client/get_hotel_list&" + urlParamUtils.buildQueryString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, api, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (s != null) {
                    try {
                        HotelListResponse response = JSON.parseObject(s, new TypeReference<HotelListResponse>() {});
                        // Only code 200 with non-null data posts the list. Other codes and null
                        // data fall through to the null event, and no error message is shown for
                        // them.
                        if (response.getCode() == 200) {
                            HotelList hotelList = response.getData();
                            if (hotelList != null) {
                                BusProvider.getInstance().post(new HotelListEvent(hotelList));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        VolleyLog.e("Error: ", e.getMessage());
                    }
                    // A null HotelListEvent signals failure after a rejected response or a caught
                    // exception.
                    BusProvider.getInstance().post(new HotelListEvent(null));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                // The same toast-and-null-event handling as the other two requests.
                CommonUtils.showBlankToast();
                BusProvider.getInstance().post(new HotelListEvent(null));
            }
        }) {
            // Returns the filtered map, so only keys added above appear in the POST body.
            @Override
            protected Map<String, String> getParams() {
                return queryMap;
            }
        };
        // Queued with this as the second argument, as in the other two methods; the result arrives
        // only as a HotelListEvent.
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }
}
