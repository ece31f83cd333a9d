/*
 * Fetches remaining-ticket lists and per-train stop lists over HTTP, parses the JSON replies with
 * fastjson, and posts the results as TrainQueryEvent or TrainNoEvent on the event bus.
 * queryLeftTickets first sets the shared cookie and sends a log request, and only when that
 * succeeds does requestTrainQuery ask for the ticket list. If a reply has a false status but names
 * another path, requestTrainQuery calls itself again with that path; otherwise the list goes
 * through filterTrains, which drops trains when the high-speed flag in PublicData is on.
 * queryTrainNo works alone, and on every failure path shown both queries post an event holding
 * null.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.core.BusProvider;
import com.melverex.professional.greendao.TrainStation;
import com.melverex.professional.model.ITrainQueryModel;
import com.melverex.professional.model.entities.TrainItem;
import com.melverex.professional.model.entities.TrainNoItem;
import com.melverex.professional.model.event.TrainNoEvent;
import com.melverex.professional.model.event.TrainQueryEvent;
import com.melverex.professional.model.response.TrainNoResponse;
import com.melverex.professional.model.response.TrainQueryResponse;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.RequestManager;
import com.melverex.professional.utils.UrlParamUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 余票查询业务层
 */
public class TrainQueryModel implements ITrainQueryModel {
    //过滤车次列表
    final List<TrainItem> filterTrains(List<TrainItem> trains) {
        // When the flag is off, or the list is null or empty, the caller gets back the very same
        // reference; a new list is built only when filtering actually happens.
        List<TrainItem> results = trains;
        if (PublicData.getInstance().isHighSpeedRail() && trains != null && trains.size() != 0) {
            results = new ArrayList<TrainItem>();
            for (int i = 0, size = trains.size(); i < size; i++) {
                TrainItem t = trains.get(i);
                // getQueryLeftNewDTO() is used without a null check, so every item in the reply
                // must carry it.
                String trainNo = t.getQueryLeftNewDTO().getStation_train_code();
                if (trainNo != null && trainNo.length() > 0) {
                    char c = trainNo.charAt(0);
                    // Only the first character is tested: "G101" and "D3" are kept, "K528" is
                    // dropped, and a null or empty code is skipped.
                    if (c == 'G' || c == 'C' || c == 'D') {
                        results.add(t);
                    }
                }
            }
        }
        return results;
    }

    //请求车次数据
    final void requestTrainQuery(String url, final TrainStation from, final TrainStation to, final String depart) {
        //构建url请求参数
        UrlParamUtils paramBuilder = new UrlParamUtils();
        // These are the same four parameters queryLeftTickets sends, so a redirect retry repeats
        // the identical query against the new path.
        paramBuilder.appendParam("leftTicketDTO.train_date", depart);
        paramBuilder.appendParam("leftTicketDTO.from_station", from.getStationCode());
        paramBuilder.appendParam("leftTicketDTO.to_station", to.getStationCode());
        paramBuilder.appendParam("purpose_codes", "ADULT");
        //请求服务器获得余票信息
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                try {
                    //解析请求的json字符串得到JavaBean
                    TrainQueryResponse queryResponse = JSON.parseObject(response, new TypeReference<TrainQueryResponse>() {
                    });
                    // A null parse result is not handled here and falls through to the null event
                    // at the end of the method.
                    if (queryResponse != null) {
                        if (queryResponse.isStatus()) {
                            //请求成功
                            CommonUtils.showMessageError(queryResponse);

                            //过滤车次
                            List<TrainItem> trains = queryResponse.getData();
                            // The filter runs after parsing, so the high-speed flag is read when
                            // the reply arrives, not when the query was started.
                            trains = filterTrains(trains);

                            //通过otto发布事件
                            BusProvider.getInstance().post(new TrainQueryEvent(trains));
                            // Returning here skips the failure post below; without it every
                            // success would be followed by a second, null event.
                            return;
                        } else {
                            //被重定向
                            if (queryResponse.getC_url() != null) {
                                // A redirect queues another request that uses the server-supplied
                                // path under the same base, and this repeats for as long as
                                // replies carry a path.
                                requestTrainQuery(queryResponse.getC_url(), from, to, depart);
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error is only logged and then ends in the same null event as a
                    // failed status.
                    VolleyLog.e("Error: ", e.getMessage());
                }
                //请求失败
                BusProvider.getInstance().post(new TrainQueryEvent(null));
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getLocalizedMessage());
                CommonUtils.showBlankToast();
                //通过otto发布事件
                BusProvider.getInstance().post(new TrainQueryEvent(null));
            }
        };
        // url is a path relative to the fixed base, for example "leftTicket/query" on the first
        // call from queryLeftTickets, or a redirect path later.
        CookieStringRequest queryRequest = new CookieStringRequest("https://kyfw.12306.cn/otn/" + url + "?" + paramBuilder.getQuery(), listener, errorListener);
        //通过singleton请求队列执行请求
        RequestManager.getInstance().enqueue(queryRequest, this);
    }

    //查询余票信息
    @Override
    public void queryLeftTickets(final TrainStation from, final TrainStation to, final String depart) {
        //设置cookie
        RequestManager.getInstance().setCookie(PublicData.getInstance().buildCookies(0));
        //构建url请求参数
        UrlParamUtils paramBuilder = new UrlParamUtils();
        paramBuilder.appendParam("leftTicketDTO.train_date", depart);
        paramBuilder.appendParam("leftTicketDTO.from_station", from.getStationCode());
        paramBuilder.appendParam("leftTicketDTO.to_station", to.getStationCode());
        paramBuilder.appendParam("purpose_codes", "ADULT");
        //请求服务器获得余票信息
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                // The log reply is only written to the log; its success alone starts the real
                // query, on a fixed path.
                requestTrainQuery("leftTicket/query", from, to, depart);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                CommonUtils.showBlankToast();
                //通过otto发布事件
                BusProvider.getInstance().post(new TrainQueryEvent(null));
            }
        };
        // The log call sends the same parameters as the query that follows it.
        CookieStringRequest queryRequest = new CookieStringRequest("https://kyfw.12306.cn/otn/leftTicket/log?" + paramBuilder.getQuery(), listener, errorListener);
        //通过singleton请求队列执行请求
        RequestManager.getInstance().enqueue(queryRequest, this);
    }

    //查询途经站信息
    @Override
    public void queryTrainNo(String no, TrainStation from, TrainStation to, String depart) {
        //构建url请求参数
        UrlParamUtils paramBuilder = new UrlParamUtils();
        paramBuilder.appendParam("train_no", no);
        paramBuilder.appendParam("from_station_telecode", from.getStationCode());
        paramBuilder.appendParam("to_station_telecode", to.getStationCode());
        paramBuilder.appendParam("depart_date", depart);
        //请求服务器获得途经站信息
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VolleyLog.v("Response:%s", response);
                // A null body skips parsing and posts the null event.
                if (response != null) {
                    try {
                        //解析请求的json字符串得到JavaBean
                        TrainNoResponse noResponse = JSON.parseObject(response, new TypeReference<TrainNoResponse>() {
                        });
                        CommonUtils.showMessageError(noResponse);

                        // Both the outer response and its data wrapper must be non-null; the inner
                        // list taken from them may itself be null, and a subscriber would then see
                        // the same null as a failure.
                        if (noResponse != null && noResponse.getData() != null) {
                            //获取途经站的数据
                            List<TrainNoItem> trainNoStations = noResponse.getData().getData();
                            //通过otto发布事件
                            BusProvider.getInstance().post(new TrainNoEvent(trainNoStations));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        VolleyLog.e("Error: ", e.getMessage());
                    }
                }
                //请求失败
                BusProvider.getInstance().post(new TrainNoEvent(null));
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                CommonUtils.showBlankToast();
                //通过otto发布事件
                BusProvider.getInstance().post(new TrainNoEvent(null));
            }
        };
        // Unlike the ticket query, this path is fixed and there is no redirect handling.
        CookieStringRequest queryRequest = new CookieStringRequest("https://kyfw.12306.cn/otn/czxx/queryByTrainNo" + "?" + paramBuilder.getQuery(), listener, errorListener);
        //通过singleton请求队列执行请求
        RequestManager.getInstance().enqueue(queryRequest, this);
    }
}
