// Stand-in backend for the Adi app (used by tests and runs), not the real server.
package stubserver;

import static stubserver.Util.*;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in backend: every path the app calls, on 127.0.0.1, with state in memory built from
 * seed.json. Each start() gets its own fresh state.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private volatile boolean verbose;

    private StubServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    /** Starts a server with fresh state on the port (0 = any free port). */
    public static StubServer start(int port) {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer s = new StubServer(http, pool, new Backend(seed));
            http.setExecutor(pool);
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** SMS texts "sent" to that phone number, oldest first. */
    public List<String> outbox(String phoneNumber) {
        synchronized (backend) {
            return backend.outbox(phoneNumber);
        }
    }

    /** The push token (FCM id) the server holds for the user, or null. */
    public String pushToken(String socialLoginId) {
        synchronized (backend) {
            Backend.User u = backend.users.get(socialLoginId);
            return u == null ? null : u.gcmId;
        }
    }

    /** The pharmacy's side: it hands the order to its courier. */
    public void assignCourier(String orderId) {
        synchronized (backend) {
            backend.pharmacy.assignCourier(orderId);
        }
    }

    /** The user has no past care: drops their prescriptions, orders, visits, chats and bills. */
    public void clearHistory(String socialLoginId) {
        synchronized (backend) {
            backend.records.removeIf(o -> o.get("_user").getAsString().equals(socialLoginId));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8", out;
        Req req = null;
        try {
            req = parse(ex);
            Object result;
            synchronized (backend) {
                result = backend.dispatch(req);
            }
            if (result instanceof String) {
                type = "text/html; charset=utf-8";
                out = (String) result;
            } else {
                out = GSON.toJson((JsonElement) result);
            }
        } catch (Fail f) {
            status = f.http;
            // A GET without a valid token (or with another user's id) answers 401/403, so that list
            // screens take their error path instead of reading an empty answer; Splash's check
            // reads success false instead.
            if (f.auth && req != null && req.method.equals("GET") && !req.path.endsWith("/getUserInformation")) status = f.code;
            out = GSON.toJson(f.body());
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(new Fail(500, "Server error: " + e, false).body());
            e.printStackTrace();
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        if (text.startsWith("{")) {
            try {
                body = JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonParseException e) {
                throw fail(400, "The body is not valid JSON").http(400);
            }
        } else if (!text.isEmpty()) {
            form(text).forEach(body::addProperty);
        }
        return new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, query, body, ex.getRequestHeaders());
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }
}
