/*
 * Builds the form body for the my-orders query. The date range ends today and starts three months
 * earlier, and the query asks for page 0 with up to 100 orders.
 */
package com.melverex.professional.model.impl;

import com.android.volley.Response;
import com.android.volley.curl.CookieStringRequest;
import com.melverex.professional.utils.CommonUtils;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

class OrderModel$31 extends CookieStringRequest {
    final OrderModel orderModel;

    OrderModel$31(OrderModel orderModel, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.orderModel = orderModel;
    }

    @Override
    protected Map<String, String> getParams() {
        Calendar now = Calendar.getInstance();
        // Cloned before the shift so the end date keeps today's value; without the copy both dates
        // would move back.
        Calendar edate = (Calendar) now.clone();
        // Query range starts three months back
        now.add(Calendar.MONTH, -3);
        Map<String, String> map = new TreeMap<>();
        map.put("queryType", "1");
        // Calendar month arithmetic clamps to the last valid day when the target month is shorter,
        // so the start date can be a few days later than a plain three-month offset.
        map.put("queryStartDate", b(CommonUtils.formatDate(now, "yyyy-MM-dd")));
        map.put("queryEndDate", b(CommonUtils.formatDate(edate, "yyyy-MM-dd")));
        map.put("come_from_flag", "my_order");
        // Orders beyond the first 100 in the range are not requested, since only page index 0 is
        // asked for.
        map.put("pageSize", "100");
        map.put("pageIndex", "0");
        map.put("query_where", "G");
        map.put("sequeue_train_name", "");
        return map;
    }
}
