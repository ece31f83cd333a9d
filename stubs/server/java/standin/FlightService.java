/*
 * STAND-IN (part of StandInServer): flights: airports, hot cities and flights, flight query, insurance, add order.
 *
 * The app's flight backend (api.flight.ticketapp.example) and its flight search (api.flight.booking.example) are not
 * reachable here. Airports are a fixed table; hot flights and the flights of a query are derived from the airports
 * and the date (the same query gives the same flights); the orders the app adds are kept in memory (AppOrderService
 * lists and details them through orders() and order(id); "userId" in each order is the user who booked it).
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public final class FlightService {

    static final String APP_HOST = "api.flight.ticketapp.example";
    static final String SEARCH_HOST = "api.flight.booking.example";
    static final int AIRPORT_VERSION = 1;

    /** code, city, pinyin, initials, airport, province */
    static final String[][] AIRPORTS = {
            {"PEK", "北京", "beijing", "bj", "首都国际机场", "北京"},
            {"SHA", "上海", "shanghai", "sh", "虹桥国际机场", "上海"},
            {"CAN", "广州", "guangzhou", "gz", "白云国际机场", "广东"},
            {"SZX", "深圳", "shenzhen", "sz", "宝安国际机场", "广东"},
            {"CTU", "成都", "chengdu", "cd", "双流国际机场", "四川"},
            {"HGH", "杭州", "hangzhou", "hz", "萧山国际机场", "浙江"},
            {"WUH", "武汉", "wuhan", "wh", "天河国际机场", "湖北"},
            {"XIY", "西安", "xian", "xa", "咸阳国际机场", "陕西"},
            {"CKG", "重庆", "chongqing", "cq", "江北国际机场", "重庆"},
            {"TAO", "青岛", "qingdao", "qd", "流亭国际机场", "山东"},
            {"NKG", "南京", "nanjing", "nj", "禄口国际机场", "江苏"},
            {"XMN", "厦门", "xiamen", "xm", "高崎国际机场", "福建"},
            {"KMG", "昆明", "kunming", "km", "长水国际机场", "云南"},
            {"SYX", "三亚", "sanya", "sy", "凤凰国际机场", "海南"},
    };
    static final String[][] AIRLINES = {{"CA", "国航"}, {"MU", "东航"}, {"CZ", "南航"}, {"HU", "海航"}, {"3U", "川航"}};
    static final String[] PLANES = {"320", "321", "737", "738", "330"};
    /** seat class, name, share of the full fare in tenths (10 = full) */
    static final Object[][] CABINS = {{"F", "头等舱", 20}, {"Y", "经济舱", 10}, {"V", "经济舱", 0}};

    /** id, name, price per passenger, type (1 accident, 2 delay) */
    static final Object[][] INSURANCES = {{1, "航空意外险", 30, 1}, {2, "航班延误险", 20, 2}};

    /** The orders the app added, by order id, in the order they came. */
    static final Map<String, JSONObject> ORDERS = Collections.synchronizedMap(new LinkedHashMap<String, JSONObject>());
    private static final AtomicLong NEXT_ORDER = new AtomicLong(1);

    private FlightService() {
    }

    static void register(StandInServer server) {
        server.route(APP_HOST, "/index.php?r=leyoucity/city_list", call -> AppOrderService.ok(airportList()));
        server.route(APP_HOST, "/index.php?r=flightquery/get_hot_city_list", call -> AppOrderService.ok(list(hotCities())));
        server.route(APP_HOST, "/index.php?r=flightquery/get_hot_city_flight",
                call -> AppOrderService.ok(list(hotFlights(call.param("city_code", "")))));
        server.route(SEARCH_HOST, "/index.php?r=flightquery/flight_query", call -> AppOrderService.ok(list(
                flights(call.param("orgAirportCode", ""), call.param("dstAirportCode", ""), call.param("date", "")))));
        server.route(APP_HOST, "/index.php?r=flightorder/insurance_list", call -> AppOrderService.ok(list(insurances())));
        server.route(APP_HOST, "/index.php?r=flightorder/add_order", FlightService::addOrder);
    }

    /** The flight orders added so far (newest last), for the app-orders stand-in and tests. */
    public static List<JSONObject> orders() {
        synchronized (ORDERS) {
            return new ArrayList<>(ORDERS.values());
        }
    }

    /** One added flight order by id, or null. */
    public static JSONObject order(String orderId) {
        return ORDERS.get(orderId);
    }

    static JSONObject list(List<?> items) {
        JSONObject data = new JSONObject(true);
        data.put("list", items);
        return data;
    }

    static JSONObject airportList() {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < AIRPORTS.length; i++) {
            String[] a = AIRPORTS[i];
            JSONObject airport = new JSONObject(true);
            airport.put("city", a[1]);
            airport.put("citycode", a[0]);
            airport.put("cityname", a[1]);
            airport.put("cityename", a[2]);
            airport.put("country", "中国");
            airport.put("province", a[5]);
            airport.put("airport", a[4]);
            airport.put("pinyin", a[2]);
            airport.put("py", a[3]);
            list.add(airport);
        }
        JSONObject data = list(list);
        data.put("version", AIRPORT_VERSION);
        return data;
    }

    static String[] airport(String code) {
        for (String[] a : AIRPORTS) {
            if (a[0].equalsIgnoreCase(code)) {
                return a;
            }
        }
        return null;
    }

    static List<JSONObject> hotCities() {
        List<JSONObject> cities = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            JSONObject city = new JSONObject(true);
            city.put("cityCode", AIRPORTS[i][0]);
            city.put("cityName", AIRPORTS[i][1]);
            cities.add(city);
        }
        return cities;
    }

    /** Cheap fares from one city over the next weeks: one per other city, a few of them. */
    static List<JSONObject> hotFlights(String cityCode) {
        List<JSONObject> result = new ArrayList<>();
        String[] from = airport(cityCode);
        if (from == null) {
            return result;
        }
        Random random = new Random(cityCode.toUpperCase().hashCode());
        LocalDate today = LocalDate.now();
        for (String[] to : AIRPORTS) {
            if (to == from || random.nextInt(3) == 0) {
                continue;
            }
            int full = fullFare(from[0], to[0]);
            int tenths = 3 + random.nextInt(5);
            JSONObject flight = new JSONObject(true);
            flight.put("FromCityCode", from[0]);
            flight.put("FromCityName", from[1]);
            flight.put("ToCityCode", to[0]);
            flight.put("ToCityName", to[1]);
            flight.put("FlyDate", today.plusDays(1 + random.nextInt(30)).toString());
            flight.put("Price", String.valueOf(full * tenths / 10));
            flight.put("Discount", tenths / 10f);
            result.add(flight);
        }
        return result;
    }

    /** The full economy fare between two airports, from their codes. */
    static int fullFare(String from, String to) {
        int a = Math.abs((from + to).toUpperCase().hashCode());
        int b = Math.abs((to + from).toUpperCase().hashCode());
        return 600 + (Math.min(a, b) % 15) * 100;
    }

    /** The flights between two airports on one day: derived from the codes and the date. */
    static List<JSONObject> flights(String fromCode, String toCode, String date) {
        List<JSONObject> result = new ArrayList<>();
        String[] from = airport(fromCode);
        String[] to = airport(toCode);
        LocalDate day = parseDate(date);
        if (from == null || to == null || from == to || day == null) {
            return result;
        }
        String dayText = day.toString();
        Random random = new Random((from[0] + "-" + to[0] + "-" + dayText).hashCode());
        int full = fullFare(from[0], to[0]);
        int count = 3 + random.nextInt(4);
        int minutes = 7 * 60 + random.nextInt(60);
        for (int i = 0; i < count; i++) {
            String[] airline = AIRLINES[random.nextInt(AIRLINES.length)];
            int duration = 90 + (full / 10) + random.nextInt(40);
            JSONObject flight = new JSONObject(true);
            flight.put("airlineCode", airline[0]);
            flight.put("airlineCodename", airline[1]);
            flight.put("flightNo", airline[0] + (1000 + random.nextInt(9000)));
            flight.put("planeModel", PLANES[random.nextInt(PLANES.length)]);
            flight.put("depCode", from[0]);
            flight.put("depCodename", from[1] + from[4]);
            flight.put("arrCode", to[0]);
            flight.put("arrCodename", to[1] + to[4]);
            flight.put("depDate", dayText);
            flight.put("depTime", clock(minutes));
            flight.put("arrTime", clock(minutes + duration));
            JSONObject cabins = new JSONObject(true);
            for (Object[] c : CABINS) {
                int tenths = (Integer) c[2] == 0 ? 4 + random.nextInt(5) : (Integer) c[2];
                JSONObject cabin = new JSONObject(true);
                cabin.put("seatClass", c[0]);
                cabin.put("seatClassname", c[1]);
                cabin.put("price", full * tenths / 10);
                cabin.put("parPrice", full * tenths / 10);
                cabin.put("discount", tenths / 10f);
                cabin.put("airportTax", 50);
                cabin.put("fuelTax", 0);
                cabin.put("policyId", flight.getString("flightNo") + c[0] + dayText.replace("-", ""));
                cabins.put((String) c[0], cabin);
            }
            flight.put("cabin", cabins.toJSONString());
            result.add(flight);
            minutes += 60 + random.nextInt(120);
            if (minutes > 21 * 60) {
                break;
            }
        }
        return result;
    }

    static List<JSONObject> insurances() {
        List<JSONObject> list = new ArrayList<>();
        for (Object[] i : INSURANCES) {
            JSONObject insurance = new JSONObject(true);
            insurance.put("id", i[0]);
            insurance.put("insurance_name", i[1]);
            insurance.put("insurance_pay_price", i[2]);
            insurance.put("insurance_platform_price", i[2]);
            insurance.put("insurance_type", i[3]);
            insurance.put("insurance_status", 1);
            list.add(insurance);
        }
        return list;
    }

    /** Books the flight the form names (found again from its airports and date) for the passengers of the form. */
    static StandInServer.Reply addOrder(StandInServer.Call call) {
        String userId = call.param("user_id", "");
        JSONObject flight = null;
        for (JSONObject f : flights(call.param("dep_code", ""), call.param("arr_code", ""), call.param("dep_date", ""))) {
            if (f.getString("flightNo").equals(call.param("flight_no"))) {
                flight = f;
            }
        }
        JSONObject cabin = flight == null ? null : JSON.parseObject(flight.getString("cabin")).getJSONObject(call.param("seat_class", ""));
        List<JSONObject> passengers = JSON.parseArray(call.param("passengers", "[]"), JSONObject.class);
        if (userId.isEmpty()) {
            return AppOrderService.fail("请先登录");
        } else if (cabin == null) {
            return AppOrderService.fail("航班或舱位不存在");
        } else if (passengers.isEmpty()) {
            return AppOrderService.fail("请添加乘客");
        }
        float insurance = 0;
        for (Object id : JSON.parseArray(call.param("insurance_ids", "[]"))) {
            for (Object[] i : INSURANCES) {
                if (String.valueOf(i[0]).equals(String.valueOf(id))) {
                    insurance += (Integer) i[2];
                }
            }
        }
        float each = cabin.getFloatValue("parPrice") + cabin.getFloatValue("airportTax") + cabin.getFloatValue("fuelTax") + insurance;
        JSONObject express = JSON.parseObject(call.param("express_info", ""));
        float mail = express == null ? 0 : express.getFloatValue("mail_price");
        String orderId = "F" + (System.currentTimeMillis() / 1000) + NEXT_ORDER.getAndIncrement();
        JSONObject extension = new JSONObject(true);
        extension.put("airlineName", flight.getString("airlineCodename"));
        extension.put("flightNumber", flight.getString("flightNo"));
        List<JSONObject> children = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            JSONObject p = passengers.get(i);
            JSONObject child = new JSONObject(true);
            child.put("orderId", orderId);
            child.put("orderChildCode", flight.getString("flightNo"));
            child.put("orderStatus", "待支付");
            child.put("orderTicketPrice", cabin.getFloatValue("parPrice"));
            child.put("passenger", p.getString("name"));
            child.put("passengerType", "2".equals(p.getString("type")) ? 1 : 0);
            child.put("certificatesType", p.getString("id_type"));
            child.put("certificatesNumber", p.getString("id_no"));
            child.put("seatClass", cabin.getString("seatClassname"));
            child.put("startStation", flight.getString("depCodename"));
            child.put("arriveStation", flight.getString("arrCodename"));
            child.put("startTime", flight.getString("depDate") + " " + clockText(flight.getString("depTime")));
            child.put("arriveTime", flight.getString("depDate") + " " + clockText(flight.getString("arrTime")));
            JSONObject flag = new JSONObject();
            flag.put("refund", 0);
            child.put("flag", flag);
            children.add(child);
        }
        List<JSONObject> priceDetail = new ArrayList<>();
        priceDetail.add(item("票价 ¥" + cabin.getFloatValue("parPrice") + " × " + passengers.size()));
        priceDetail.add(item("机建燃油 ¥" + (cabin.getFloatValue("airportTax") + cabin.getFloatValue("fuelTax")) + " × " + passengers.size()));
        if (insurance > 0) {
            priceDetail.add(item("保险 ¥" + insurance + " × " + passengers.size()));
        }
        if (mail > 0) {
            priceDetail.add(item("邮寄行程单 ¥" + mail));
        }
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderId);
        order.put("userId", userId);
        order.put("orderStatus", "待支付");
        order.put("orderTotalAmount", each * passengers.size() + mail);
        order.put("orderRealPrice", 0);
        order.put("orderCreateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.put("orderUserName", call.param("contact_name", ""));
        order.put("orderUserMobile", call.param("contact_phone", ""));
        order.put("orderExtension", extension.toJSONString());
        order.put("orderPriceDetail", priceDetail);
        order.put("orderChildInfo", children);
        ORDERS.put(orderId, order);
        return AppOrderService.ok(order);
    }

    static JSONObject item(String content) {
        JSONObject item = new JSONObject();
        item.put("content", content);
        return item;
    }

    /** "0830" as "08:30". */
    static String clockText(String hhmm) {
        return hhmm.substring(0, 2) + ":" + hhmm.substring(2);
    }

    static String clock(int minutes) {
        minutes %= 24 * 60;
        return String.format("%02d%02d", minutes / 60, minutes % 60);
    }

    static LocalDate parseDate(String date) {
        try {
            if (date.matches("\\d{8}")) {
                return LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
            }
            return LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
        } catch (Exception e) {
            return null;
        }
    }
}
