/*
 * STAND-IN (part of StandInServer): railway booking and orders: submit, queue, orders, cancel, return, the pay gateway and Alipay.
 *
 * - kyfw.12306.cn: submitOrderRequest (logged in, a train of a left-ticket query that can be bought, no unpaid order
 *   left) → initDc (an HTML page with the submit token, the change key and the ticket string) → the captcha
 *   (RailwayAccountService's, rand=randp) → checkOrderInfo (token, captcha, 1-5 of the session's passengers) →
 *   getQueueCount → confirmSingleForQueue (places the order, unpaid, when enough tickets are left) →
 *   queryOrderWaitTime (the order number) → resultOrderForDcQueue. Orders are kept per session: unpaid ones are the
 *   "no complete" orders, paid ones are listed not yet travelled (query_where=G) or history (H, with cancelled ones).
 *   cancelNoCompleteMyOrder cancels an unpaid order; returnTicketAffirm prices the return of a ticket of a paid order
 *   (12306's rule: free from 8 days before departure, 5% from 48 h, 10% from 24 h, else 20%, to 0.5 yuan) and
 *   returnTicket returns it.
 * - The pay chain: continuePayNoCompleteMyOrder → payOrder/init → paycheckNew (a pay form) → epay.12306.cn
 *   payGateway (the bank list) → webBusiness (the Alipay form) → mapi.alipay.com gateway.do (the QR page) →
 *   qrPayLoopCheck.htm (the cashier page's address) → cashier.htm. Every one of them leaves the order unpaid; only a
 *   test may mark an order paid, with markPaid.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class RailwayOrderService {

    static final String HOST = "kyfw.12306.cn";
    static final String EPAY = "epay.12306.cn";
    static final String ALIPAY = "mapi.alipay.com";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] SEAT_NAMES = {"9商务座", "P特等座", "M一等座", "O二等座", "6高级软卧", "4软卧", "3硬卧", "2软座",
            "1硬座", "W无座"};

    private static final AtomicLong NEXT_ORDER = new AtomicLong(100000 + System.currentTimeMillis() % 800000);
    /** Alipay QR context id → order number. */
    private static final Map<String, String> QR_CONTEXTS = new ConcurrentHashMap<>();

    private RailwayOrderService() {
    }

    static void register(StandInServer server) {
        server.route(HOST, "/otn/leftTicket/submitOrderRequest", RailwayOrderService::submitOrderRequest);
        server.route(HOST, "/otn/confirmPassenger/initDc", RailwayOrderService::initDc);
        server.route(HOST, "/otn/dynamicJs/", call -> StandInServer.Reply.text("var dynamicJs = '"
                + call.path.substring("/otn/dynamicJs/".length()) + "';"));
        server.route(HOST, "/otn/confirmPassenger/checkOrderInfo", RailwayOrderService::checkOrderInfo);
        server.route(HOST, "/otn/confirmPassenger/getQueueCount", RailwayOrderService::getQueueCount);
        server.route(HOST, "/otn/confirmPassenger/confirmSingleForQueue", RailwayOrderService::confirmSingleForQueue);
        server.route(HOST, "/otn/confirmPassenger/queryOrderWaitTime", RailwayOrderService::queryOrderWaitTime);
        server.route(HOST, "/otn/confirmPassenger/resultOrderForDcQueue", call -> {
            JSONObject order = order(call, call.param("orderSequence_no", ""));
            return submitStatus(order != null, "订单不存在");
        });
        server.route(HOST, "/otn/queryOrder/cancelQueueNoCompleteOrder", call -> {
            booking(call).remove("placed");
            return json(envelope(null));
        });
        server.route(HOST, "/otn/queryOrder/queryMyOrderNoComplete", call -> {
            JSONObject data = new JSONObject(true);
            data.put("orderDBList", list(call, "unpaid"));
            data.put("to_page", "db");
            return json(envelope(data));
        });
        server.route(HOST, "/otn/queryOrder/queryMyOrder", RailwayOrderService::queryMyOrder);
        server.route(HOST, "/otn/queryOrder/cancelNoCompleteMyOrder", call -> {
            JSONObject order = order(call, call.param("sequence_no", ""));
            if (order == null || !"unpaid".equals(order.getString("state"))) {
                return refused("订单不存在或已处理");
            }
            setState(order, "cancelled", "d", "已撤销");
            JSONObject data = new JSONObject();
            data.put("existError", "N");
            return json(envelope(data));
        });
        server.route(HOST, "/otn/queryOrder/returnTicketAffirm", RailwayOrderService::returnTicketAffirm);
        server.route(HOST, "/otn/queryOrder/returnTicket", RailwayOrderService::returnTicket);
        server.route(HOST, "/otn/queryOrder/continuePayNoCompleteMyOrder", call -> {
            JSONObject order = order(call, call.param("sequence_no", ""));
            if (order == null || !"unpaid".equals(order.getString("state"))) {
                return refused("订单不存在或已处理");
            }
            call.session().put("order.paying", order.getString("sequence_no"));
            JSONObject data = new JSONObject();
            data.put("existError", "N");
            return json(envelope(data));
        });
        server.route(HOST, "/otn/payOrder/init", call -> StandInServer.Reply.text("<html><head><title>支付订单</title></head><body>"
                + "<div id=\"orderNo\">" + call.session().getOrDefault("order.paying", "") + "</div></body></html>"));
        server.route(HOST, "/otn/payOrder/paycheckNew", RailwayOrderService::payCheck);
        server.route(EPAY, "/pay/payGateway", RailwayOrderService::payGateway);
        server.route(EPAY, "/pay/webBusiness", RailwayOrderService::webBusiness);
        server.route(ALIPAY, "/gateway.do", RailwayOrderService::alipayGateway);
        server.route(ALIPAY, "/qrPayLoopCheck.htm", call -> {
            String orderNo = QR_CONTEXTS.get(call.param("qrContextId", ""));
            if (orderNo == null) {
                return StandInServer.Reply.text("{\"stat\":\"fail\",\"status\":\"TRADE_NOT_EXIST\"}");
            }
            JSONObject check = new JSONObject(true);
            check.put("stat", "ok");
            check.put("status", "paid".equals(stateOf(orderNo)) ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
            check.put("token", Integer.toHexString(orderNo.hashCode()));
            check.put("qrCode", "https://" + ALIPAY + "/cashier.htm?qrContextId=" + call.param("qrContextId"));
            return StandInServer.Reply.text(check.toJSONString());
        });
        server.route(ALIPAY, "/cashier.htm", call -> {
            String orderNo = QR_CONTEXTS.get(call.param("qrContextId", ""));
            String state = orderNo == null ? null : stateOf(orderNo);
            return StandInServer.Reply.text("<html><head><title>支付宝收银台</title></head><body><h3>铁路客票 " + orderNo
                    + "</h3><p>" + (state == null ? "交易不存在" : "paid".equals(state) ? "已支付" : "等待付款：请用支付宝扫码付款")
                    + "</p></body></html>");
        });
    }

    /**
     * For tests alone (the one exception to "payments answer unpaid"): marks the unpaid order with this number paid,
     * whatever session holds it. Returns false when there is no such unpaid order.
     */
    public static boolean markPaid(String sequenceNo) {
        JSONObject order = findAnywhere(sequenceNo);
        if (order == null || !"unpaid".equals(order.getString("state"))) {
            return false;
        }
        setState(order, "paid", "a", "已支付");
        return true;
    }

    // ------------------------------------------------------------------ booking

    static StandInServer.Reply submitOrderRequest(StandInServer.Call call) throws Exception {
        Map<String, Object> session = call.session();
        if (!session.containsKey("user")) {
            return refused("用户未登录");
        }
        JSONObject train = TrainSearchService.trainOf(URLEncoder.encode(call.param("secretStr", ""), "UTF-8"));
        if (train == null) {
            return refused("车票信息已过期，请重新查询最新车票信息");
        }
        if (!"Y".equals(train.getString("canWebBuy"))) {
            return refused("该车次暂不办理业务");
        }
        if (!list(call, "unpaid").isEmpty()) {
            return refused("您还有未处理的订单，请您到[未完成订单]进行处理!");
        }
        Map<String, Object> booking = booking(call);
        booking.clear();
        booking.put("train", train);
        return json(envelope("N"));
    }

    static StandInServer.Reply initDc(StandInServer.Call call) {
        Map<String, Object> booking = booking(call);
        JSONObject train = (JSONObject) booking.get("train");
        if (train == null) {
            return StandInServer.Reply.text("<html><body>系统忙，请稍后重试</body></html>");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String key = UUID.randomUUID().toString().replace("-", "") + token.substring(0, 8);
        booking.put("token", token);
        booking.put("key", key);
        return StandInServer.Reply.text("<html><head><title>订单信息</title>"
                + "<script src=\"/otn/dynamicJs/" + token.substring(0, 7) + "\" type=\"text/javascript\"></script>"
                + "<script type=\"text/javascript\">var globalRepeatSubmitToken = '" + token + "';\n"
                + "var ticketInfoForPassengerForm={'leftTicketStr':'" + train.getString("yp_info") + "',"
                + "'key_check_isChange':'" + key + "','ypInfoDetail':'" + train.getString("yp_info") + "',"
                + "'train_no':'" + train.getString("train_no") + "'};</script></head><body></body></html>");
    }

    static StandInServer.Reply checkOrderInfo(StandInServer.Call call) {
        Map<String, Object> booking = booking(call);
        if (!tokenMatches(call, booking)) {
            return submitStatus(false, "系统忙，请稍后重试");
        }
        if (!RailwayAccountService.matches(call.session().get("randp"), call.param("randCode"))) {
            return submitStatus(false, "验证码输入错误!");
        }
        JSONObject train = (JSONObject) booking.get("train");
        List<JSONObject> tickets = new ArrayList<>();
        String error = parseTickets(call, train, call.param("passengerTicketStr", ""), tickets);
        if (error != null) {
            return submitStatus(false, error);
        }
        booking.put("tickets", tickets);
        return submitStatus(true, null);
    }

    static StandInServer.Reply getQueueCount(StandInServer.Call call) {
        Map<String, Object> booking = booking(call);
        if (!tokenMatches(call, booking) || booking.get("tickets") == null) {
            return refused("系统忙，请稍后重试");
        }
        JSONObject train = (JSONObject) booking.get("train");
        int[] seat = seat(train, call.param("seatType", " ").charAt(0));
        if (seat == null) {
            return refused("席别不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("count", "0");
        data.put("ticket", String.valueOf(seat[1]));
        data.put("op_2", "false");
        data.put("countT", "0");
        data.put("op_1", "true");
        return json(envelope(data));
    }

    @SuppressWarnings("unchecked")
    static StandInServer.Reply confirmSingleForQueue(StandInServer.Call call) {
        Map<String, Object> booking = booking(call);
        List<JSONObject> tickets = (List<JSONObject>) booking.get("tickets");
        JSONObject train = (JSONObject) booking.get("train");
        if (!tokenMatches(call, booking) || tickets == null || !call.param("key_check_isChange", "").equals(booking.get("key"))
                || !call.param("leftTicketStr", "").equals(train.getString("yp_info"))) {
            return submitStatus(false, "系统忙，请稍后重试");
        }
        List<JSONObject> again = new ArrayList<>();
        if (!call.param("passengerTicketStr", "").isEmpty() && parseTickets(call, train, call.param("passengerTicketStr"), again) != null) {
            return submitStatus(false, "乘车人信息有误");
        }
        int[] seat = seat(train, tickets.get(0).getString("seat_type_code").charAt(0));
        if (seat[1] < tickets.size()) {
            return submitStatus(false, "余票不足");
        }
        JSONObject order = placeOrder(train, tickets);
        orders(call).add(order);
        booking.clear();
        booking.put("placed", order.getString("sequence_no"));
        call.session().remove("randp");
        return submitStatus(true, null);
    }

    static StandInServer.Reply queryOrderWaitTime(StandInServer.Call call) {
        Object placed = booking(call).get("placed");
        JSONObject data = new JSONObject(true);
        data.put("queryOrderWaitTimeStatus", true);
        data.put("count", 0);
        data.put("waitTime", -1);
        data.put("requestId", System.currentTimeMillis());
        data.put("waitCount", 0);
        data.put("tourFlag", "dc");
        if (placed != null) {
            data.put("orderId", placed);
        } else {
            data.put("msg", "没有排队中的订单");
        }
        return json(envelope(data));
    }

    /** Reads passengerTicketStr ("seat,0,type,name,idType,idNo,mobile,N" joined by '_'); null or the reason refused. */
    static String parseTickets(StandInServer.Call call, JSONObject train, String ticketStr, List<JSONObject> into) {
        String[] parts = ticketStr.isEmpty() ? new String[0] : ticketStr.split("_");
        if (parts.length == 0) {
            return "请选择乘车人";
        }
        if (parts.length > 5) {
            return "最多只能购买5张车票";
        }
        List<Map<String, Object>> known = RailwayAccountService.passengers(call);
        for (String part : parts) {
            String[] all = part.split(",", -1);
            if (all.length < 8) {
                return "乘车人信息有误";
            }
            // a name may hold commas: it is what lies between the first three and the last four fields
            int n = all.length;
            String[] f = {all[0], all[1], all[2], String.join(",", java.util.Arrays.copyOfRange(all, 3, n - 4)),
                    all[n - 4], all[n - 3], all[n - 2], all[n - 1]};
            Map<String, Object> p = RailwayAccountService.find(known, f[4], f[5]);
            if (p == null || !f[3].equals(p.get("passenger_name"))) {
                return "乘车人" + f[3] + "不在常用联系人中";
            }
            int[] seat = seat(train, f[0].isEmpty() ? ' ' : f[0].charAt(0));
            if (seat == null) {
                return "该车次没有所选席别";
            }
            JSONObject ticket = new JSONObject(true);
            ticket.put("seat_type_code", f[0]);
            ticket.put("seat_type_name", seatName(f[0].charAt(0)));
            ticket.put("ticket_type_code", f[2]);
            ticket.put("ticket_type_name", RailwayAccountService.typeName(f[2]));
            // 儿童票半价；价格以分计
            ticket.put("ticket_price", (float) ("2".equals(f[2]) ? seat[0] * 5 : seat[0] * 10));
            JSONObject passenger = new JSONObject(true);
            passenger.put("passenger_name", f[3]);
            passenger.put("passenger_id_type_code", f[4]);
            passenger.put("passenger_id_type_name", p.get("passenger_id_type_name"));
            passenger.put("passenger_id_no", f[5]);
            passenger.put("total_times", "98");
            ticket.put("passengerDTO", passenger);
            into.add(ticket);
        }
        return null;
    }

    /** Price (tenths of a yuan) and tickets left of a seat type of a train ('W' = standing), or null. */
    static int[] seat(JSONObject train, char type) {
        String yp = train.getString("yp_info");
        for (int i = 0; i + 10 <= yp.length(); i += 10) {
            int left = Integer.parseInt(yp.substring(i + 6, i + 10));
            boolean standing = left >= 3000;
            if (standing ? type == 'W' : yp.charAt(i) == type) {
                return new int[]{Integer.parseInt(yp.substring(i + 1, i + 6)), standing ? left - 3000 : left};
            }
        }
        return null;
    }

    static String seatName(char type) {
        for (String s : SEAT_NAMES) {
            if (s.charAt(0) == type) {
                return s.substring(1);
            }
        }
        return "其他";
    }

    static JSONObject placeOrder(JSONObject train, List<JSONObject> tickets) {
        String orderNo = "E" + NEXT_ORDER.incrementAndGet() + String.format("%03d", (int) (Math.random() * 1000));
        LocalDateTime now = LocalDateTime.now();
        LocalDate date = LocalDate.parse(train.getString("start_train_date"), DateTimeFormatter.BASIC_ISO_DATE);
        String startPage = date.format(DAY) + " " + train.getString("start_time");
        int coach = 1 + (int) (TrainSearchService.hash(orderNo) % 16);
        float total = 0;
        JSONArray names = new JSONArray();
        for (int i = 0; i < tickets.size(); i++) {
            JSONObject t = tickets.get(i);
            t.put("sequence_no", orderNo);
            t.put("ticket_no", orderNo + String.format("1%02d%04d", coach, 10 + i));
            t.put("batch_no", "1");
            t.put("train_date", date.format(DAY) + " 00:00:00");
            t.put("coach_no", String.format("%02d", coach));
            t.put("coach_name", String.format("%02d", coach));
            t.put("seat_no", String.format("%03d%c", 1 + i / 5, "ABCDF".charAt(i % 5)));
            t.put("seat_name", "W".equals(t.getString("seat_type_code")) ? "无座" : String.format("%02d%c号", 1 + i / 5, "ABCDF".charAt(i % 5)));
            t.put("seat_flag", "0");
            t.put("reserve_time", now.format(TIME));
            t.put("limit_time", now.format(TIME));
            t.put("lose_time", now.plusMinutes(30).format(TIME));
            t.put("pay_limit_time", now.plusMinutes(30).format(TIME));
            t.put("start_train_date_page", startPage);
            t.put("str_ticket_price_page", String.valueOf(t.getFloatValue("ticket_price") / 100));
            t.put("amount_char", 0);
            t.put("pay_mode_code", "Y");
            JSONObject stationTrain = new JSONObject(true);
            stationTrain.put("station_train_code", train.getString("station_train_code"));
            stationTrain.put("from_station_telecode", train.getString("from_station_telecode"));
            stationTrain.put("from_station_name", train.getString("from_station_name"));
            stationTrain.put("start_time", train.getString("start_time"));
            stationTrain.put("to_station_telecode", train.getString("to_station_telecode"));
            stationTrain.put("to_station_name", train.getString("to_station_name"));
            stationTrain.put("arrive_time", train.getString("arrive_time"));
            stationTrain.put("distance", String.valueOf(TrainSearchService.distance(train.getString("from_station_telecode"),
                    train.getString("to_station_telecode"))));
            t.put("stationTrainDTO", stationTrain);
            total += t.getFloatValue("ticket_price");
            names.add(t.getJSONObject("passengerDTO").getString("passenger_name"));
        }
        JSONObject order = new JSONObject(true);
        order.put("sequence_no", orderNo);
        order.put("order_date", now.format(TIME));
        order.put("ticket_totalnum", tickets.size());
        order.put("ticket_price_all", total);
        order.put("tickets", new JSONArray(new ArrayList<Object>(tickets)));
        order.put("array_passser_name_page", names);
        order.put("from_station_name_page", Collections.singletonList(train.getString("from_station_name")));
        order.put("to_station_name_page", Collections.singletonList(train.getString("to_station_name")));
        order.put("start_train_date_page", startPage);
        order.put("start_time_page", train.getString("start_time"));
        order.put("arrive_time_page", train.getString("arrive_time"));
        order.put("train_code_page", train.getString("station_train_code"));
        order.put("ticket_total_price_page", String.valueOf(total / 100));
        order.put("come_go_traveller_order_page", "N");
        order.put("canOffLinePay", "N");
        order.put("if_deliver", "N");
        order.put("resign_flag", "N");
        order.put("print_eticket_flag", "N");
        order.put("confirm_flag", "N");
        setState(order, "unpaid", "i", "待支付");
        return order;
    }

    /** Moves an order (and its tickets not yet returned) to a state; the flags follow it. */
    static void setState(JSONObject order, String state, String code, String name) {
        synchronized (order) {
            order.put("state", state);
            boolean unpaid = "unpaid".equals(state);
            boolean paid = "paid".equals(state);
            order.put("pay_flag", unpaid ? "Y" : "N");
            order.put("cancel_flag", unpaid ? "Y" : "N");
            boolean returnable = false;
            for (Object o : order.getJSONArray("tickets")) {
                JSONObject t = (JSONObject) o;
                if (!"c".equals(t.getString("ticket_status_code"))) {
                    t.put("ticket_status_code", code);
                    t.put("ticket_status_name", name);
                    t.put("return_flag", paid ? "Y" : "N");
                    t.put("cancel_flag", unpaid ? "Y" : "N");
                    t.put("resign_flag", "N");
                    t.put("print_eticket_flag", "N");
                    t.put("confirm_flag", "N");
                    returnable |= paid;
                }
            }
            order.put("return_flag", returnable ? "Y" : "N");
        }
    }

    // ------------------------------------------------------------------ order centre

    static StandInServer.Reply queryMyOrder(StandInServer.Call call) {
        String where = call.param("query_where", "G");
        boolean byTravelDate = "2".equals(call.param("queryType"));
        LocalDate from = parseDay(call.param("queryStartDate"), LocalDate.MIN);
        LocalDate to = parseDay(call.param("queryEndDate"), LocalDate.MAX);
        LocalDate today = LocalDate.now();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : list(call, null)) {
            String state = order.getString("state");
            LocalDate travel = LocalDate.parse(order.getString("start_train_date_page").substring(0, 10));
            LocalDate day = byTravelDate ? travel : LocalDate.parse(order.getString("order_date").substring(0, 10));
            boolean listed = "G".equals(where) ? "paid".equals(state) && !travel.isBefore(today)
                    : "paid".equals(state) && travel.isBefore(today) || "cancelled".equals(state);
            if (listed && !day.isBefore(from) && !day.isAfter(to)) {
                found.add(order);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("order_total_number", String.valueOf(found.size()));
        data.put("OrderDTODataList", found);
        return json(envelope(data));
    }

    static StandInServer.Reply returnTicketAffirm(StandInServer.Call call) {
        JSONObject order = order(call, call.param("sequence_no", ""));
        JSONObject ticket = null;
        if (order != null && "paid".equals(order.getString("state"))) {
            for (Object o : order.getJSONArray("tickets")) {
                JSONObject t = (JSONObject) o;
                if (t.getString("batch_no").equals(call.param("batch_no")) && t.getString("coach_no").equals(call.param("coach_no"))
                        && t.getString("seat_no").equals(call.param("seat_no"))) {
                    ticket = t;
                }
            }
        }
        if (ticket == null || !"Y".equals(ticket.getString("return_flag"))) {
            return refused("该车票不能退票");
        }
        LocalDateTime departure = LocalDateTime.parse(ticket.getString("start_train_date_page") + ":00", TIME);
        long hours = Duration.between(LocalDateTime.now(), departure).toHours();
        if (hours < 0) {
            return refused("车票已过开车时间，不能办理退票");
        }
        float price = ticket.getFloatValue("ticket_price") / 100;
        float rate = hours >= 8 * 24 ? 0 : hours >= 48 ? 0.05f : hours >= 24 ? 0.1f : 0.2f;
        float cost = Math.round(price * rate * 2) / 2f;
        JSONObject affirm = (JSONObject) ticket.clone();
        affirm.put("ticket_price", price);
        affirm.put("return_cost", cost);
        affirm.put("return_price", price - cost);
        affirm.put("return_rate", String.valueOf(Math.round(rate * 100)));
        affirm.put("rate", String.valueOf(Math.round(rate * 100)));
        affirm.put("amount", String.valueOf(Math.round((price - cost) * 100)));
        call.session().put("order.returning", order.getString("sequence_no") + "|" + ticket.getString("ticket_no"));
        return json(envelope(affirm));
    }

    static StandInServer.Reply returnTicket(StandInServer.Call call) {
        Object returning = call.session().remove("order.returning");
        if (returning == null) {
            return refused("请先确认要退的车票");
        }
        String[] key = returning.toString().split("\\|");
        JSONObject order = order(call, key[0]);
        if (order == null) {
            return refused("订单不存在");
        }
        synchronized (order) {
            boolean returnable = false;
            for (Object o : order.getJSONArray("tickets")) {
                JSONObject t = (JSONObject) o;
                if (t.getString("ticket_no").equals(key[1])) {
                    t.put("ticket_status_code", "c");
                    t.put("ticket_status_name", "已退票");
                    t.put("return_flag", "N");
                }
                returnable |= "Y".equals(t.getString("return_flag"));
            }
            order.put("return_flag", returnable ? "Y" : "N");
        }
        return json(envelope(null));
    }

    // ------------------------------------------------------------------ paying (always unpaid)

    static StandInServer.Reply payCheck(StandInServer.Call call) {
        Object paying = call.session().get("order.paying");
        JSONObject order = paying == null ? null : order(call, paying.toString());
        JSONObject data = new JSONObject(true);
        if (order == null || !"unpaid".equals(order.getString("state"))) {
            data.put("flag", false);
            return json(envelope(data));
        }
        String tranData = base64("orderNo=" + order.getString("sequence_no") + "&amount="
                + Math.round(order.getFloatValue("ticket_price_all")) + "&orderTime=" + order.getString("order_date"));
        JSONObject form = new JSONObject(true);
        form.put("interfaceName", "PAY_SERVLET");
        form.put("interfaceVersion", "PAY_SERVLET");
        form.put("tranData", tranData);
        form.put("merSignMsg", sign(tranData));
        form.put("appId", "0001");
        form.put("transType", "01");
        form.put("epayurl", "https://" + EPAY + "/pay/payGateway");
        form.put("payOrderId", order.getString("sequence_no"));
        data.put("flag", true);
        data.put("payForm", form);
        return json(envelope(data));
    }

    static StandInServer.Reply payGateway(StandInServer.Call call) {
        String tranData = call.param("tranData", "");
        JSONObject order = signed(tranData, call.param("merSignMsg")) ? order(call, field(tranData, "orderNo")) : null;
        if (order == null) {
            return StandInServer.Reply.text("<html><body><p>交易信息有误，请返回重新支付</p></body></html>");
        }
        StringBuilder page = new StringBuilder("<html><head><title>中国铁路网上支付平台</title></head><body>\n"
                + "<form id=\"payForm\" method=\"post\" action=\"/pay/webBusiness\">\n");
        String[][] fields = {{"tranData", tranData}, {"transType", call.param("transType", "01")}, {"channelId", "1"},
                {"appId", call.param("appId", "0001")}, {"merSignMsg", call.param("merSignMsg")},
                {"merCustomIp", "127.0.0.1"}, {"orderTimeoutDate", LocalDateTime.now().plusMinutes(30)
                .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))}};
        for (String[] f : fields) {
            page.append("<input type=\"hidden\" value=\"").append(f[1]).append("\" name=\"").append(f[0]).append("\" />\n");
        }
        page.append("<input type=\"hidden\" value=\"\" name=\"bankId\" />\n</form>\n")
                .append("<p>订单号：").append(order.getString("sequence_no")).append("，应付金额：")
                .append(order.getFloatValue("ticket_price_all") / 100).append("元</p>\n")
                .append("<img title=\"中国工商银行\" onclick=\"javascript:formsubmit('01020000')\" />\n")
                .append("<img title=\"支付宝\" onclick=\"javascript:formsubmit('33000010')\" />\n")
                .append("</body></html>");
        return StandInServer.Reply.text(page.toString());
    }

    static StandInServer.Reply webBusiness(StandInServer.Call call) {
        String tranData = call.param("tranData", "");
        JSONObject order = signed(tranData, call.param("merSignMsg")) ? order(call, field(tranData, "orderNo")) : null;
        if (order == null || !"33000010".equals(call.param("bankId"))) {
            return StandInServer.Reply.text("<html><body><p>交易信息有误，请返回重新支付</p></body></html>");
        }
        String amount = String.format("%.2f", order.getFloatValue("ticket_price_all") / 100);
        String[][] fields = {{"ord_time_ext", field(tranData, "orderTime").replaceAll("[^0-9]", "")},
                {"ord_name", "铁路客票"}, {"ord_desc", order.getString("train_code_page")},
                {"notify_url", "https://" + EPAY + "/pay/notify"}, {"sign", sign(order.getString("sequence_no") + amount)},
                {"ord_amt", amount}, {"service", "create_direct_pay_by_user"}, {"partner", "2088001234567890"},
                {"dispatch_cluster_target", "MAPI"}, {"ord_cur", "CNY"}, {"ord_pmt_timeout", "30m"},
                {"req_access_type", "wap"}, {"_input_charset", "utf-8"}, {"ord_id_ext", order.getString("sequence_no")},
                {"sign_type", "MD5"}, {"return_url", "https://" + EPAY + "/pay/return"}, {"req_client_ip_ext", "127.0.0.1"}};
        StringBuilder page = new StringBuilder("<html><body><form id=\"alipay\" method=\"post\" action=\"https://" + ALIPAY
                + "/gateway.do\">\n");
        for (String[] f : fields) {
            page.append("<input type=\"hidden\"  name=\"").append(f[0]).append("\" value=\"").append(f[1]).append("\">\n");
        }
        return StandInServer.Reply.text(page.append("</form></body></html>").toString());
    }

    static StandInServer.Reply alipayGateway(StandInServer.Call call) {
        String orderNo = call.param("ord_id_ext", "");
        if (!sign(orderNo + call.param("ord_amt", "")).equals(call.param("sign")) || stateOf(orderNo) == null) {
            return StandInServer.Reply.text("<html><body><p>ILLEGAL_SIGN 签名不正确</p></body></html>");
        }
        String context = UUID.randomUUID().toString().replace("-", "");
        QR_CONTEXTS.put(context, orderNo);
        return StandInServer.Reply.text("<html><head><title>支付宝 - 网上支付</title></head><body>\n"
                + "<input name=\"qrPayLoopCheckUrl\" type=\"hidden\" value=\"https://" + ALIPAY + "/qrPayLoopCheck.htm\" />\n"
                + "<input name=\"qrContextId\" type=\"hidden\" value=\"" + context + "\" />\n"
                + "<p>" + call.param("ord_name", "") + " " + call.param("ord_amt", "") + "元</p></body></html>");
    }

    // ------------------------------------------------------------------ helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> booking(StandInServer.Call call) {
        return (Map<String, Object>) call.session().computeIfAbsent("order.booking", k -> new ConcurrentHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> orders(StandInServer.Call call) {
        return (List<JSONObject>) call.session().computeIfAbsent("order.orders",
                k -> Collections.synchronizedList(new ArrayList<JSONObject>()));
    }

    /** The session's orders in a state (all when null), newest first. */
    static List<JSONObject> list(StandInServer.Call call, String state) {
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> all = orders(call);
        synchronized (all) {
            for (JSONObject order : all) {
                if (state == null || state.equals(order.getString("state"))) {
                    found.add(0, order);
                }
            }
        }
        return found;
    }

    static JSONObject order(StandInServer.Call call, String sequenceNo) {
        for (JSONObject order : list(call, null)) {
            if (order.getString("sequence_no").equals(sequenceNo)) {
                return order;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static JSONObject findAnywhere(String sequenceNo) {
        for (Map<String, Object> session : StandInServer.SESSIONS.values()) {
            Object list = session.get("order.orders");
            if (list != null) {
                synchronized (list) {
                    for (JSONObject order : (List<JSONObject>) list) {
                        if (order.getString("sequence_no").equals(sequenceNo)) {
                            return order;
                        }
                    }
                }
            }
        }
        return null;
    }

    static String stateOf(String sequenceNo) {
        JSONObject order = findAnywhere(sequenceNo);
        return order == null ? null : order.getString("state");
    }

    static boolean tokenMatches(StandInServer.Call call, Map<String, Object> booking) {
        return booking.get("token") != null && booking.get("token").equals(call.param("REPEAT_SUBMIT_TOKEN"));
    }

    static LocalDate parseDay(String text, LocalDate fallback) {
        try {
            return LocalDate.parse(text);
        } catch (Exception e) {
            return fallback;
        }
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A field of the pay gateway's tranData ("k=v&k=v", Base64). */
    static String field(String tranData, String name) {
        try {
            for (String pair : new String(Base64.getDecoder().decode(tranData), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        } catch (IllegalArgumentException e) {
            // not ours
        }
        return "";
    }

    static String sign(String text) {
        return Long.toHexString(TrainSearchService.hash("railway-pay", text));
    }

    static boolean signed(String tranData, String signature) {
        return !tranData.isEmpty() && sign(tranData).equals(signature);
    }

    static StandInServer.Reply submitStatus(boolean ok, String errMsg) {
        JSONObject data = new JSONObject(true);
        data.put("submitStatus", ok);
        if (errMsg != null) {
            data.put("errMsg", errMsg);
        }
        return json(envelope(data));
    }

    /** status false, the reason in messages (the app shows messages[0]). */
    static StandInServer.Reply refused(String message) {
        JSONObject reply = envelope(null);
        reply.put("status", false);
        reply.put("messages", Collections.singletonList(message));
        return json(reply);
    }

    static JSONObject envelope(Object data) {
        return TrainSearchService.envelope(data);
    }

    static StandInServer.Reply json(JSONObject reply) {
        return StandInServer.Reply.json(reply.toJSONString());
    }
}
