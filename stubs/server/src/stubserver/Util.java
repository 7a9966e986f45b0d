// Stand-in backend for the Adi app (used by tests and runs), not the real server.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** JSON, time and request helpers of the stand-in backend. Stateless. */
final class Util {
    private Util() { }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** A refused call: HTTP status, error_code and error_message, optionally a data value. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final boolean auth;
        int http = 200;
        JsonElement data = JsonNull.INSTANCE;

        Fail(int code, String message, boolean auth) {
            super(message);
            this.code = code;
            this.auth = auth;
        }

        Fail http(int status) { http = status; return this; }

        Fail data(JsonElement d) { data = d; return this; }

        JsonObject body() {
            JsonObject o = obj("success", false, "error_code", code, "error_message", getMessage(),
                    "error", getMessage());
            o.add("data", data);
            return o;
        }
    }

    static Fail fail(int code, String message) { return new Fail(code, message, false); }

    /** One parsed request: query parameters, a JSON or form body, headers. */
    static final class Req {
        final String method, path;
        final Map<String, String> query;
        final JsonObject body;
        final Headers headers;

        Req(String method, String path, Map<String, String> query, JsonObject body, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        String header(String name) { return headers.getFirst(name); }

        /** A non-blank parameter from the query string, else from the body, else null. */
        String p(String key) {
            String v = query.get(key);
            if (v == null || v.isBlank()) v = body.has(key) ? str(body, key) : null;
            return v == null || v.isBlank() ? null : v.trim();
        }

        String need(String key) {
            String v = p(key);
            if (v == null) throw fail(400, key + " is required");
            return v;
        }
    }

    static JsonObject ok(Object data) { return ok(data, ""); }

    static JsonObject ok(Object data, String message) {
        return obj("success", true, "error_code", 0, "error_message", message, "data", data);
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(tree(o));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) { return (JsonArray) tree(items); }

    /** A value as text: "" when missing or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double num(JsonObject o, String key) {
        try {
            String s = str(o, key).trim();
            return s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static long longValue(JsonObject o, String key) { return o.get(key).getAsLong(); }

    /** Strings of an array; a plain string is split on commas. */
    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !x.getAsString().isBlank()) out.add(x.getAsString().trim());
        } else {
            for (String s : e.getAsString().split(",")) if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    /** A copy without the internal keys (those starting with "_"). */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    static void def(JsonObject o, String key, Object value) {
        if (!o.has(key) || o.get(key).isJsonNull()) o.add(key, tree(value));
    }

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&amp;", "&").replace("&nbsp;", " ")
                .replaceAll("\\s+", " ").trim();
    }

    static String iso(Instant t) { return ISO.format(t); }

    /** ISO instant with or without millis or offset, or a bare date (midnight GMT); null if neither. */
    static Instant parseTime(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim().replace(' ', '+');
        try { return Instant.parse(s); } catch (Exception ignored) { }
        try { return OffsetDateTime.parse(s).toInstant(); } catch (Exception ignored) { }
        try { return LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant(); } catch (Exception ignored) { }
        return null;
    }

    /** Great-circle distance in km between two points given as [lng, lat] arrays. */
    static double km(JsonArray lngLat, double lat, double lng) {
        double lat2 = lngLat.get(1).getAsDouble(), lng2 = lngLat.get(0).getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
