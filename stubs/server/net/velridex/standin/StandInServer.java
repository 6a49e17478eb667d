// Stand-in for the app's backend server (it can't be had here): answers the routes the app calls, on
// 127.0.0.1:80 (http) and :443 (https), from an in-memory store seeded from stubs/server/data/*.json.
package net.velridex.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** A route's answer when the call fails as a business error: {code, msg} with HTTP 200. */
    public static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        /** A non-zero code that still carries data (e.g. WeChat sign-in: code 1 with the nickname). */
        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    public interface Handler {
        /** Returns the envelope's data (null for none). */
        Object handle(Call call);
    }

    /** One request as a route sees it. */
    public final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final JsonElement body;
        public final String sessionKey;
        public String msg = "成功";
        final Map<String, String> replyHeaders = new LinkedHashMap<>();

        Call(String method, String path, JsonElement body, String sessionKey) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.sessionKey = sessionKey;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A field of the JSON body (PascalCase keys, as the app sends them), or a form field. */
        public String field(String name) {
            if (body != null && body.isJsonObject() && body.getAsJsonObject().has(name)
                    && !body.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement value = body.getAsJsonObject().get(name);
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        /** The session this call carries, created on first use. */
        public JsonObject session() {
            return sessions.computeIfAbsent(sessionKey == null ? "" : sessionKey, k -> new JsonObject());
        }

        /** The logged-in user of this session, or a 30000 answer. */
        public JsonObject user() {
            JsonObject session = session();
            if (!session.has("phone")) {
                throw new Fail(30000, "请先登录");
            }
            return store.find("users", "phone", session.get("phone").getAsString());
        }

        public void header(String name, String value) {
            replyHeaders.put(name, value);
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.parts = template.replaceAll("^/+", "").split("/");
            this.handler = handler;
        }

        boolean match(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equalsIgnoreCase(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    /** A route module: registers the routes of one part of the app. Every class of this package named *Routes is one. */
    public interface Routes {
        void register(StandInServer server);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store(new File("stubs/server/data"));
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private HttpsServer https;

    public StandInServer() {
        File dir;
        try {
            // under Robolectric the sandbox class loader gives no code source: locate the class file itself
            dir = new File(StandInServer.class.getResource("StandInServer.class").toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String[] names = new File(dir, "net/velridex/standin").list((d, name) -> name.endsWith("Routes.class") && !name.contains("$"));
        Arrays.sort(names);
        for (String name : names) {
            try {
                Class<?> type = Class.forName("net.velridex.standin." + name.replace(".class", ""));
                ((Routes) type.getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer();
        server.listen();
        return server;
    }

    private void listen() throws Exception {
        // small writes (TLS records) go out at once: each call of the app opens a new connection
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        String keystore = System.getProperty("standin.keystore", "target/standin/server.p12");
        if (new File(keystore).exists()) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, "changeit".toCharArray());
            // Conscrypt, as the app's OkHttp uses under Robolectric: a JDK TLS server stalls there.
            SSLContext tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
            tls.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", this::serve);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        }
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
    }

    /** Back to the seeded data, no sessions, an empty log. */
    public void reset() {
        store.reload();
        sessions.clear();
        log.clear();
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    /** What the server "sent" (SMS codes, captchas): printed, and kept for whoever tries the app. */
    public void log(String line) {
        log.add(line);
        System.out.println("[stand-in server] " + line);
    }

    public List<String> log() {
        return new ArrayList<>(log);
    }

    public Map<String, JsonObject> sessions() {
        return sessions;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String reply;
        Map<String, String> headers = new LinkedHashMap<>();
        try {
            byte[] raw = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonElement body = null;
            if (type.contains("json") && raw.length > 0) {
                body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            }
            String path = exchange.getRequestURI().getPath();
            Call call = new Call(exchange.getRequestMethod(), path, body, exchange.getRequestHeaders().getFirst("SessionKey"));
            if (type.startsWith("multipart/form-data")) {
                Multipart.parse(raw, type, call.form, call.files);
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        call.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String[] parts = path.replaceAll("^/+", "").split("/");
            for (int i = 0; i < parts.length; i++) {
                parts[i] = URLDecoder.decode(parts[i], "UTF-8");
            }
            Route found = null;
            for (Route route : routes) {
                call.params.clear();
                if (route.match(call.method, parts, call.params)) {
                    found = route;
                    break;
                }
            }
            if (found == null) {
                log("no route: " + call.method + " " + path);
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                Object data = found.handler.handle(call);
                if (data instanceof byte[]) {
                    // a file (PDF, picture): sent as it is
                    String fileType = java.net.URLConnection.guessContentTypeFromName(path);
                    exchange.getResponseHeaders().set("Content-Type", fileType == null ? "application/octet-stream" : fileType);
                    call.replyHeaders.forEach(exchange.getResponseHeaders()::set);
                    exchange.sendResponseHeaders(200, ((byte[]) data).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) data);
                    }
                    return;
                }
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", call.msg);
                if (data != null) {
                    envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                }
            } catch (Fail fail) {
                if (fail.code == 404) {
                    // a file that is not there: a real 404, as a file server answers
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                envelope.addProperty("code", fail.code);
                envelope.addProperty("msg", fail.getMessage());
                if (fail.data != null) {
                    envelope.add("data", fail.data instanceof JsonElement ? (JsonElement) fail.data : GSON.toJsonTree(fail.data));
                }
            }
            headers.putAll(call.replyHeaders);
            if (!(exchange instanceof HttpsExchange) && (call.sessionKey != null && !call.sessionKey.isEmpty() || headers.containsKey("SessionKey"))) {
                log("session key over http: " + path);
            }
            reply = GSON.toJson(envelope);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
            reply = GSON.toJson(envelope);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Reads a seed file's text. */
    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
