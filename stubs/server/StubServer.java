package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1 only. It answers the /api/v1/... calls of the app in
 * the envelope the app reads ({"code":"0","message":...,"data":...}), the OSS calls of a resumable
 * upload (on a second port, see Oss), the media / bundle files and the H5 pages, from the seed data in stubs/server/seed.json.
 * State (users, tokens, orders, coupons, history ...) lives in memory for the server's life.
 *
 * Alone: java -cp target/classes:gson.jar server.StubServer [port]   (port 0 = any free port)
 * In code: StubServer s = StubServer.start(0); System.setProperty("ttschool.server", s.baseUrl());
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String baseUrl;
    final File root;
    final Backend backend;
    final Oss oss;

    private StubServer(int port, File root) throws IOException {
        this.root = root;
        // keep idle connections open as a real backend does: the JDK closes them after 30 s, and the
        // app's client (no retry) then loses the next call it sends on a pooled connection
        System.setProperty("sun.net.httpserver.idleInterval", System.getProperty("sun.net.httpserver.idleInterval", "600"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        String seedText = new String(Files.readAllBytes(new File(root, "seed.json").toPath()), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(seedText.replace("{base}", baseUrl)).getAsJsonObject();
        backend = new Backend(this, seed);
        oss = new Oss(this, seed.getAsJsonObject("oss"));
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes any free port. The data folder is the system
     * property stubserver.root, or stubs/server under the working directory.
     */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new File(System.getProperty("stubserver.root", "stubs/server")));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.baseUrl()
                + "  (start the app with -Dttschool.server=" + server.baseUrl() + ")");
    }

    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        oss.stop();
        executor.shutdownNow();
    }

    ExecutorService executor() {
        return executor;
    }

    /**
     * The last SMS code sent to this mobile (a real server would text it; here it is logged and
     * read by the start and the tests).
     */
    public String smsCode(String mobile) {
        return backend.smsCode(mobile);
    }

    /**
     * The text of the captcha image with this id.
     */
    public String captchaCode(String captchaId) {
        return backend.captchaCode(captchaId);
    }

    static void log(String text) {
        System.out.println("[stub-server] " + text);
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            // callers join "api/v1/..." and "/api/v1/..." to the base URL alike
            String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/{2,}", "/");
            if (path.startsWith("/api/v1/")) {
                Req req = new Req(ex);
                JsonObject body;
                synchronized (backend) {
                    body = backend.call(path.substring("/api/v1/".length()), req);
                }
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else if (oss.owns(ex)) {
                oss.handle(ex);
            } else {
                Backend.Page page;
                synchronized (backend) {
                    page = backend.page(path, new Req(ex));
                }
                if (page == null) {
                    send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, page.type, page.bytes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                map.put(k, v);
            }
        }
        return map;
    }

    /**
     * One request: query, form fields and JSON body merged into params (the JSON body is also kept
     * whole), and the jwtToken header.
     */
    static class Req {
        final String method;
        final Map<String, String> params;
        final JsonObject json;
        final String token;
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            params = parseQuery(ex.getRequestURI().getRawQuery());
            body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonObject parsed = null;
            if (text.startsWith("{")) {
                try {
                    parsed = JsonParser.parseString(text).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : parsed.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                    }
                } catch (RuntimeException e) {
                    parsed = null;
                }
            } else if (type.contains("x-www-form-urlencoded") || (!text.isEmpty() && text.contains("="))) {
                params.putAll(parseQuery(text));
            }
            json = parsed == null ? new JsonObject() : parsed;
            String t = ex.getRequestHeaders().getFirst("jwtToken");
            token = t == null || t.isEmpty() || "null".equals(t) ? null : t;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        long num(String key, long def) {
            try {
                String v = str(key);
                return v.isEmpty() ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
