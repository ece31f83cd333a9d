/*
 * STAND-IN (part of StandInServer): train search: station list, left-ticket query, train stops.
 *
 * The railway site (kyfw.12306.cn) is not reachable here. Its station list is a fixed table in its own
 * station_name.js form; the trains of a left-ticket query are derived from the two station codes (numbers, times,
 * distance, seats and prices come from a hash of them) and the date (the tickets left, and trains that don't run
 * that day); the same query gives the same trains. Tickets are on sale for CONTROL_DAY days after today (on the
 * last day from the sale time of the departure station on); later dates answer with trains that can't be bought
 * yet, as the site does. The stops of a train (czxx/queryByTrainNo) are derived from the same train. A train's
 * secretStr is the URL-encoded Base64 of "train_no|train code|yyyy-MM-dd|from code|to code"; trainOf(secretStr)
 * gives that train back.
 */
package standin;

import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrainSearchService {

    static final String HOST = "kyfw.12306.cn";
    /** Days after today that can be bought (the last one from the sale time on). */
    static final int CONTROL_DAY = 29;

    /** short code, name, telecode, full pinyin, short pinyin */
    static final String[][] STATIONS = {
            {"bji", "北京", "BJP", "beijing", "bj"}, {"vnp", "北京南", "VNP", "beijingnan", "bjn"},
            {"bxp", "北京西", "BXP", "beijingxi", "bjx"}, {"vap", "北京北", "VAP", "beijingbei", "bjb"},
            {"sha", "上海", "SHH", "shanghai", "sh"}, {"aoh", "上海虹桥", "AOH", "shanghaihongqiao", "shhq"},
            {"snh", "上海南", "SNH", "shanghainan", "shn"}, {"tji", "天津", "TJP", "tianjin", "tj"},
            {"txp", "天津西", "TXP", "tianjinxi", "tjx"}, {"cqi", "重庆", "CQW", "chongqing", "cq"},
            {"cuw", "重庆北", "CUW", "chongqingbei", "cqb"}, {"gzh", "广州", "GZQ", "guangzhou", "gz"},
            {"izq", "广州南", "IZQ", "guangzhounan", "gzn"}, {"szh", "深圳", "SZQ", "shenzhen", "sz"},
            {"ioq", "深圳北", "IOQ", "shenzhenbei", "szb"}, {"hzh", "杭州", "HZH", "hangzhou", "hz"},
            {"hgh", "杭州东", "HGH", "hangzhoudong", "hzd"}, {"nji", "南京", "NJH", "nanjing", "nj"},
            {"nkh", "南京南", "NKH", "nanjingnan", "njn"}, {"whn", "武汉", "WHN", "wuhan", "wh"},
            {"hkn", "汉口", "HKN", "hankou", "hk"}, {"xan", "西安", "XAY", "xian", "xa"},
            {"xay", "西安北", "EAY", "xianbei", "xab"}, {"cdu", "成都", "CDW", "chengdu", "cd"},
            {"icw", "成都东", "ICW", "chengdudong", "cdd"}, {"csh", "长沙", "CSQ", "changsha", "cs"},
            {"csn", "长沙南", "CWQ", "changshanan", "csn"}, {"zzh", "郑州", "ZZF", "zhengzhou", "zz"},
            {"zzd", "郑州东", "ZAF", "zhengzhoudong", "zzd"}, {"jna", "济南", "JNK", "jinan", "jn"},
            {"jnx", "济南西", "JGK", "jinanxi", "jnx"}, {"sya", "沈阳", "SYT", "shenyang", "sy"},
            {"heb", "哈尔滨", "HBB", "haerbin", "heb"}, {"cch", "长春", "CCT", "changchun", "cc"},
            {"dli", "大连", "DLT", "dalian", "dl"}, {"qda", "青岛", "QDK", "qingdao", "qd"},
            {"xme", "厦门", "XMS", "xiamen", "xm"}, {"fzh", "福州", "FZS", "fuzhou", "fz"},
            {"nch", "南昌", "NCG", "nanchang", "nc"}, {"hfe", "合肥", "HFH", "hefei", "hf"},
            {"tyu", "太原", "TYV", "taiyuan", "ty"}, {"sjz", "石家庄", "SJP", "shijiazhuang", "sjz"},
            {"lzh", "兰州", "LZJ", "lanzhou", "lz"}, {"kmi", "昆明", "KMM", "kunming", "km"},
            {"gya", "贵阳", "GIW", "guiyang", "gy"}, {"nni", "南宁", "NNZ", "nanning", "nn"},
            {"hht", "呼和浩特", "HHC", "huhehaote", "hhht"}, {"szo", "苏州", "SZH", "suzhou", "sz"},
            {"wxi", "无锡", "WXH", "wuxi", "wx"}, {"nbo", "宁波", "NGH", "ningbo", "nb"},
            {"xzh", "徐州", "XCH", "xuzhou", "xz"}, {"bbn", "蚌埠南", "BMH", "bengbunan", "bbn"},
    };

    /** train letter, speed km/h, seat types (the last '1' of a K/T/Z train is the standing record) */
    static final Object[][] KINDS = {{"G", 250, "OM9"}, {"D", 180, "OM"}, {"Z", 120, "1341"},
            {"T", 110, "1341"}, {"K", 85, "1341"}};
    /** price per km in yuan by seat type */
    static final Map<Character, Double> PER_KM = new LinkedHashMap<>();
    static final String[] SALE_TIMES = {"0800", "0900", "1000", "1100", "1230", "1400", "1530"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    static {
        PER_KM.put('9', 1.46);
        PER_KM.put('M', 0.74);
        PER_KM.put('O', 0.46);
        PER_KM.put('4', 0.40);
        PER_KM.put('3', 0.26);
        PER_KM.put('1', 0.15);
    }

    private TrainSearchService() {
    }

    static void register(StandInServer server) {
        server.route(HOST, "/otn/resources/js/framework/station_name.js", call -> StandInServer.Reply.text(stationNames()));
        server.route(HOST, "/otn/leftTicket/log", call -> StandInServer.Reply.json(envelope(null)));
        server.route(HOST, "/otn/leftTicket/query", call -> {
            LocalDate date = LocalDate.parse(call.param("leftTicketDTO.train_date", ""));
            String from = call.param("leftTicketDTO.from_station", "");
            String to = call.param("leftTicketDTO.to_station", "");
            if (station(from) == null || station(to) == null || from.equals(to) || date.isBefore(LocalDate.now())) {
                return StandInServer.Reply.json(envelope(new ArrayList<>()));
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject train : trains(from, to, date)) {
                JSONObject row = new JSONObject(true);
                row.put("queryLeftNewDTO", train);
                row.put("secretStr", secretStr(train, date));
                row.put("buttonTextInfo", "Y".equals(train.getString("canWebBuy")) ? "预订" : "暂不销售");
                rows.add(row);
            }
            return StandInServer.Reply.json(envelope(rows));
        });
        server.route(HOST, "/otn/czxx/queryByTrainNo", call -> {
            JSONObject data = new JSONObject(true);
            data.put("data", stops(call.param("train_no", ""), call.param("from_station_telecode", ""),
                    call.param("to_station_telecode", ""), LocalDate.parse(call.param("depart_date", ""))));
            return StandInServer.Reply.json(envelope(data));
        });
    }

    /** The train a secretStr of a query names (queryLeftNewDTO fields), or null. */
    public static JSONObject trainOf(String secretStr) {
        try {
            String plain = new String(Base64.getDecoder().decode(URLDecoder.decode(secretStr, "UTF-8")),
                    StandardCharsets.UTF_8);
            String[] part = plain.split("\\|");
            for (JSONObject train : trains(part[3], part[4], LocalDate.parse(part[2]))) {
                if (train.getString("train_no").equals(part[0])) {
                    return train;
                }
            }
        } catch (Exception e) {
            // not one of ours
        }
        return null;
    }

    static String stationNames() {
        StringBuilder out = new StringBuilder("var station_names ='");
        for (int i = 0; i < STATIONS.length; i++) {
            String[] s = STATIONS[i];
            out.append('@').append(s[0]).append('|').append(s[1]).append('|').append(s[2]).append('|')
                    .append(s[3]).append('|').append(s[4]).append('|').append(i);
        }
        return out.append("';").toString();
    }

    static JSONObject envelope(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("validateMessagesShowId", "_validatorMessage");
        reply.put("status", true);
        reply.put("httpstatus", 200);
        if (data != null) {
            reply.put("data", data);
        }
        reply.put("messages", new ArrayList<String>());
        reply.put("validateMessages", new JSONObject());
        return reply;
    }

    static String[] station(String telecode) {
        for (String[] s : STATIONS) {
            if (s[2].equals(telecode)) {
                return s;
            }
        }
        return null;
    }

    /** A non-negative hash of the parts (FNV-1a), the seed of everything derived. */
    static long hash(Object... parts) {
        long h = 1469598103934665603L;
        for (Object part : parts) {
            for (byte b : (String.valueOf(part) + "|").getBytes(StandardCharsets.UTF_8)) {
                h = (h ^ (b & 0xff)) * 1099511628211L;
            }
        }
        return h & Long.MAX_VALUE;
    }

    static int pick(long seed, int n) {
        return (int) (seed % n);
    }

    static String time(int minutes) {
        int m = (minutes % (24 * 60) + 24 * 60) % (24 * 60);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    /** Route length in km: the same both ways. */
    static int distance(String from, String to) {
        return 120 + pick(from.compareTo(to) < 0 ? hash(from, to) : hash(to, from), 1500);
    }

    /** The trains between two stations on a day, ordered by departure. */
    static List<JSONObject> trains(String from, String to, LocalDate date) {
        String[] a = station(from);
        String[] b = station(to);
        int km = distance(from, to);
        int count = 4 + pick(hash(from, to), 7);
        LocalDate lastDay = LocalDate.now().plusDays(CONTROL_DAY);
        String saleTime = SALE_TIMES[pick(hash(from), SALE_TIMES.length)];
        boolean onSale = date.isBefore(lastDay) || date.equals(lastDay)
                && !LocalTime.now().isBefore(LocalTime.parse(saleTime.substring(0, 2) + ":" + saleTime.substring(2)));
        List<JSONObject> list = new ArrayList<>();
        int departure = 6 * 60 + pick(hash(to, from), 60) / 5 * 5;
        for (int i = 0; i < count && departure < 22 * 60; i++) {
            long seed = hash(from, to, i);
            // Half of them G, a fifth to three tenths D, the rest slower (no Z or T under 700 km).
            int draw = pick(seed, 10);
            Object[] kind = KINDS[draw < 5 ? 0 : draw < (km < 700 ? 8 : 7) ? 1 : km < 700 ? 4 : draw - 5];
            int minutes = km * 60 / (Integer) kind[1] + 5 * pick(seed >> 8, 6);
            String code = kind[0] + String.valueOf(1 + pick(hash(from, to, i), 1999));
            boolean stopped = i > 0 && pick(hash(from, to, date, i), 9) == 0;
            String seatTypes = stopped ? "" : (String) kind[2];
            StringBuilder ypInfo = new StringBuilder();
            StringBuilder feature = new StringBuilder();
            StringBuilder ypEx = new StringBuilder();
            for (int s = 0; s < seatTypes.length(); s++) {
                char type = seatTypes.charAt(s);
                boolean standing = type == '1' && s == seatTypes.length() - 1;
                int price = (int) Math.round(Math.max(10, km * PER_KM.get(type)) * 10);
                int left = !onSale || pick(hash(code, date, s), 5) == 0 ? 0 : 1 + pick(hash(code, date, s, 1), 400);
                ypInfo.append(type).append(String.format("%05d%04d", price, standing ? 3000 + left : left));
                feature.append(type).append('3');
                ypEx.append(standing ? 'W' : type).append('0');
            }
            String[] origin = terminal(seed >> 4, a, b, b);
            String[] terminus = terminal(seed >> 12, b, a, origin);
            JSONObject t = new JSONObject(true);
            t.put("train_no", String.format("%02d%04d%-6s", 24 + pick(seed >> 24, 70), pick(hash(code), 10000), code).replace(' ', '0'));
            t.put("station_train_code", code);
            t.put("start_station_telecode", origin[2]);
            t.put("start_station_name", origin[1]);
            t.put("end_station_telecode", terminus[2]);
            t.put("end_station_name", terminus[1]);
            t.put("from_station_telecode", a[2]);
            t.put("from_station_name", a[1]);
            t.put("to_station_telecode", b[2]);
            t.put("to_station_name", b[1]);
            t.put("start_time", time(departure));
            t.put("arrive_time", time(departure + minutes));
            t.put("day_difference", String.valueOf((departure + minutes) / (24 * 60)));
            t.put("train_class_name", "");
            t.put("lishi", String.format("%02d:%02d", minutes / 60, minutes % 60));
            t.put("canWebBuy", stopped ? "N" : onSale ? "Y" : "IS_TIME_NOT_BUY");
            t.put("lishiValue", String.valueOf(minutes));
            t.put("yp_info", ypInfo.toString());
            t.put("control_train_day", lastDay.format(DAY));
            t.put("start_train_date", date.format(DAY));
            t.put("seat_feature", feature.toString());
            t.put("yp_ex", ypEx.toString());
            t.put("train_seat_feature", "3");
            t.put("seat_types", seatTypes);
            t.put("location_code", "P" + (1 + pick(seed >> 20, 4)));
            List<String[]> route = route(t);
            t.put("from_station_no", String.format("%02d", route.indexOf(a) + 1));
            t.put("to_station_no", String.format("%02d", route.indexOf(b) + 1));
            t.put("control_day", CONTROL_DAY);
            t.put("sale_time", saleTime);
            t.put("is_support_card", "1");
            t.put("controlled_train_flag", stopped ? "1" : "0");
            t.put("controlled_train_message", stopped ? "列车停运" : "正常车次，不受控");
            list.add(t);
            departure += 45 + pick(seed >> 28, 120) / 5 * 5;
        }
        return list;
    }

    /** Where a train starts or ends: the queried station itself half of the time, else one of the others. */
    static String[] terminal(long seed, String[] own, String[] not, String[] nor) {
        String[] other = STATIONS[pick(seed >> 1, STATIONS.length)];
        return pick(seed, 2) == 0 || other == own || other == not || other == nor ? own : other;
    }

    /** The stations a train calls at, from its start to its end station. */
    static List<String[]> route(JSONObject train) {
        String trainNo = train.getString("train_no");
        String[] a = station(train.getString("from_station_telecode"));
        String[] b = station(train.getString("to_station_telecode"));
        String[] origin = station(train.getString("start_station_telecode"));
        String[] terminus = station(train.getString("end_station_telecode"));
        List<String[]> route = new ArrayList<>();
        if (origin != a) {
            route.add(origin);
        }
        route.add(a);
        for (int i = 0; i < pick(hash(trainNo, "between"), 3); i++) {
            String[] s = STATIONS[pick(hash(trainNo, i), STATIONS.length)];
            if (s != b && s != terminus && !route.contains(s)) {
                route.add(s);
            }
        }
        route.add(b);
        if (terminus != b && !route.contains(terminus)) {
            route.add(terminus);
        }
        return route;
    }

    /** The stops of a train (czxx/queryByTrainNo); those outside the trip asked are disabled. */
    static List<JSONObject> stops(String trainNo, String from, String to, LocalDate date) {
        List<JSONObject> stops = new ArrayList<>();
        if (station(from) == null || station(to) == null) {
            return stops;
        }
        for (JSONObject train : trains(from, to, date)) {
            if (!train.getString("train_no").equals(trainNo)) {
                continue;
            }
            List<String[]> route = route(train);
            int a = route.indexOf(station(from));
            int b = route.indexOf(station(to));
            String[] start = train.getString("start_time").split(":");
            int depart = Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1]);
            int trip = Integer.parseInt(train.getString("lishiValue"));
            for (int i = 0; i < route.size(); i++) {
                String[] s = route.get(i);
                // Before the departure station 40 minutes a stop, evenly between the two, 40 after the arrival.
                int arrive = i <= a ? depart - (a - i) * 40 : i <= b ? depart + trip * (i - a) / (b - a) : depart + trip + (i - b) * 40;
                int wait = i == 0 || i == route.size() - 1 ? 0 : 2 + pick(hash(trainNo, s[2]), 5);
                JSONObject stop = new JSONObject(true);
                if (i == 0) {
                    stop.put("start_station_name", s[1]);
                    stop.put("station_train_code", train.getString("station_train_code"));
                    stop.put("end_station_name", route.get(route.size() - 1)[1]);
                    stop.put("train_class_name", train.getString("station_train_code").substring(0, 1));
                    stop.put("service_type", "2");
                }
                stop.put("arrive_time", i == 0 ? "----" : time(arrive));
                stop.put("station_name", s[1]);
                stop.put("start_time", i == route.size() - 1 ? time(arrive) : time(arrive + wait));
                stop.put("stopover_time", wait == 0 ? "----" : wait + "分钟");
                stop.put("station_no", String.format("%02d", i + 1));
                stop.put("isEnabled", i >= a && i <= b);
                stops.add(stop);
            }
        }
        return stops;
    }

    static String secretStr(JSONObject train, LocalDate date) {
        String plain = train.getString("train_no") + "|" + train.getString("station_train_code") + "|" + date + "|"
                + train.getString("from_station_telecode") + "|" + train.getString("to_station_telecode");
        try {
            return URLEncoder.encode(Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8)), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
