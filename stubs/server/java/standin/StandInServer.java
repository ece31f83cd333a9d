/*
 * STAND-IN: a small local server standing in for the remote services the app talks to, which these
 * machines can't reach: the railway site (kyfw.12306.cn, epay.12306.cn), the app's own backends
 * (*.example hosts), WeChat's token service (api.weixin.qq.com) and the Alipay gateway. It is started by
 * the start class and by the tests only. The app's URLs stay as written: the JVM resolves those host
 * names to this machine through stubs/server/hosts (-Djdk.net.hosts.file), and HTTPS is served with a key
 * made by keytool when the server starts, trusted through javax.net.ssl.trustStore.
 *
 * Replies are computed from the requests; what the app adds (passengers, orders, ...) is kept in memory.
 * Each service lives in its own class and registers its routes in start().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandInServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String host;
        public final String path;
        /** Query and form parameters together (form values win). */
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> cookies = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;
        final List<String> setCookies = new ArrayList<>();

        Call(String method, String host, String path, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** Per-client state, kept under the JSESSIONID cookie (set on first use). */
        public Map<String, Object> session() {
            String id = cookies.get("JSESSIONID");
            if (id == null || !SESSIONS.containsKey(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                SESSIONS.put(id, new ConcurrentHashMap<String, Object>());
                setCookie("JSESSIONID", id);
                cookies.put("JSESSIONID", id);
            }
            return SESSIONS.get(id);
        }

        public void setCookie(String name, String value) {
            setCookies.add(name + "=" + value + "; Path=/");
        }
    }

    /** One reply. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object value) {
            String text = value instanceof String ? (String) value : com.alibaba.fastjson.JSON.toJSONString(value);
            return new Reply(200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(String text) {
            return new Reply(200, "text/html;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply png(byte[] data) {
            return new Reply(200, "image/png", data);
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Map<String, Map<String, Object>> SESSIONS = new ConcurrentHashMap<>();

    private static StandInServer instance;

    /** host -> path prefix -> handler; the longest matching prefix wins. */
    private final Map<String, Map<String, Handler>> routes = new ConcurrentHashMap<>();

    private StandInServer() {
    }

    /** Registers a handler for a host and a path (or path prefix ending in '/' or '*', or "<path>?r=<action>"). */
    public void route(String host, String path, Handler handler) {
        routes.computeIfAbsent(host, h -> new ConcurrentHashMap<>()).put(path, handler);
    }

    /** Starts the server once per JVM (ports 80 and 443 on 127.0.0.1) and returns it. */
    public static synchronized StandInServer start() {
        if (instance != null) {
            return instance;
        }
        try {
            StandInServer server = new StandInServer();
            TrainSearchService.register(server);
            RailwayAccountService.register(server);
            RailwayOrderService.register(server);
            AppAccountService.register(server);
            FlightService.register(server);
            HotelService.register(server);
            AppOrderService.register(server);
            server.listen();
            instance = server;
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    private void listen() throws Exception {
        SSLContext ssl = makeSslContext();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", this::serve);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    private SSLContext makeSslContext() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "standin-" + UUID.randomUUID());
        dir.mkdirs();
        File keys = new File(dir, "server.p12");
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String host : HOSTS) {
            san.append(",dns:").append(host);
        }
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        drain(p.getInputStream());
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("standin", keyStore.getCertificate("standin"));
        File trustFile = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, "standin".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "standin".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // The default context may have been made before the properties were set: hand it on too.
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return context;
    }

    static final String[] HOSTS = {"kyfw.12306.cn", "epay.12306.cn", "mapi.alipay.com", "api.weixin.qq.com",
            "admin.ticketapp.example", "user.ticketapp.example", "api.flight.ticketapp.example",
            "api.hotel.ticketapp.example", "api.flight.booking.example", "api.hotel.booking.example",
            "client.app-backend.example", "scheme.example"};

    private void serve(HttpExchange exchange) {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "";
            }
            int colon = host.indexOf(':');
            if (colon > 0) {
                host = host.substring(0, colon);
            }
            byte[] body = drain(exchange.getRequestBody());
            Call call = new Call(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath(), body);
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                call.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            parseParams(exchange.getRequestURI().getRawQuery(), call.params);
            String type = call.headers.get("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(call.bodyText(), call.params);
            }
            String cookie = call.headers.get("cookie");
            if (cookie != null) {
                for (String part : cookie.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        call.cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
            // The app's own backends name the action in the query ("/index.php?r=flightquery/flight_query"):
            // a route key "<path>?r=<action>" answers that action alone.
            Map<String, Handler> byPath = routes.get(host);
            Handler handler = byPath == null || call.param("r") == null ? null : byPath.get(call.path + "?r=" + call.param("r"));
            if (handler == null) {
                handler = find(host, call.path);
            }
            Reply reply = handler == null ? Reply.notFound() : handler.handle(call);
            for (String c : call.setCookies) {
                exchange.getResponseHeaders().add("Set-Cookie", c);
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                exchange.getResponseBody().write(reply.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, msg.length);
                exchange.getResponseBody().write(msg);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private Handler find(String host, String path) {
        Map<String, Handler> byPath = routes.get(host);
        if (byPath == null) {
            return null;
        }
        Handler exact = byPath.get(path);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String key : byPath.keySet()) {
            String prefix = key.endsWith("*") ? key.substring(0, key.length() - 1) : key;
            if ((key.endsWith("*") || key.endsWith("/")) && path.startsWith(prefix)
                    && (best == null || prefix.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : byPath.get(best);
    }

    static void parseParams(String raw, Map<String, String> into) throws Exception {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] drain(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
