/*
 * STAND-IN (part of StandInServer): the app backend's orders: order lists, details, cancel, refund, pay list and detail.
 *
 * - client.app-backend.example /train/www/index.php?m=TradeOrderClientV2&a=<action> (the "Ly" backend: POST
 *   query=<Base64 json>; a request without a valid &code= is answered with a session_id, whose code is FNV-1a 64 of
 *   "ly:"+session_id): the app train orders: addTradeOrder (the 12306 order handed on), getOrderList, getOrderDetail,
 *   cancelOrder, refundOrder, diffOrder, and for paying them paySwitch and agentDetailAll. Other services may add
 *   actions to this path with lyAction(...).
 * - api.flight.ticketapp.example flightorder/{order_list,order_detail,cancel_order,refund_order} and
 *   api.hotel.ticketapp.example client/{order_list,order_detail,cancel_order,refund_reasons,refund_order}.
 * - user.ticketapp.example pay/pay_list and pay/pay_detail: how an unpaid app order (type 0 train, 2 flight, 3 hotel)
 *   can be paid; WeChat gets a prepay id, Alipay a cashier page on mapi.alipay.com/app/pay.htm, which always shows the
 *   order unpaid. Nothing here ever marks an order paid.
 *
 * Orders: flight and hotel orders are FlightService.orders() and HotelService.orders() (what the booking stand-ins
 * made) plus those given to addOrder; train orders are those addTradeOrder makes plus those given to addOrder. The
 * order_detail routes answer for the booking stand-ins' own order_detail (this class registers last).
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class AppOrderService {

    static final String LY_HOST = "client.app-backend.example";
    static final String LY_PATH = "/train/www/index.php";
    static final int PAGE_SIZE = 10;
    static final String[] HOTEL_REFUND_REASONS = {"行程取消", "预订错误", "酒店无法入住", "其他"};

    /** One order the app can list: its kind (0 train, 2 flight, 3 hotel), owner and JSON as the app reads it. */
    static final class Entry {
        final int type;
        final String user;
        final JSONObject order;

        Entry(int type, String user, JSONObject order) {
            this.type = type;
            this.user = user;
            this.order = order;
        }
    }

    static final Map<String, Entry> ORDERS = Collections.synchronizedMap(new LinkedHashMap<String, Entry>());
    static final Map<String, StandInServer.Handler> LY_ACTIONS = new ConcurrentHashMap<>();
    private static final Set<String> CODES = ConcurrentHashMap.newKeySet();
    private static final AtomicLong NEXT_ORDER = new AtomicLong(1);

    private AppOrderService() {
    }

    /**
     * Adds an order the app may list and open: type 0 an app train order (OrderDetail json, listed by id), 2 a flight
     * and 3 a hotel order (FlightOrder json, listed for user = the app user's user_id).
     */
    public static void addOrder(int type, String user, JSONObject order) {
        ORDERS.put(order.getString("orderId"), new Entry(type, user, order));
    }

    /** The order with this id as the app would be sent it (null if unknown). */
    public static JSONObject order(String orderId) {
        Entry entry = entry(orderId);
        return entry == null ? null : entry.order;
    }

    /** Lets another service answer an action of the Ly backend path (which this class routes). */
    static void lyAction(String action, StandInServer.Handler handler) {
        LY_ACTIONS.put(action, handler);
    }

    static void register(StandInServer server) {
        lyAction("addTradeOrder", AppOrderService::addTradeOrder);
        lyAction("getOrderList", call -> {
            JSONObject q = query(call);
            List<String> ids = Arrays.asList(q.getString("order_ids") == null ? new String[0] : q.getString("order_ids").split(","));
            List<JSONObject> list = new ArrayList<>();
            for (Entry e : entries(0)) {
                if (ids.contains(e.order.getString("orderId"))) {
                    list.add(e.order);
                }
            }
            Collections.reverse(list);
            return ly(true, list);
        });
        lyAction("getOrderDetail", call -> {
            JSONObject order = order(query(call).getString("orderId"));
            return order == null ? ly(false, null) : ly(true, order);
        });
        lyAction("cancelOrder", call -> ly(change(query(call).getString("orderId"), "orderStatus", "未支付", "已取消"), null));
        lyAction("refundOrder", call -> ly(change(query(call).getString("orderId"), "orderStatus", "出票成功", "有退改记录"), null));
        lyAction("diffOrder", call -> {
            String sequenceNo = query(call).getString("sequence_no");
            for (Entry e : entries(0)) {
                if (sequenceNo != null && sequenceNo.equals(e.order.getString("sequenceNo"))) {
                    e.order.put("orderStatus", "有退改记录");
                }
            }
            return ly(true, null);
        });
        lyAction("paySwitch", call -> ly(true, JSON.parseObject("{\"ali\":1,\"weixin\":1,\"unionpay\":0}")));
        lyAction("agentDetailAll", call -> {
            JSONObject q = query(call);
            JSONObject order = order(q.getString("orderId"));
            if (order == null) {
                return ly(false, null);
            }
            JSONObject detail = wechat(order.getString("orderId"));
            detail.put("agentId", order.getString("agentId"));
            detail.put("agentOrderId", order.getString("agentOrderId"));
            detail.put("aliTradeNo", order.getString("aliTradeNo"));
            detail.put("userMobile", order.getString("userMobile"));
            detail.put("payTimeOut", "30");
            detail.put("payMaxTime", order.getString("payMaxTime"));
            return ly(true, detail);
        });
        server.route(LY_HOST, LY_PATH, call -> {
            String code = call.param("code");
            if (code == null || !CODES.contains(code)) {
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                CODES.add(code(sessionId));
                JSONObject reply = new JSONObject(true);
                reply.put("status", false);
                reply.put("session_id", sessionId);
                return StandInServer.Reply.json(reply);
            }
            StandInServer.Handler action = LY_ACTIONS.get(call.param("a", ""));
            return action == null ? StandInServer.Reply.notFound() : action.handle(call);
        });

        String flight = "/index.php?r=flightorder/";
        server.route(FlightService.APP_HOST, flight + "order_list", call -> list(2, call));
        server.route(FlightService.APP_HOST, flight + "order_detail", call -> detail(call));
        server.route(FlightService.APP_HOST, flight + "cancel_order",
                call -> result(change(call.param("order_id"), "orderStatus", "未支付", "已取消")));
        server.route(FlightService.APP_HOST, flight + "refund_order", AppOrderService::refundFlight);
        String hotel = "/index.php?r=client/";
        server.route("api.hotel.ticketapp.example", hotel + "order_list", call -> list(3, call));
        server.route("api.hotel.ticketapp.example", hotel + "order_detail", call -> detail(call));
        server.route("api.hotel.ticketapp.example", hotel + "cancel_order",
                call -> result(change(call.param("order_id"), "orderStatus", "待支付", "已取消")));
        server.route("api.hotel.ticketapp.example", hotel + "refund_order",
                call -> result(change(call.param("order_id"), "orderStatus", "预订成功", "有退房记录")));
        server.route("api.hotel.ticketapp.example", hotel + "refund_reasons", call -> {
            JSONArray reasons = new JSONArray();
            for (int i = 0; i < HOTEL_REFUND_REASONS.length; i++) {
                JSONObject reason = new JSONObject(true);
                reason.put("reason", String.valueOf(i + 1));
                reason.put("reason_desc", HOTEL_REFUND_REASONS[i]);
                reasons.add(reason);
            }
            JSONObject data = new JSONObject(true);
            data.put("reason_list", reasons);
            return ok(data);
        });

        server.route("user.ticketapp.example", "/index.php?r=pay/pay_list", call -> {
            Entry e = unpaid(call);
            if (e == null) {
                return fail("订单不需要支付");
            }
            JSONObject list = new JSONObject(true);
            list.put("alipay", JSON.parseObject("{\"payType\":\"alipay\",\"name\":\"支付宝\"}"));
            list.put("wxpay", JSON.parseObject("{\"payType\":\"wxpay\",\"name\":\"微信支付\"}"));
            return ok(list);
        });
        server.route("user.ticketapp.example", "/index.php?r=pay/pay_detail", call -> {
            Entry e = unpaid(call);
            if (e == null) {
                return fail("订单不需要支付");
            }
            String orderId = e.order.getString("orderId");
            if ("wxpay".equals(call.param("pay_type"))) {
                return ok(wechat(orderId));
            }
            JSONObject detail = new JSONObject(true);
            detail.put("orderId", orderId);
            detail.put("payUrl", "https://mapi.alipay.com/app/pay.htm?out_trade_no=" + orderId + "&total_fee=" + amount(e));
            return ok(detail);
        });
        server.route("mapi.alipay.com", "/app/pay.htm", call -> StandInServer.Reply.text(
                "<html><head><meta charset=\"utf-8\"><title>支付宝收银台</title></head><body><h3>支付宝收银台</h3>"
                        + "<p>订单号：" + call.param("out_trade_no", "") + "</p><p>金额：¥" + call.param("total_fee", "")
                        + "</p><p>交易状态：等待付款</p></body></html>"));
    }

    /** addTradeOrder: the 12306 order the app hands on becomes an unpaid app train order. */
    static StandInServer.Reply addTradeOrder(StandInServer.Call call) throws Exception {
        JSONObject o = decode(call.param("order_detail"));
        String orderId = "LY" + (100000 + NEXT_ORDER.getAndIncrement());
        JSONArray tickets = o.getJSONArray("tickets") == null ? new JSONArray() : o.getJSONArray("tickets");
        JSONObject first = tickets.isEmpty() ? new JSONObject() : tickets.getJSONObject(0);
        String start = o.getString("start_time") == null ? "" : o.getString("start_time");
        if (start.length() == 16) {
            start += ":00";
        }
        // the arrival: the tickets' arrival time, on the next day where it is earlier than the departure
        String end = start;
        if (start.length() == 19 && first.getString("arrive_time") != null) {
            LocalDateTime departure = LocalDateTime.parse(start, RailwayOrderService.TIME);
            LocalDateTime arrival = LocalDateTime.of(departure.toLocalDate(), LocalTime.parse(first.getString("arrive_time")));
            end = (arrival.isBefore(departure) ? arrival.plusDays(1) : arrival).format(RailwayOrderService.TIME);
        }
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderId);
        order.put("orderStatus", "未支付");
        order.put("totalAmount", o.getFloatValue("order_total_amount"));
        order.put("trainCode", o.getString("order_code"));
        order.put("seatType", first.getString("seat_type_name"));
        order.put("startStation", first.getString("from_station_name"));
        order.put("endStation", first.getString("to_station_name"));
        order.put("trainStartTime", start);
        order.put("trainEndTime", end);
        order.put("createTime", LocalDateTime.now().format(RailwayOrderService.TIME));
        order.put("userMobile", o.getString("order_user_mobile"));
        order.put("sequenceNo", o.getString("sequence_no"));
        order.put("agentId", 1);
        order.put("agentOrderId", "AG" + orderId);
        order.put("aliTradeNo", "ALI" + orderId);
        order.put("prePayId", "wx" + orderId);
        order.put("payMaxTime", LocalDateTime.now().plusMinutes(30).format(RailwayOrderService.TIME));
        JSONArray detail = new JSONArray();
        for (int i = 0; i < tickets.size(); i++) {
            JSONObject t = tickets.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("userName", t.getString("passenger_name"));
            item.put("idCard", t.getString("passenger_id_no"));
            item.put("seatType", t.getString("seat_type_name"));
            item.put("realSeatType", t.getString("seat_type_name"));
            item.put("zuoweihao", t.getString("coach_name") + "车" + t.getString("seat_name"));
            item.put("ticketPrice", t.getFloatValue("ticket_price"));
            item.put("realTicketPrice", t.getFloatValue("ticket_price"));
            item.put("ticketType", 0);
            item.put("orderStatus", "未支付");
            detail.add(item);
        }
        order.put("detail", detail);
        addOrder(0, o.getString("user_id"), order);
        JSONObject upload = new JSONObject(true);
        for (String key : new String[]{"orderId", "agentId", "agentOrderId", "aliTradeNo", "prePayId", "userMobile", "payMaxTime"}) {
            upload.put(key, order.get(key));
        }
        upload.put("payTimeOut", 30);
        return ly(true, Collections.singletonList(upload));
    }

    /** Flight refund: the named passengers who may still be refunded are refunded. */
    static StandInServer.Reply refundFlight(StandInServer.Call call) {
        Entry e = entry(call.param("order_id"));
        List<String> names = Arrays.asList(call.param("passenger_name", "").split(","));
        boolean refunded = false;
        if (e != null && e.type == 2 && e.order.getJSONArray("orderChildInfo") != null) {
            synchronized (e.order) {
                JSONArray children = e.order.getJSONArray("orderChildInfo");
                for (int i = 0; i < children.size(); i++) {
                    JSONObject child = children.getJSONObject(i);
                    JSONObject flag = child.getJSONObject("flag");
                    if (names.contains(child.getString("passenger")) && flag != null && flag.getIntValue("refund") != 0) {
                        flag.put("refund", 0);
                        child.put("orderStatus", "退票中");
                        refunded = true;
                    }
                }
                if (refunded) {
                    e.order.put("orderStatus", "有退票记录");
                }
            }
        }
        return refunded ? ok(null) : fail("没有可退票的乘客");
    }

    /** A flight order as the app reads it: each passenger carries the flight's extension, arrival is a clock time. */
    static JSONObject shown(Entry e) {
        if (e.type != 2) {
            return e.order;
        }
        JSONObject order = JSON.parseObject(e.order.toJSONString());
        JSONArray children = order.getJSONArray("orderChildInfo");
        for (int i = 0; children != null && i < children.size(); i++) {
            JSONObject child = children.getJSONObject(i);
            if (child.getString("orderChildExtension") == null) {
                child.put("orderChildExtension", order.getString("orderExtension"));
            }
            String arrive = child.getString("arriveTime");
            if (arrive != null && arrive.indexOf(' ') > 0) {
                child.put("arriveTime", arrive.substring(arrive.indexOf(' ') + 1));
            }
        }
        return order;
    }

    static StandInServer.Reply list(int type, StandInServer.Call call) {
        String user = call.param("user_id", "");
        String status = call.param("status");
        List<JSONObject> all = new ArrayList<>();
        for (Entry e : entries(type)) {
            if ((e.user == null || user.equals(e.user)) && (status == null || status.isEmpty() || status.equals(e.order.getString("orderStatus")))) {
                all.add(shown(e));
            }
        }
        Collections.reverse(all);
        int page = Math.max(1, Integer.parseInt(call.param("page", "1")));
        JSONObject data = new JSONObject(true);
        data.put("order", all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE)));
        data.put("page", page);
        return ok(data);
    }

    static StandInServer.Reply detail(StandInServer.Call call) {
        Entry e = entry(call.param("order_id"));
        if (e == null || (e.user != null && !call.param("user_id", "").equals(e.user))) {
            return fail("订单不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("order", shown(e));
        return ok(data);
    }

    /** Moves an order from one status to another; false when it is unknown or in another status. */
    static boolean change(String orderId, String key, String from, String to) {
        JSONObject order = order(orderId);
        if (order == null) {
            return false;
        }
        synchronized (order) {
            String now = order.getString(key);
            if (!from.equals(now) && !("未支付".equals(from) && "待支付".equals(now))
                    && !("待支付".equals(from) && "未支付".equals(now))) {
                return false;
            }
            order.put(key, to);
            return true;
        }
    }

    /** The order a pay request is for, when it may be paid (else null). */
    static Entry unpaid(StandInServer.Call call) {
        Entry e = entry(call.param("order_id"));
        if (e == null || e.type != Integer.parseInt(call.param("order_type", "-1"))) {
            return null;
        }
        String status = e.order.getString("orderStatus");
        return "未支付".equals(status) || "待支付".equals(status) ? e : null;
    }

    static String amount(Entry e) {
        Object amount = e.type == 0 ? e.order.get("totalAmount") : e.order.get("orderTotalAmount");
        return String.valueOf(amount);
    }

    static JSONObject wechat(String orderId) {
        JSONObject detail = new JSONObject(true);
        detail.put("orderId", orderId);
        detail.put("appId", "wxstandin0000001");
        detail.put("partnerId", "1900000109");
        detail.put("prePayId", "wx" + code(orderId));
        detail.put("partnerKey", "standinpartnerkey");
        return detail;
    }

    static Entry entry(String orderId) {
        if (orderId == null) {
            return null;
        }
        Entry entry = ORDERS.get(orderId);
        if (entry == null && FlightService.order(orderId) != null) {
            entry = new Entry(2, owner(FlightService.order(orderId)), FlightService.order(orderId));
        }
        if (entry == null && HotelService.order(orderId) != null) {
            entry = new Entry(3, owner(HotelService.order(orderId)), HotelService.order(orderId));
        }
        return entry;
    }

    /** The orders of one kind, oldest first. */
    static List<Entry> entries(int type) {
        List<Entry> result = new ArrayList<>();
        List<JSONObject> booked = type == 2 ? FlightService.orders() : type == 3 ? HotelService.orders() : new ArrayList<JSONObject>();
        for (JSONObject order : booked) {
            if (!ORDERS.containsKey(order.getString("orderId"))) {
                result.add(new Entry(type, owner(order), order));
            }
        }
        synchronized (ORDERS) {
            for (Entry e : ORDERS.values()) {
                if (e.type == type) {
                    result.add(e);
                }
            }
        }
        return result;
    }

    static String owner(JSONObject order) {
        return order.getString("userId");
    }

    static JSONObject query(StandInServer.Call call) {
        return decode(call.param("query"));
    }

    static JSONObject decode(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return new JSONObject();
        }
        return JSON.parseObject(new String(Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8));
    }

    /** CoreUtils.code: 16 hex digits of FNV-1a 64 over "ly:" + session id. */
    static String code(String sessionId) {
        long h = 1469598103934665603L;
        for (byte b : ("ly:" + sessionId).getBytes(StandardCharsets.UTF_8)) {
            h = (h ^ (b & 0xff)) * 1099511628211L;
        }
        return String.format("%016x", h);
    }

    static StandInServer.Reply ly(boolean status, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", status);
        reply.put("message", status ? "" : "订单状态不允许此操作");
        reply.put("error", "");
        reply.put("data", data);
        return StandInServer.Reply.json(reply);
    }

    static StandInServer.Reply result(boolean done) {
        return done ? ok(null) : fail("订单状态不允许此操作");
    }

    static StandInServer.Reply ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 200);
        reply.put("msg", "");
        reply.put("data", data);
        return StandInServer.Reply.json(reply);
    }

    static StandInServer.Reply fail(String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 400);
        reply.put("msg", msg);
        return StandInServer.Reply.json(reply);
    }
}
