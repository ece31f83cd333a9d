/*
 * Wraps several backend calls as Volley string requests: bulletins, app recommendations, user
 * coupons, hot flight cities and routes, hotel filter options, a WeChat OAuth code exchange and an
 * advert hit counter. Each call's parameters are collected and signed through NewUrlParamUtils and
 * then appended to the URL. A method returns at once, and its outcome arrives later on the
 * BusProvider bus as a typed event. The event carries the parsed data on success and null
 * otherwise. setHitCount posts no event, and apart from getWxOpenId, a method that tests for a
 * null response string posts nothing when it gets one. Callers must be registered on the bus for
 * the matching event before calling.
 */
package com.melverex.professional.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.model.event.AllInformationEvent;
import com.melverex.professional.model.event.BulletinListEvent;
import com.melverex.professional.model.event.GetCouponsEvent;
import com.melverex.professional.model.event.GetFlightHotCityEvent;
import com.melverex.professional.model.event.GetFlightHotFlightEvent;
import com.melverex.professional.model.event.GetWxOpenIdEvent;
import com.melverex.professional.model.event.HotelSelectorsEvent;
import com.melverex.professional.model.event.RecommendEvent;
import com.melverex.professional.model.response.AllInformationResponse;
import com.melverex.professional.model.response.BulletinListResponse;
import com.melverex.professional.model.response.GetCouponsResponse;
import com.melverex.professional.model.response.GetFlightHotCityResponse;
import com.melverex.professional.model.response.GetFlightHotFlightResponse;
import com.melverex.professional.model.response.GetHotelSelectorsResponse;
import com.melverex.professional.model.response.RecommendResponse;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NewLyRequestManager;
import com.melverex.professional.utils.NewUrlParamUtils;

import java.util.HashMap;
import java.util.Map;

public class OtherModel implements IOtherModel {
    /**
     * Asks for all_information with type fixed at 2 and posts an AllInformationEvent. Parsing sits
     * in its own try, apart from the code check. A parse exception therefore only logs and leaves
     * allInformationResponse null, which then posts a null event. A non-200 code first shows the
     * server's error message and then posts null.
     */
    @Override
    public void getAllInformation() {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.addParam("type", "2");
        // Every method here calls sign only after its last addParam and before buildQueryString;
        // new parameters belong above this call to keep that order.
        paramUtils.sign(null);
        // The base URL already carries an r= route query, so the signed parameters are joined with
        // & rather than ?.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://admin.ticketapp.example/index.php?r=api/bulletin/all_information"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            AllInformationResponse allInformationResponse = null;
                            try {
                                // JSONObject.parseObject is the static parse fastjson's JSONObject
                                // inherits from JSON, so this is the same call the other methods
                                // make through JSON.
                                allInformationResponse = JSONObject.parseObject(response, AllInformationResponse.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                VolleyLog.e("Error: ", e.getMessage());
                            }
                            if (allInformationResponse != null) {
                                if (allInformationResponse.getCode() == 200) {
                                    BusProvider.getInstance().post(new AllInformationEvent(allInformationResponse.getData()));
                                } else {
                                    CommonUtils.showResponseError(allInformationResponse);
                                    BusProvider.getInstance().post(new AllInformationEvent(null));
                                }
                            } else {
                                BusProvider.getInstance().post(new AllInformationEvent(null));
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Volley routes network failures, timeouts and non-2xx statuses here. The same
                    // log, blank toast and null event sequence repeats in the other error
                    // listeners, so subscribers get a reply on failure too. The one exception is
                    // setHitCount, whose error listener posts no event.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new AllInformationEvent(null));
                    }
                });
        // Every method ends by handing its request to NewLyRequestManager with this model instance
        // as the second argument; StationModel's train download uses RequestManager.enqueue
        // instead.
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Fetches recommended apps with system_type 2. Code 301 posts null like a failure but shows no
     * error message, unlike other non-200 codes. Each code branch returns, so the trailing null
     * post runs only when parsing yields null or throws.
     */
    @Override
    public void getAppRecommond() {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.addParam("system_type", "2");
        paramUtils.sign(null);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://admin.ticketapp.example/index.php?r=api/apply/get_apply"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                RecommendResponse recommendResponse = JSON.parseObject(response, RecommendResponse.class);
                                if (recommendResponse != null) {
                                    if (recommendResponse.getCode() == 200) {
                                        BusProvider.getInstance().post(new RecommendEvent(recommendResponse.getData()));
                                        return;
                                    } else if (recommendResponse.getCode() == 301) {
                                        BusProvider.getInstance().post(new RecommendEvent(null));
                                        return;
                                    } else {
                                        CommonUtils.showResponseError(recommendResponse);
                                        BusProvider.getInstance().post(new RecommendEvent(null));
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                VolleyLog.e("Error: ", e.getMessage());
                            }
                            // Reached only when parseObject returned null or threw, which keeps
                            // this to one event per non-null response.
                            BusProvider.getInstance().post(new RecommendEvent(null));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new RecommendEvent(null));
                    }
                });
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Requests a page of the user's coupons by POST. user must be non-null, since getUser_id is
     * read before anything is sent. type is sent only when it is zero or more, so a negative type
     * omits the filter. A positive totalAmount replaces page with order_total_amount. For example,
     * type -1, page 2, pageNum 10 and totalAmount 0 give user_id, page=2 and page_num=10. The same
     * call with totalAmount 58.5 gives user_id, order_total_amount=58.5 and page_num=10. page_num
     * is always sent.
     */
    @Override
    public void getCoupons(final User user, final int type, final int page, final int pageNum, final float totalAmount) {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user.getUser_id());
        if (type >= 0)
            params.put("type", "" + type);
        // The amount becomes text by string concatenation, so 100f is sent as "100.0" and 58.5f as
        // "58.5"; zero or a negative amount falls back to paging.
        if (totalAmount > 0)
            params.put("order_total_amount", "" + totalAmount);
        else
            params.put("page", "" + page);
        params.put("page_num", "" + pageNum);

        // The same map object goes to sign and is returned by getParams below, which Volley reads
        // when it encodes the POST body, so later changes to it would still reach the body.
        paramUtils.sign(params);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://user.ticketapp.example/index.php?r=interface/get_user_coupon"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                GetCouponsResponse couponsResponse = JSON.parseObject(response, GetCouponsResponse.class);
                                if (couponsResponse != null) {
                                    if (couponsResponse.getCode() == 200) {
                                        BusProvider.getInstance().post(new GetCouponsEvent(couponsResponse.getData()));
                                        return;
                                    } else
                                        CommonUtils.showResponseError(couponsResponse);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                VolleyLog.e("Error: ", e.getMessage());
                            }
                            // Shared by three cases: parseObject returned null, it threw, or the
                            // code was not 200, in which case the server message was already
                            // shown.
                            BusProvider.getInstance().post(new GetCouponsEvent(null));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new GetCouponsEvent(null));
                    }
                }) {
            // Overriding getParams is what puts the params map into the form-encoded POST body;
            // the URL still carries the signed query string.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Asks the flight service for hot routes from city_code and posts the list found at data.list.
     * If data is null, the getList call throws inside the try. The catch then shows a blank toast
     * before the null event. This is the only listener here whose parse failure shows a toast.
     */
    @Override
    public void getHotCityFlight(String city_code) {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.addParam("city_code", city_code);
        paramUtils.sign(null);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://api.flight.ticketapp.example/index.php?r=flightquery/get_hot_city_flight"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                GetFlightHotFlightResponse flightResponse = JSON.parseObject(response, GetFlightHotFlightResponse.class);
                                if (flightResponse != null) {
                                    if (200 == flightResponse.getCode()) {
                                        BusProvider.getInstance().post(new GetFlightHotFlightEvent(flightResponse.getData().getList()));
                                        return;
                                    } else {
                                        CommonUtils.showResponseError(flightResponse);
                                        BusProvider.getInstance().post(new GetFlightHotFlightEvent(null));
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                VolleyLog.e("Error: ", e.getMessage());
                                CommonUtils.showBlankToast();
                            }
                            BusProvider.getInstance().post(new GetFlightHotFlightEvent(null));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new GetFlightHotFlightEvent(null));
                    }
                });
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Lists hot flight cities, with no parameters of its own. As with hot routes, a null data
     * makes getList throw, but this catch only logs before the null event follows.
     */
    @Override
    public void getHotCityList() {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.sign(null);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://api.flight.ticketapp.example/index.php?r=flightquery/get_hot_city_list"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                GetFlightHotCityResponse cityResponse = JSON.parseObject(response, GetFlightHotCityResponse.class);
                                if (cityResponse != null) {
                                    if (200 == cityResponse.getCode()) {
                                        BusProvider.getInstance().post(new GetFlightHotCityEvent(cityResponse.getData().getList()));
                                        return;
                                    } else
                                        CommonUtils.showResponseError(cityResponse);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                VolleyLog.e("Error: ", e.getMessage());
                            }
                            BusProvider.getInstance().post(new GetFlightHotCityEvent(null));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new GetFlightHotCityEvent(null));
                    }
                });
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Fetches hotel filter options by POST with no body parameters, so the signed parameters
     * travel only in the URL. data is posted without unwrapping, so a code 200 reply whose data is
     * null still yields an event holding null.
     */
    @Override
    public void getHotelSelectors() {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.sign(null);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://api.hotel.ticketapp.example/index.php?r=client/get_hotel_selectors"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                GetHotelSelectorsResponse selectorsResponse = JSON.parseObject(response, GetHotelSelectorsResponse.class);
                                if (selectorsResponse != null) {
                                    if (selectorsResponse.getCode() == 200) {
                                        BusProvider.getInstance().post(new HotelSelectorsEvent(selectorsResponse.getData()));
                                        return;
                                    } else
                                        CommonUtils.showResponseError(selectorsResponse);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                VolleyLog.e("Error: ", e.getMessage());
                            }
                            BusProvider.getInstance().post(new HotelSelectorsEvent(null));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new HotelSelectorsEvent(null));
                    }
                });
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Exchanges a WeChat login code for the user's openid through the public OAuth access_token
     * endpoint. It sends appid, secret, code and grant_type authorization_code as query
     * parameters. Only the openid field of the JSON reply is read. A reply without it, an empty
     * value or a parse exception all post null. Unlike the other calls, a null body also posts
     * null here.
     */
    @Override
    public void getWxOpenId(String code) {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.addParam("appid", PublicData.getInstance().getWxAppId());
        paramUtils.addParam("secret", PublicData.getInstance().getWxAppSecret());
        paramUtils.addParam("code", code);
        paramUtils.addParam("grant_type", "authorization_code");
        paramUtils.sign(null);
        // This base URL has no query yet, so the parameters follow ? directly instead of &.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.weixin.qq.com/sns/oauth2/access_token?"
                + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            String openId = null;
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(response);
                                openId = jsonObject.getString("openid");
                            } catch (Exception e) {
                                // A parse failure is only printed, not logged or toasted; it
                                // leaves openId null, which the check below turns into a null
                                // event.
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(openId)) {
                                BusProvider.getInstance().post(new GetWxOpenIdEvent(openId));
                            } else {
                                BusProvider.getInstance().post(new GetWxOpenIdEvent(null));
                            }
                        } else {
                            BusProvider.getInstance().post(new GetWxOpenIdEvent(null));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new GetWxOpenIdEvent(null));
                    }
                });
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Reports one click on an advert by its id and waits for nothing. The success listener ignores
     * the body and no event is posted either way. Only a network failure is visible, as a blank
     * toast.
     */
    @Override
    public void setHitCount(int advert_id) {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.addParam("id", "" + advert_id);
        paramUtils.sign(null);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://admin.ticketapp.example/index.php?r=api/apply/hit_count"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                    }
                });
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

    /**
     * Fetches bulletins, with popOnly sent as pop=1 for true and pop=0 for false. Unlike the other
     * listeners, onResponse has no null check on the body. A null body still ends in the null
     * event, whether parseObject throws on it or returns null.
     */
    @Override
    public void getBulletinList(boolean popOnly) {
        NewUrlParamUtils paramUtils = NewUrlParamUtils.create();
        paramUtils.addParam("pop", popOnly ? "1" : "0");
        paramUtils.sign(null);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://admin.ticketapp.example/index.php?r=api/bulletin/get_list"
                + "&" + paramUtils.buildQueryString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            BulletinListResponse listResponse = JSON.parseObject(response, BulletinListResponse.class);
                            if (listResponse != null) {
                                if (listResponse.getCode() == 200) {
                                    BusProvider.getInstance().post(new BulletinListEvent(listResponse.getData()));
                                    return;
                                } else
                                    CommonUtils.showResponseError(listResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            VolleyLog.e("Error: ", e.getMessage());
                        }
                        BusProvider.getInstance().post(new BulletinListEvent(null));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                        CommonUtils.showBlankToast();
                        BusProvider.getInstance().post(new BulletinListEvent(null));
                    }
                });
        NewLyRequestManager.getInstance().addRequest(stringRequest, this);
    }

}
