/*
 * STAND-IN (part of StandInServer): the app backend's account and content: SMS code and sign-in, WeChat token, coupons, information, bulletins, recommended apps.
 *
 * The app's user backend (user.ticketapp.example), its content backend (admin.ticketapp.example) and WeChat's
 * token service (api.weixin.qq.com) are not reachable here. An SMS code is a fresh random number kept per mobile
 * (nothing is sent: tests read it with smsCode) and sign-in checks it; a user's id and coupons are derived from the
 * mobile; a WeChat code is good once and gives an open id derived from the WeChat app id. The notices, banners,
 * bulletins and recommended apps are a fixed set; their pictures are plain one-colour PNGs made here.
 */
package standin;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class AppAccountService {

    static final String USER_HOST = "user.ticketapp.example";
    static final String ADMIN_HOST = "admin.ticketapp.example";
    static final String WEIXIN_HOST = "api.weixin.qq.com";
    static final String STATIC = "http://" + ADMIN_HOST + "/static/";

    /** The last SMS code sent to each mobile. */
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    /** WeChat codes already exchanged (a code is good once). */
    private static final Set<String> USED_WX_CODES = Collections.synchronizedSet(new HashSet<String>());
    /** Hits of each recommended app, by id. */
    private static final Map<Integer, Integer> HITS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** title, desc, content */
    static final String[][] NOTICES = {
            {"春运购票提醒", "春运车票预售期为30天，请提前安排行程", "<h3>春运购票提醒</h3><p>春运期间车票预售期为30天，请提前安排行程，按时乘车。</p>"},
            {"系统维护公告", "每日23:00至次日6:00暂停购票服务", "<h3>系统维护公告</h3><p>每日23:00至次日6:00为系统维护时间，暂停购票、改签和退票服务。</p>"},
            {"新用户礼包", "登录即可领取优惠券", "<h3>新用户礼包</h3><p>手机号登录后，可在个人中心的优惠券中查看领取的优惠券。</p>"},
            {"退票规则说明", "开车前15天以上退票不收退票费", "<h3>退票规则说明</h3><p>开车前15天以上退票不收退票费，48小时以上按5%计，24小时以上按10%计，不足24小时按20%计。</p>"},
    };
    /** title, page, colour */
    static final Object[][] BANNERS = {
            {"火车票抢票", "banner1", 0x4F90D3}, {"特价机票", "banner2", 0x0CDAAF}, {"酒店优惠", "banner3", 0xF1C40F}};
    /** title, desc, page */
    static final String[][] BULLETINS = {
            {"关于调整退票规则的公告", "退票规则自本月起调整", "bulletin1"},
            {"客服电话变更通知", "客服电话已更换为新号码", "bulletin2"},
            {"支付方式说明", "支持支付宝和微信支付", "bulletin3"},
    };
    /** name, desc, base download count, colour */
    static final Object[][] APPS = {
            {"旅行日记", "记录每一次出行", 1200, 0xE67E22}, {"天气早知道", "出行前看看天气", 860, 0x3498DB},
            {"地铁通", "全国地铁线路查询", 530, 0x9B59B6}};
    /** Coupon types the app knows: 0 general, 1 train, 2 flight, 4 hotel. */
    static final int[] COUPON_TYPES = {0, 1, 2, 4};
    public static final int COUPONS_PER_USER = 23;

    private AppAccountService() {
    }

    static void register(StandInServer server) {
        server.route(USER_HOST, "/index.php?r=interface/send_code", call -> sendCode(call.param("mobile", "")));
        server.route(USER_HOST, "/index.php?r=interface/login", call -> signIn(call.param("mobile", ""), call.param("code", "")));
        server.route(USER_HOST, "/index.php?r=interface/get_user_coupon", AppAccountService::coupons);
        server.route(USER_HOST, "/index.php?r=interface/sign_days", call -> StandInServer.Reply.text(signDaysPage(call.param("user_id", ""))));
        server.route(WEIXIN_HOST, "/sns/oauth2/access_token", call -> accessToken(call.param("appid", ""), call.param("code", "")));
        server.route(ADMIN_HOST, "/index.php?r=api/bulletin/all_information", call -> ok(allInformation()));
        server.route(ADMIN_HOST, "/index.php?r=api/bulletin/get_list", call -> ok(bulletins("1".equals(call.param("pop")))));
        server.route(ADMIN_HOST, "/index.php?r=api/apply/get_apply", call -> "2".equals(call.param("system_type"))
                ? ok(recommendApps()) : reply(301, "暂无推荐", null));
        server.route(ADMIN_HOST, "/index.php?r=api/apply/hit_count", call -> hit(call.param("id", "")));
        server.route(ADMIN_HOST, "/static/", AppAccountService::staticFile);
    }

    /** The SMS code last sent to this mobile (tests read it as the user reads the message), or null. */
    public static String smsCode(String mobile) {
        return SMS_CODES.get(mobile);
    }

    /** How often a recommended app was tapped. */
    public static int hits(int appId) {
        Integer hits = HITS.get(appId);
        return hits == null ? 0 : hits;
    }

    /** The app's user id for a mobile. */
    public static String userId(String mobile) {
        return String.valueOf(100000 + (mobile.hashCode() & 0x7fffffff) % 900000);
    }

    static StandInServer.Reply sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return reply(400, "手机号码不正确", null);
        }
        SMS_CODES.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return reply(200, "", null);
    }

    static StandInServer.Reply signIn(String mobile, String code) {
        String sent = SMS_CODES.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return reply(400, "验证码错误", null);
        }
        SMS_CODES.remove(mobile);
        JSONObject user = new JSONObject(true);
        user.put("user_id", userId(mobile));
        user.put("user_phone", mobile);
        JSONObject data = new JSONObject(true);
        data.put("user", user);
        return ok(data);
    }

    /** WeChat's reply has no envelope: the token and open id, or errcode/errmsg. */
    static StandInServer.Reply accessToken(String appId, String code) {
        JSONObject reply = new JSONObject(true);
        if (appId.isEmpty() || !code.matches("[0-9a-f]{32}") || !USED_WX_CODES.add(code)) {
            reply.put("errcode", 40029);
            reply.put("errmsg", "invalid code");
            return StandInServer.Reply.json(reply);
        }
        reply.put("access_token", digest("token:" + code));
        reply.put("expires_in", 7200);
        reply.put("refresh_token", digest("refresh:" + code));
        reply.put("openid", openId(appId));
        reply.put("scope", "snsapi_userinfo");
        return StandInServer.Reply.json(reply);
    }

    /** The open id of the WeChat user of this device for a WeChat app id. */
    public static String openId(String appId) {
        return "o" + digest("openid:" + appId).substring(0, 27);
    }

    /**
     * A user's coupons, newest first. With a type, only that type's and general coupons; with an order amount, all
     * of them with fit_condition telling whether the amount reaches the coupon's limit; else one page.
     */
    static StandInServer.Reply coupons(StandInServer.Call call) {
        String userId = call.param("user_id", "");
        if (userId.isEmpty()) {
            return reply(400, "请先登录", null);
        }
        int type = parse(call.param("type"), -1);
        float amount = call.param("order_total_amount") == null ? -1 : Float.parseFloat(call.param("order_total_amount"));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject coupon : userCoupons(userId)) {
            int couponType = coupon.getIntValue("coupon_type");
            if (type < 0 || couponType == type || couponType == 0) {
                coupon.put("fit_condition", amount >= coupon.getIntValue("coupon_limit_money"));
                all.add(coupon);
            }
        }
        int page = amount > 0 ? 1 : Math.max(1, parse(call.param("page"), 1));
        int pageNum = amount > 0 ? Math.max(1, all.size()) : Math.max(1, parse(call.param("page_num"), 20));
        int from = Math.min(all.size(), (page - 1) * pageNum);
        JSONObject data = new JSONObject(true);
        data.put("coupon", all.subList(from, Math.min(all.size(), from + pageNum)));
        data.put("page", page);
        data.put("page_num", pageNum);
        data.put("total", all.size());
        return ok(data);
    }

    static List<JSONObject> userCoupons(String userId) {
        int seed = userId.hashCode() & 0x7fffffff;
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        int[] money = {5, 10, 20, 30, 50};
        int[] limit = {0, 50, 100, 200, 300};
        String[] typeNames = {"通用", "火车票", "机票", "", "酒店"};
        List<JSONObject> coupons = new ArrayList<>();
        for (int i = 0; i < COUPONS_PER_USER; i++) {
            int type = COUPON_TYPES[(seed + i) % COUPON_TYPES.length];
            int m = money[(seed / 7 + i * 3) % money.length];
            int l = limit[(seed / 11 + i) % limit.length];
            if (l > 0 && l < m * 2) {
                l = m * 2;
            }
            // every fifth coupon has run out
            boolean expired = i % 5 == 4;
            LocalDate start = today.minusDays(10 + i);
            LocalDate end = expired ? today.minusDays(1 + i % 3) : today.plusDays(30 + i);
            JSONObject c = new JSONObject(true);
            c.put("id", seed % 10000 * 100 + i + 1);
            c.put("coupon_id", "C" + userId + String.format("%02d", i + 1));
            c.put("coupon_name", typeNames[type] + m + "元优惠券");
            c.put("title", typeNames[type] + "优惠券");
            c.put("coupon_desc", "满" + l + "元可用");
            c.put("coupon_type", type);
            c.put("coupon_money", m);
            c.put("coupon_limit_money", l);
            c.put("money_limit_desc", l == 0 ? "无门槛" : "满" + l + "元可用");
            c.put("limit_desc", (type == 0 ? "全部产品" : typeNames[type] + "订单") + "可用，每单限用一张");
            c.put("useful_time", start.format(DAY));
            c.put("limit_end_time", end.format(DAY));
            c.put("useful_time_flag", !expired);
            c.put("coupon_use_status", expired ? 2 : 0);
            c.put("user_id", userId);
            coupons.add(c);
        }
        return coupons;
    }

    static JSONObject allInformation() {
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Shanghai")).withHour(9).withMinute(0);
        List<JSONObject> banners = new ArrayList<>();
        for (int i = 0; i < BANNERS.length; i++) {
            banners.add(banner(i + 1, (String) BANNERS[i][0], (String) BANNERS[i][1], now.minusDays(i)));
        }
        List<JSONObject> notices = new ArrayList<>();
        for (int i = 0; i < NOTICES.length; i++) {
            JSONObject n = new JSONObject(true);
            n.put("title", NOTICES[i][0]);
            n.put("desc", NOTICES[i][1]);
            n.put("content", NOTICES[i][2]);
            n.put("createTime", now.minusDays(3L * i).format(MINUTE));
            notices.add(n);
        }
        JSONObject data = new JSONObject(true);
        data.put("app_banner", banners);
        data.put("app_pop", Collections.singletonList(banner(11, "新用户礼包", "pop", now)));
        data.put("information_list", notices);
        data.put("splash_screen_img", Collections.singletonList(banner(21, "出行季", "splash", now)));
        return data;
    }

    static JSONObject banner(int id, String title, String page, LocalDateTime created) {
        JSONObject b = new JSONObject(true);
        b.put("id", id);
        b.put("title", title);
        b.put("type", 1);
        b.put("is_del", 0);
        b.put("picture_url", STATIC + page + ".png");
        b.put("jump_url", STATIC + page + ".html");
        b.put("create_time", created.format(MINUTE));
        return b;
    }

    static JSONObject bulletins(boolean popOnly) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; !popOnly && i < BULLETINS.length; i++) {
            list.add(bulletin(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        // the first bulletin also pops up on start
        data.put("pop_list", Collections.singletonList(bulletin(0)));
        return data;
    }

    static JSONObject bulletin(int i) {
        JSONObject b = new JSONObject(true);
        b.put("title", BULLETINS[i][0]);
        b.put("desc", BULLETINS[i][1]);
        b.put("url", STATIC + BULLETINS[i][2] + ".html");
        b.put("created_at", String.valueOf(System.currentTimeMillis() / 1000 - 86400L * (i + 1)));
        return b;
    }

    static List<JSONObject> recommendApps() {
        List<JSONObject> apps = new ArrayList<>();
        for (int i = 0; i < APPS.length; i++) {
            int id = i + 1;
            JSONObject a = new JSONObject(true);
            a.put("id", id);
            a.put("app_name", APPS[i][0]);
            a.put("desc", APPS[i][1]);
            a.put("icon_link", STATIC + "app" + id + ".png");
            a.put("download_link", STATIC + "app" + id + ".html");
            a.put("download_count", String.valueOf((Integer) APPS[i][2] + hits(id)));
            a.put("sort", id);
            a.put("status", 1);
            a.put("is_open", 1);
            a.put("is_del", 0);
            a.put("system_type", 2);
            a.put("create_time", "2016-01-0" + id + " 10:00:00");
            apps.add(a);
        }
        return apps;
    }

    static StandInServer.Reply hit(String id) {
        int appId = parse(id, 0);
        if (appId < 1 || appId > APPS.length) {
            return reply(400, "应用不存在", null);
        }
        HITS.merge(appId, 1, Integer::sum);
        return reply(200, "", null);
    }

    /** The daily red packet page: signing in goes through the app's WeChat bridge (lyObj). */
    static String signDaysPage(String userId) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>每日红包</title></head><body>"
                + "<h3>每日红包</h3><p id=\"state\">" + (userId.isEmpty() ? "请先登录" : "今日尚未签到") + "</p>"
                + "<button onclick=\"lyObj.wxLogin('wxstandinappid','wxstandinsecret')\">微信签到</button> "
                + "<button onclick=\"lyObj.toCoupon()\">我的优惠券</button>"
                + "<script>function wxLoginResult(s){document.getElementById('state').innerHTML='签到成功';}</script>"
                + "</body></html>";
    }

    /** Plain pages for the links and one-colour pictures for the images the content names. */
    static StandInServer.Reply staticFile(StandInServer.Call call) throws Exception {
        String name = call.path.substring("/static/".length());
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        String title = title(base);
        if (title == null) {
            return StandInServer.Reply.notFound();
        }
        if (name.endsWith(".html")) {
            return StandInServer.Reply.text("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h3>" + title + "</h3></body></html>");
        }
        if (!name.endsWith(".png")) {
            return StandInServer.Reply.notFound();
        }
        boolean icon = base.startsWith("app");
        BufferedImage image = new BufferedImage(icon ? 96 : 720, icon ? 96 : 300, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(colour(base)));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return StandInServer.Reply.png(out.toByteArray());
    }

    private static String title(String base) {
        for (Object[] b : BANNERS) {
            if (b[1].equals(base)) {
                return (String) b[0];
            }
        }
        for (String[] b : BULLETINS) {
            if (b[2].equals(base)) {
                return b[0];
            }
        }
        for (int i = 0; i < APPS.length; i++) {
            if (("app" + (i + 1)).equals(base)) {
                return (String) APPS[i][0];
            }
        }
        return "pop".equals(base) ? "新用户礼包" : "splash".equals(base) ? "出行季" : null;
    }

    private static int colour(String base) {
        for (Object[] b : BANNERS) {
            if (b[1].equals(base)) {
                return (Integer) b[2];
            }
        }
        for (int i = 0; i < APPS.length; i++) {
            if (("app" + (i + 1)).equals(base)) {
                return (Integer) APPS[i][3];
            }
        }
        return "pop".equals(base) ? 0xE74C3C : 0x6CB5F4;
    }

    static StandInServer.Reply ok(Object data) {
        return reply(200, "", data);
    }

    static StandInServer.Reply reply(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return StandInServer.Reply.json(reply);
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
