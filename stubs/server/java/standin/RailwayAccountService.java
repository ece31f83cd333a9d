/*
 * STAND-IN (part of StandInServer): the railway account: login page, captcha, login, user check, sign out, passengers.
 *
 * The captcha is a PNG of 8 tiles (2 rows of 4 under a 30 px header); the header shows a swatch, and the
 * tiles of that colour are the answer. The answer is issued and remembered per session; the check and the
 * login compare the touched points ("x,y,x,y..." in image pixels, y counted from below the header) with it.
 * Any user name with a password logs in. Passengers are kept per session, as the app adds them.
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import javax.imageio.ImageIO;

public final class RailwayAccountService {

    static final int WIDTH = 293;
    static final int HEADER = 30;
    static final int TILE_W = 73;
    static final int TILE_H = 80;
    static final Color ANSWER = new Color(0xD0, 0x30, 0x30);
    static final Color OTHER = new Color(0x30, 0x70, 0xC0);

    private static final Random RANDOM = new Random();
    /** The answer (tile indices) of the captcha issued last, whatever the session: for tests. */
    private static volatile TreeSet<Integer> lastAnswer;

    private RailwayAccountService() {
    }

    static void register(StandInServer server) {
        String host = "kyfw.12306.cn";
        server.route(host, "/otn/login/init", call -> {
            call.session();
            return StandInServer.Reply.text("<html><head><title>登录</title></head><body>"
                    + "<form id=\"loginForm\"><input name=\"loginUserDTO.user_name\"/>"
                    + "<input name=\"userDTO.password\" type=\"password\"/><img id=\"img_rand_code\"/></form>"
                    + "</body></html>");
        });
        server.route(host, "/otn/passcodeNew/getPassCodeNew", call -> {
            TreeSet<Integer> answer = new TreeSet<>();
            int count = 1 + RANDOM.nextInt(3);
            while (answer.size() < count) {
                answer.add(RANDOM.nextInt(8));
            }
            call.session().put(call.param("rand", "sjrand"), answer);
            lastAnswer = answer;
            return StandInServer.Reply.png(drawCaptcha(answer));
        });
        server.route(host, "/otn/passcodeNew/checkRandCodeAnsyn", call -> {
            boolean ok = matches(call.session().get(call.param("rand", "sjrand")), call.param("randCode"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("result", ok ? "1" : "0");
            data.put("msg", ok ? "TRUE" : "FALSE");
            return StandInServer.Reply.json(envelope(data));
        });
        server.route(host, "/otn/login/loginAysnSuggest", call -> {
            Map<String, Object> session = call.session();
            // a captcha answers for one login attempt only
            Object answer = session.remove("sjrand");
            String user = call.param("loginUserDTO.user_name", "");
            String password = call.param("userDTO.password", "");
            Map<String, Object> data = new LinkedHashMap<>();
            List<String> messages = new ArrayList<>();
            if (!matches(answer, call.param("randCode"))) {
                messages.add("验证码不正确！");
            } else if (user.isEmpty()) {
                messages.add("登录名不能为空！");
            } else if (password.isEmpty()) {
                messages.add("密码不能为空！");
            } else {
                session.put("user", user);
                data.put("loginCheck", "Y");
            }
            Map<String, Object> reply = envelope(data);
            reply.put("messages", messages);
            return StandInServer.Reply.json(reply);
        });
        server.route(host, "/otn/login/checkUser", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("flag", call.session().containsKey("user"));
            return StandInServer.Reply.json(envelope(data));
        });
        server.route(host, "/otn/login/loginOut", call -> {
            call.session().remove("user");
            return StandInServer.Reply.text("<html><body>已退出</body></html>");
        });
        server.route(host, "/otn/confirmPassenger/getPassengerDTOs", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isExist", true);
            data.put("exMsg", "");
            data.put("two_isOpenClick", new String[]{"93", "95", "97", "99"});
            data.put("other_isOpenClick", new String[]{"91", "93", "98", "99", "95", "97"});
            data.put("normal_passengers", passengers(call));
            data.put("dj_passengers", new ArrayList<>());
            return StandInServer.Reply.json(envelope(data));
        });
        server.route(host, "/otn/passengers/add", call -> {
            List<Map<String, Object>> list = passengers(call);
            String name = call.param("passenger_name", "");
            String idType = call.param("passenger_id_type_code", "");
            String idNo = call.param("passenger_id_no", "");
            String message = name.isEmpty() || idNo.isEmpty() ? "姓名和证件号码不能为空"
                    : find(list, idType, idNo) != null ? "该联系人已存在，请使用修改操作" : null;
            if (message == null) {
                Map<String, Object> p = new LinkedHashMap<>();
                int code = (Integer) call.session().merge("passengerCount", 1, (a, b) -> (Integer) a + (Integer) b);
                p.put("code", String.valueOf(code));
                p.put("index_id", String.valueOf(code - 1));
                p.put("total_times", "99");
                p.put("sex_code", call.param("sex_code", ""));
                p.put("country_code", call.param("country_code", "CN"));
                p.put("passenger_type", call.param("passenger_type", "1"));
                p.put("passenger_type_name", typeName(call.param("passenger_type", "1")));
                update(p, name, idType, idNo);
                list.add(p);
            }
            return result(message);
        });
        server.route(host, "/otn/passengers/edit", call -> {
            List<Map<String, Object>> list = passengers(call);
            Map<String, Object> p = find(list, call.param("old_passenger_id_type_code", ""),
                    call.param("old_passenger_id_no", ""));
            String name = call.param("passenger_name", "");
            String idNo = call.param("passenger_id_no", "");
            String message = p == null ? "该联系人不存在" : name.isEmpty() || idNo.isEmpty() ? "姓名和证件号码不能为空" : null;
            if (message == null) {
                update(p, name, call.param("passenger_id_type_code", ""), idNo);
            }
            return result(message);
        });
        server.route(host, "/otn/passengers/delete", call -> {
            List<Map<String, Object>> list = passengers(call);
            Map<String, Object> p = find(list, call.param("passenger_id_type_code", ""), call.param("passenger_id_no", ""));
            if (p != null) {
                list.remove(p);
            }
            return result(p == null ? "该联系人不存在" : null);
        });
    }

    /**
     * For tests, who play the person looking at the picture: a point low in each tile of the captcha
     * issued last that answers it (right), or in each of those that don't (a wrong answer), in the points
     * the app sends (image pixels, y counted from below the header).
     */
    public static List<int[]> captchaPoints(boolean right) {
        List<int[]> points = new ArrayList<>();
        for (int tile = 0; tile < 8; tile++) {
            if (lastAnswer.contains(tile) == right) {
                points.add(new int[]{(tile % 4) * TILE_W + TILE_W / 2, (tile / 4) * TILE_H + TILE_H - 10});
            }
        }
        return points;
    }

    /** For tests: no session is signed in to the railway account. */
    public static void signOutEverywhere() {
        for (Map<String, Object> session : StandInServer.SESSIONS.values()) {
            session.remove("user");
        }
    }

    static byte[] drawCaptcha(TreeSet<Integer> answer) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(WIDTH, HEADER + 2 * TILE_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        // the header: "touch every tile of this colour"
        g.setColor(ANSWER);
        g.fillRect(WIDTH - 60, 5, 50, 20);
        for (int i = 0; i < 8; i++) {
            g.setColor(answer.contains(i) ? ANSWER : OTHER);
            g.fillRect((i % 4) * TILE_W + 3, HEADER + (i / 4) * TILE_H + 3, TILE_W - 6, TILE_H - 6);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** True when the touched points hit exactly the answer's tiles. */
    static boolean matches(Object answer, String touched) {
        if (!(answer instanceof TreeSet) || touched == null || touched.isEmpty()) {
            return false;
        }
        TreeSet<Integer> tiles = new TreeSet<>();
        String[] parts = touched.split(",");
        if (parts.length % 2 != 0) {
            return false;
        }
        for (int i = 0; i < parts.length; i += 2) {
            int x;
            int y;
            try {
                x = Integer.parseInt(parts[i].trim());
                y = Integer.parseInt(parts[i + 1].trim());
            } catch (NumberFormatException e) {
                return false;
            }
            if (x < 0 || y < 0 || x >= 4 * TILE_W || y >= 2 * TILE_H) {
                return false;
            }
            tiles.add((y / TILE_H) * 4 + x / TILE_W);
        }
        return tiles.equals(answer);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> passengers(StandInServer.Call call) {
        return (List<Map<String, Object>>) call.session().computeIfAbsent("passengers",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String idType, String idNo) {
        synchronized (list) {
            for (Map<String, Object> p : list) {
                if (idType.equals(p.get("passenger_id_type_code")) && idNo.equalsIgnoreCase((String) p.get("passenger_id_no"))) {
                    return p;
                }
            }
        }
        return null;
    }

    static void update(Map<String, Object> p, String name, String idType, String idNo) {
        p.put("passenger_name", name);
        p.put("passenger_id_type_code", idType);
        p.put("passenger_id_type_name", "1".equals(idType) ? "二代身份证" : "B".equals(idType) ? "护照" : "其他证件");
        p.put("passenger_id_no", idNo);
    }

    static String typeName(String type) {
        return "2".equals(type) ? "儿童" : "3".equals(type) ? "学生" : "4".equals(type) ? "残疾军人、伤残人民警察" : "成人";
    }

    /** The reply to add/edit/delete: data.flag, and the reason in messages when refused. */
    static StandInServer.Reply result(String message) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("flag", message == null);
        Map<String, Object> reply = envelope(data);
        if (message != null) {
            reply.put("messages", java.util.Collections.singletonList(message));
        }
        return StandInServer.Reply.json(reply);
    }

    static Map<String, Object> envelope(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("validateMessagesShowId", "_validatorMessage");
        reply.put("status", true);
        reply.put("httpstatus", 200);
        reply.put("data", data);
        reply.put("messages", new ArrayList<>());
        reply.put("validateMessages", new LinkedHashMap<>());
        return reply;
    }
}
