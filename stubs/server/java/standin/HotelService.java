/*
 * STAND-IN (part of StandInServer): hotels: cities, selectors, hotel list, info, prices, pre-book, create order.
 *
 * The app's hotel backend (api.hotel.ticketapp.example) and its hotel search (api.hotel.booking.example) are not
 * reachable here. Cities and their districts are a fixed table; the hotels of a city, their rooms and the nightly
 * prices are derived from the city code, the hotel's number and the date (the same query gives the same hotels);
 * the orders the app creates are kept in memory; AppOrderService lists, details, cancels and refunds them
 * through orders()/order(id).
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class HotelService {

    static final String APP_HOST = "api.hotel.ticketapp.example";
    static final String SEARCH_HOST = "api.hotel.booking.example";
    static final int CITY_VERSION = 1;
    static final int HOTELS_PER_CITY = 23;
    static final int PAGE_SIZE = 10;
    static final int MAIL_FEE = 10;

    /** code, name, pinyin, initials, province code, province, latitude, longitude, area code, districts */
    static final String[][] CITIES = {
            {"110100", "北京", "beijing", "bj", "11", "北京", "39.9087", "116.3975", "010", "东城区,西城区,朝阳区,海淀区"},
            {"310100", "上海", "shanghai", "sh", "31", "上海", "31.2304", "121.4737", "021", "黄浦区,徐汇区,静安区,浦东新区"},
            {"440100", "广州", "guangzhou", "gz", "44", "广东", "23.1291", "113.2644", "020", "越秀区,天河区,海珠区"},
            {"440300", "深圳", "shenzhen", "sz", "44", "广东", "22.5431", "114.0579", "0755", "福田区,罗湖区,南山区"},
            {"330100", "杭州", "hangzhou", "hz", "33", "浙江", "30.2741", "120.1551", "0571", "上城区,西湖区,滨江区"},
            {"320100", "南京", "nanjing", "nj", "32", "江苏", "32.0603", "118.7969", "025", "玄武区,秦淮区,鼓楼区"},
            {"510100", "成都", "chengdu", "cd", "51", "四川", "30.5728", "104.0668", "028", "锦江区,青羊区,武侯区"},
            {"420100", "武汉", "wuhan", "wh", "42", "湖北", "30.5928", "114.3055", "027", "江汉区,武昌区,洪山区"},
            {"610100", "西安", "xian", "xa", "61", "陕西", "34.3416", "108.9398", "029", "新城区,碑林区,雁塔区"},
            {"500100", "重庆", "chongqing", "cq", "50", "重庆", "29.5630", "106.5516", "023", "渝中区,江北区,南岸区"},
            {"350200", "厦门", "xiamen", "xm", "35", "福建", "24.4798", "118.0894", "0592", "思明区,湖里区"},
            {"460200", "三亚", "sanya", "sy", "46", "海南", "18.2528", "109.5119", "0898", "吉阳区,天涯区"},
    };
    /** star code, description, brands */
    static final String[][] STARS = {
            {"2", "经济型", "如家,汉庭,锦江之星"},
            {"3", "舒适型", "全季,桔子,维也纳"},
            {"4", "高档型", "亚朵,智选假日,和颐"},
            {"5", "豪华型", "希尔顿,万豪,香格里拉"},
    };
    /** price range code (low-high yuan), description */
    static final String[][] PRICE_RANGES = {
            {"0-150", "¥150以下"}, {"150-300", "¥150-300"}, {"300-600", "¥300-600"}, {"600-100000", "¥600以上"}};
    /** room type name, bed, breakfast, share of the hotel's lowest price in percent */
    static final Object[][] ROOMS = {
            {"标准间", "双床", "不含早", 100}, {"大床房", "大床", "含单早", 115}, {"商务房", "大床", "含双早", 140},
            {"豪华套房", "大床", "含双早", 220}};
    static final String[] ROADS = {"人民路", "中山路", "解放路", "建设路", "长江路", "和平路"};
    static final String[] SORTS = {"10", "9", "8", "7", "6", "5"};

    /** The orders the app created, by order id, in the order they came. */
    static final Map<String, JSONObject> ORDERS = Collections.synchronizedMap(new LinkedHashMap<String, JSONObject>());
    private static final AtomicLong NEXT_ORDER = new AtomicLong(1);
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HotelService() {
    }

    static void register(StandInServer server) {
        server.route(APP_HOST, "/index.php?r=client/get_location_list", call -> AppOrderService.ok(locations()));
        server.route(APP_HOST, "/index.php?r=client/get_hotel_selectors", call -> AppOrderService.ok(selectors()));
        server.route(APP_HOST, "/index.php?r=client/pre_book", HotelService::preBook);
        server.route(APP_HOST, "/index.php?r=client/create_order", HotelService::createOrder);
        server.route(SEARCH_HOST, "/index.php?r=client/get_hotel_list", HotelService::hotelList);
        server.route(SEARCH_HOST, "/index.php?r=client/get_hotel_info", HotelService::hotelInfo);
        server.route(SEARCH_HOST, "/index.php?r=client/get_sale_price", HotelService::salePrices);
        server.route(SEARCH_HOST, "/static/", HotelService::picture);
    }

    /** The hotel orders created so far (newest last): FlightOrder-shaped, as the app's order screens read them. */
    public static List<JSONObject> orders() {
        synchronized (ORDERS) {
            return new ArrayList<>(ORDERS.values());
        }
    }

    /** One created hotel order by id, or null. */
    public static JSONObject order(String orderId) {
        return orderId == null ? null : ORDERS.get(orderId);
    }

    // ---- cities and selectors ----

    static JSONObject locations() {
        Map<String, JSONObject> provinces = new LinkedHashMap<>();
        for (String[] c : CITIES) {
            JSONObject province = provinces.get(c[4]);
            if (province == null) {
                province = new JSONObject(true);
                province.put("province_code", c[4]);
                province.put("province_name", c[5]);
                province.put("city_list", new JSONArray());
                provinces.put(c[4], province);
            }
            JSONObject city = new JSONObject(true);
            city.put("city_code", c[0]);
            city.put("city_name", c[1]);
            city.put("pinyin", c[2]);
            city.put("short_pinyin", c[3]);
            JSONArray districts = new JSONArray();
            JSONArray business = new JSONArray();
            String[] names = c[9].split(",");
            for (int i = 0; i < names.length; i++) {
                JSONObject district = new JSONObject(true);
                district.put("district_code", districtCode(c[0], i));
                district.put("district_name", names[i]);
                districts.add(district);
                JSONObject area = new JSONObject(true);
                area.put("business_district_code", "B" + districtCode(c[0], i));
                area.put("business_district_name", names[i].substring(0, names[i].length() - 1) + "商圈");
                business.add(area);
            }
            city.put("district_list", districts);
            city.put("business_district_list", business);
            province.getJSONArray("city_list").add(city);
        }
        JSONObject data = new JSONObject(true);
        data.put("version", CITY_VERSION);
        data.put("location_list", new ArrayList<>(provinces.values()));
        return data;
    }

    static String districtCode(String cityCode, int i) {
        return cityCode.substring(0, 4) + String.format("%02d", i + 1);
    }

    static JSONObject selectors() {
        JSONArray stars = new JSONArray();
        for (String[] s : STARS) {
            JSONObject star = new JSONObject(true);
            star.put("hotel_star", s[0]);
            star.put("hotel_star_desc", s[1]);
            stars.add(star);
        }
        JSONArray prices = new JSONArray();
        for (String[] p : PRICE_RANGES) {
            JSONObject range = new JSONObject(true);
            range.put("price_range", p[0]);
            range.put("price_range_desc", p[1]);
            prices.add(range);
        }
        JSONObject data = new JSONObject(true);
        data.put("hotel_star_list", stars);
        data.put("price_range_list", prices);
        return data;
    }

    // ---- hotels ----

    static String[] city(String code) {
        for (String[] c : CITIES) {
            if (c[0].equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** Hotel number n (1-based) of a city, derived from the city and the number. */
    static JSONObject hotel(String[] city, int n) {
        Random random = new Random((city[0] + "#" + n).hashCode());
        String[] star = STARS[(n + random.nextInt(2)) % STARS.length];
        String[] brands = star[2].split(",");
        String[] districts = city[9].split(",");
        int d = random.nextInt(districts.length);
        int starLevel = Integer.parseInt(star[0]);
        int minPrice = starLevel == 2 ? 99 + random.nextInt(50) : (starLevel - 2) * 150 + random.nextInt(150);
        String id = city[0] + String.format("%03d", n);
        JSONObject hotel = new JSONObject(true);
        hotel.put("hotel_id", id);
        hotel.put("hotel_chn_name", brands[random.nextInt(brands.length)] + "酒店(" + city[1] + districts[d].replace("区", "") + n + "号店)");
        hotel.put("hotel_eng_name", "Hotel " + id);
        hotel.put("hotel_star", star[0]);
        hotel.put("hotel_star_desc", star[1]);
        hotel.put("min_price", String.valueOf(minPrice));
        hotel.put("city_code", city[0]);
        hotel.put("city_name", city[1]);
        hotel.put("district_code", districtCode(city[0], d));
        hotel.put("district_name", districts[d]);
        hotel.put("business_district_code", "B" + districtCode(city[0], d));
        hotel.put("business_district_name", districts[d].substring(0, districts[d].length() - 1) + "商圈");
        hotel.put("chn_address", city[1] + districts[d] + ROADS[random.nextInt(ROADS.length)] + (1 + random.nextInt(300)) + "号");
        hotel.put("telephone", city[8] + "-" + (60000000 + random.nextInt(30000000)));
        hotel.put("other_fixture", starLevel >= 4 ? "免费WiFi、停车场、餐厅、健身房" : "免费WiFi、停车场");
        hotel.put("check_in_time", "14:00");
        hotel.put("check_out_time", "12:00");
        hotel.put("latitude", String.format(Locale.ROOT, "%.4f", Double.parseDouble(city[6]) + (random.nextInt(400) - 200) / 5000.0));
        hotel.put("longitude", String.format(Locale.ROOT, "%.4f", Double.parseDouble(city[7]) + (random.nextInt(400) - 200) / 5000.0));
        hotel.put("appearance_pic_url", "http://" + SEARCH_HOST + "/static/" + id + "-0.png");
        hotel.put("hotel_introduce", star[1] + "酒店，位于" + districts[d] + "。");
        return hotel;
    }

    /** The hotel with this id, or null. */
    static JSONObject hotel(String id) {
        if (id == null || !id.matches("\\d{9}")) {
            return null;
        }
        String[] city = city(id.substring(0, 6));
        int n = Integer.parseInt(id.substring(6));
        return city == null || n < 1 || n > HOTELS_PER_CITY ? null : hotel(city, n);
    }

    static StandInServer.Reply hotelList(StandInServer.Call call) {
        LocalDate start = FlightService.parseDate(call.param("start_date", ""));
        LocalDate end = FlightService.parseDate(call.param("end_date", ""));
        if (start == null || end == null || !end.isAfter(start)) {
            return AppOrderService.fail("入住日期有误");
        }
        String[] city = city(call.param("city_code", ""));
        List<JSONObject> hotels = new ArrayList<>();
        if (city != null) {
            for (int n = 1; n <= HOTELS_PER_CITY; n++) {
                JSONObject hotel = hotel(city, n);
                if (matches(hotel, call)) {
                    hotels.add(hotel);
                }
            }
        }
        String latitude = call.param("latitude", "");
        String longitude = call.param("longitude", "");
        if (!latitude.isEmpty() && !longitude.isEmpty()) {
            for (JSONObject hotel : hotels) {
                hotel.put("distance", String.format(Locale.ROOT, "%.2f", km(Double.parseDouble(latitude), Double.parseDouble(longitude),
                        hotel.getDouble("latitude"), hotel.getDouble("longitude"))));
            }
        }
        Comparator<JSONObject> order = comparator(call.param("order_by", SORTS[0]), hotels.isEmpty() || hotels.get(0).containsKey("distance"));
        if (order != null) {
            hotels.sort(order);
        }
        int page = Math.max(1, parseInt(call.param("page"), 1));
        int size = Math.max(1, parseInt(call.param("page_num"), PAGE_SIZE));
        List<JSONObject> shown = new ArrayList<>();
        for (int i = (page - 1) * size; i < hotels.size() && i < page * size; i++) {
            shown.add(hotels.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("hotels", shown);
        return AppOrderService.ok(data);
    }

    static boolean matches(JSONObject hotel, StandInServer.Call call) {
        String stars = call.param("hotel_star", "");
        if (!stars.isEmpty() && !("," + stars + ",").contains("," + hotel.getString("hotel_star") + ",")) {
            return false;
        }
        String ranges = call.param("price_range", "");
        if (!ranges.isEmpty()) {
            int price = hotel.getIntValue("min_price");
            boolean inRange = false;
            for (String range : ranges.split(",")) {
                String[] bounds = range.split("-");
                if (bounds.length == 2 && price >= parseInt(bounds[0], 0) && price < parseInt(bounds[1], Integer.MAX_VALUE)) {
                    inRange = true;
                }
            }
            if (!inRange) {
                return false;
            }
        }
        String district = call.param("district_code", "");
        if (!district.isEmpty() && !district.equals(hotel.getString("district_code"))) {
            return false;
        }
        String area = call.param("business_district_code", "");
        if (!area.isEmpty() && !area.equals(hotel.getString("business_district_code"))) {
            return false;
        }
        String keyword = call.param("keyword", "");
        return keyword.isEmpty() || hotel.getString("hotel_chn_name").contains(keyword)
                || hotel.getString("chn_address").contains(keyword);
    }

    /** The sort codes the app sends (Constants.CONFIG.starRatings, in the order of its sort names). */
    static Comparator<JSONObject> comparator(String sort, boolean located) {
        Comparator<JSONObject> price = Comparator.comparingInt(h -> h.getIntValue("min_price"));
        Comparator<JSONObject> star = Comparator.comparingInt(h -> h.getIntValue("hotel_star"));
        switch (sort) {
            case "9":
                return located ? Comparator.comparingDouble(h -> h.getDoubleValue("distance")) : null;
            case "8":
                return price;
            case "7":
                return price.reversed();
            case "6":
                return star.thenComparing(price);
            case "5":
                return star.reversed().thenComparing(price);
            default:
                return null;
        }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- one hotel: rooms, pictures, prices ----

    static List<JSONObject> rooms(JSONObject hotel) {
        String id = hotel.getString("hotel_id");
        int base = hotel.getIntValue("min_price");
        int count = hotel.getIntValue("hotel_star") >= 4 ? 4 : 3;
        List<JSONObject> rooms = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            JSONObject room = new JSONObject(true);
            room.put("room_type_id", id + "R" + k);
            room.put("room_type_name", ROOMS[k][0]);
            room.put("bed_type", String.valueOf(k == 0 ? 2 : 1));
            room.put("bed_type_desc", ROOMS[k][1]);
            room.put("rate_plan_id", id + "P" + k);
            room.put("rate_plan_name", ROOMS[k][2]);
            room.put("breakfast_type_desc", ROOMS[k][2]);
            room.put("sale_price", String.valueOf(base * (Integer) ROOMS[k][3] / 100));
            room.put("pay_method", "1");
            room.put("pay_method_desc", "在线支付");
            room.put("currency", "RMB");
            // The top room of every fifth hotel is sold out.
            room.put("room_state", k == count - 1 && id.endsWith("5") ? "3" : "1");
            room.put("room_state_desc", k == count - 1 && id.endsWith("5") ? "满房" : "可订");
            room.put("cancel_description", "入住前一天18点前可免费取消");
            rooms.add(room);
        }
        return rooms;
    }

    /** The room of a rate plan id ("<hotel id>P<k>"), or null. */
    static JSONObject room(String ratePlanId) {
        if (ratePlanId == null || ratePlanId.length() < 11) {
            return null;
        }
        JSONObject hotel = hotel(ratePlanId.substring(0, 9));
        if (hotel == null) {
            return null;
        }
        for (JSONObject room : rooms(hotel)) {
            if (ratePlanId.equals(room.getString("rate_plan_id"))) {
                return room;
            }
        }
        return null;
    }

    /** One price per night from start (inclusive) to end (exclusive); weekend nights cost a fifth more. */
    static List<JSONObject> prices(JSONObject room, LocalDate start, LocalDate end) {
        List<JSONObject> prices = new ArrayList<>();
        int base = room.getIntValue("sale_price");
        for (LocalDate night = start; night.isBefore(end); night = night.plusDays(1)) {
            boolean weekend = night.getDayOfWeek() == DayOfWeek.FRIDAY || night.getDayOfWeek() == DayOfWeek.SATURDAY;
            JSONObject price = new JSONObject(true);
            price.put("sale_date", night.toString());
            price.put("sale_price", String.valueOf(weekend ? base * 6 / 5 : base));
            price.put("breakfast_num", room.getString("breakfast_type_desc").contains("双") ? "2" : room.getString("breakfast_type_desc").contains("单") ? "1" : "0");
            price.put("currency", "RMB");
            price.put("room_state", room.getString("room_state"));
            prices.add(price);
        }
        return prices;
    }

    static StandInServer.Reply hotelInfo(StandInServer.Call call) {
        JSONObject hotel = hotel(call.param("hotel_id"));
        if (hotel == null) {
            return AppOrderService.fail("酒店不存在");
        }
        JSONArray images = new JSONArray();
        String[] titles = {"外观", "大堂", "客房"};
        for (int i = 0; i < titles.length; i++) {
            JSONObject image = new JSONObject(true);
            image.put("image_url", "http://" + SEARCH_HOST + "/static/" + hotel.getString("hotel_id") + "-" + i + ".png");
            image.put("image_title", titles[i]);
            image.put("image_type", String.valueOf(i + 1));
            image.put("image_type_desc", titles[i]);
            images.add(image);
        }
        JSONObject data = new JSONObject(true);
        data.put("hotel_detail", hotel);
        data.put("hotel_images", images);
        data.put("room_info", rooms(hotel));
        return AppOrderService.ok(data);
    }

    static StandInServer.Reply salePrices(StandInServer.Call call) {
        JSONObject room = room(call.param("rate_plan_id"));
        LocalDate start = FlightService.parseDate(call.param("start_date", ""));
        LocalDate end = FlightService.parseDate(call.param("end_date", ""));
        if (room == null || start == null || end == null || !end.isAfter(start)) {
            return AppOrderService.fail("价格查询失败");
        }
        JSONObject data = new JSONObject(true);
        data.put("hotelPrices", prices(room, start, end));
        return AppOrderService.ok(data);
    }

    static StandInServer.Reply picture(StandInServer.Call call) throws Exception {
        String name = call.path.substring("/static/".length());
        if (!name.matches("\\d{9}-\\d\\.png")) {
            return StandInServer.Reply.notFound();
        }
        BufferedImage image = new BufferedImage(360, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3A7BD5 + (name.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return StandInServer.Reply.png(out.toByteArray());
    }

    // ---- booking ----

    static StandInServer.Reply preBook(StandInServer.Call call) {
        JSONObject hotel = hotel(call.param("hotel_id"));
        JSONObject room = room(call.param("rate_plan_id"));
        LocalDate start = FlightService.parseDate(call.param("start_date", ""));
        LocalDate end = FlightService.parseDate(call.param("end_date", ""));
        if (hotel == null || room == null || !room.getString("rate_plan_id").startsWith(hotel.getString("hotel_id"))) {
            return AppOrderService.fail("房型不存在");
        }
        if (start == null || end == null || !end.isAfter(start) || start.isBefore(LocalDate.now())) {
            return AppOrderService.fail("入住日期有误");
        }
        if ("3".equals(room.getString("room_state"))) {
            return AppOrderService.fail("该房型已满房");
        }
        JSONObject data = new JSONObject(true);
        data.put("can_immediate", "1");
        data.put("cancel_description", room.getString("cancel_description"));
        data.put("min_adv_cancel_hours", "24");
        data.put("sale_price_list", prices(room, start, end));
        return AppOrderService.ok(data);
    }

    static StandInServer.Reply createOrder(StandInServer.Call call) {
        String userId = call.param("user_id", "");
        JSONObject hotel = hotel(call.param("hotel_id"));
        JSONObject room = room(call.param("rate_plan_id"));
        LocalDate start = FlightService.parseDate(call.param("start_date", ""));
        LocalDate end = FlightService.parseDate(call.param("end_date", ""));
        int rooms = parseInt(call.param("room_num"), 0);
        List<String> guests = new ArrayList<>();
        try {
            guests = JSON.parseArray(call.param("guest_name", "[]"), String.class);
        } catch (Exception e) {
            // not a list of names
        }
        if (userId.isEmpty()) {
            return AppOrderService.fail("请先登录");
        }
        if (hotel == null || room == null || !room.getString("rate_plan_id").startsWith(hotel.getString("hotel_id"))
                || !room.getString("room_type_id").equals(call.param("room_type_id"))) {
            return AppOrderService.fail("房型不存在");
        }
        if (start == null || end == null || !end.isAfter(start)) {
            return AppOrderService.fail("入住日期有误");
        }
        if (rooms < 1 || rooms > 8 || guests == null || guests.size() != rooms) {
            return AppOrderService.fail("房客信息有误");
        }
        if (call.param("contact_mobile", "").isEmpty()) {
            return AppOrderService.fail("请填写联系电话");
        }
        String mail = call.param("mail_info", "");
        List<JSONObject> prices = prices(room, start, end);
        int total = mail.isEmpty() ? 0 : MAIL_FEE;
        for (JSONObject price : prices) {
            total += rooms * price.getIntValue("sale_price");
        }
        if (parseInt(call.param("total_amount"), -1) != total) {
            return AppOrderService.fail("价格已变动，请重新预订");
        }
        String orderId = String.format("H%s%04d", start.toString().replace("-", ""), NEXT_ORDER.getAndIncrement());
        JSONObject request = new JSONObject(true);
        for (String key : new String[]{"user_id", "hotel_id", "room_type_id", "rate_plan_id", "start_date", "end_date",
                "room_num", "latest_arrival_time", "total_amount", "contact_name", "contact_mobile", "guest_name", "mail_info"}) {
            request.put(key, call.param(key, ""));
        }
        JSONObject extension = new JSONObject(true);
        extension.put("hotel_info", hotel.toJSONString());
        extension.put("room_info", room.toJSONString());
        extension.put("original_request", request.toJSONString());
        extension.put("sale_info", JSON.toJSONString(prices));
        JSONArray details = new JSONArray();
        for (JSONObject price : prices) {
            JSONObject line = new JSONObject(true);
            line.put("content", price.getString("sale_date") + " " + room.getString("room_type_name") + " ¥" + price.getString("sale_price") + "x" + rooms);
            details.add(line);
        }
        if (!mail.isEmpty()) {
            JSONObject line = new JSONObject(true);
            line.put("content", "发票邮寄费用 ¥" + MAIL_FEE);
            details.add(line);
        }
        JSONArray children = new JSONArray();
        for (int i = 0; i < guests.size(); i++) {
            JSONObject child = new JSONObject(true);
            child.put("orderId", orderId);
            child.put("orderChildCode", orderId + "-" + (i + 1));
            child.put("orderStatus", "待支付");
            child.put("orderTicketPrice", (total - (mail.isEmpty() ? 0 : MAIL_FEE)) / (float) rooms);
            child.put("passenger", guests.get(i));
            child.put("seatClass", room.getString("room_type_name"));
            child.put("startStation", hotel.getString("hotel_chn_name"));
            child.put("startTime", start.toString());
            child.put("arriveTime", end.toString());
            child.put("flag", Collections.singletonMap("refund", 0));
            children.add(child);
        }
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderId);
        order.put("orderStatus", "待支付");
        order.put("orderTotalAmount", (float) total);
        order.put("orderRealPrice", 0f);
        order.put("orderCreateTime", LocalDateTime.now().format(SECOND));
        order.put("orderUserName", call.param("contact_name", ""));
        order.put("orderUserMobile", call.param("contact_mobile", ""));
        order.put("orderExtension", extension.toJSONString());
        order.put("orderPriceDetail", details);
        order.put("orderChildInfo", children);
        order.put("userId", userId);
        ORDERS.put(orderId, order);

        JSONObject pack = new JSONObject(true);
        pack.put("code", "200");
        pack.put("msg", "");
        pack.put("data", order);
        JSONObject data = new JSONObject(true);
        data.put("order_id", orderId);
        data.put("order", pack);
        return AppOrderService.ok(data);
    }

    static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
