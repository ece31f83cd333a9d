/*
 * Builds the form parameters for an order-history request. The date window is computed each time
 * getParams runs, not when the request object is created, and a single page of results is asked
 * for.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.utils.CommonUtils;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

class OrderModel$34 extends CookieStringRequest {
        final OrderModel orderModel;

        OrderModel$34(OrderModel orderModel, String s, Response.Listener listener, Response.ErrorListener errorListener) {
            super(s, listener, errorListener);
            this.orderModel = orderModel;
        }

        @Override
        protected Map<String, String> getParams() {
            // order history from three months ago up to yesterday
            Calendar cal = Calendar.getInstance();
            // The clone is taken before cal is shifted, so both start from the same moment;
            // cloning after the month shift would move the end date three months back as well.
            Calendar calClone = (Calendar) cal.clone();
            // Calendar clamps the day when the target month is shorter: run on the 31st of a month
            // whose month three back has 30 days, the start date becomes the 30th.
            cal.add(Calendar.MONTH, -3);
            calClone.add(Calendar.DATE, -1);
            // TreeMap keeps the keys in sorted order regardless of the order of the put calls.
            Map<String, String> params = new TreeMap();
            params.put("queryType", "1");
            params.put("queryStartDate", b(CommonUtils.formatDate(cal, "yyyy-MM-dd")));
            params.put("queryEndDate", b(CommonUtils.formatDate(calClone, "yyyy-MM-dd")));
            params.put("come_from_flag", "my_order");
            // Only one page of at most 100 orders, starting at index 0, is asked for; no later
            // page is requested here.
            params.put("pageSize", "100");
            params.put("pageIndex", "0");
            params.put("query_where", "H");
            params.put("sequeue_train_name", "");
            return params;
        }

}
