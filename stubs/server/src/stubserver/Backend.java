// Stand-in backend for the Adi app (used by tests and runs), not the real server.
package stubserver;

import static stubserver.Util.*;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;
import java.util.stream.Collectors;

/**
 * The state of one server (users, tokens, pins, SMS outbox, records) and the calls on users:
 * sign-up, OTP login, profile, addresses, referral, credits and the history list.
 * Prescriptions, orders, appointments, chats and hospital bills are all "records": JSON objects in
 * the shape the app reads, plus internal keys starting with "_" (_type, _user, _at) that pub() drops.
 */
final class Backend {
    interface Route { Object run(Req r) throws Exception; }

    static final class User {
        final JsonObject fields = new JsonObject();      // profile fields under the app's key names
        String code, referredBy, contactsToken, gcmId, gcmPid;
        final List<JsonObject> addresses = new ArrayList<>(), credits = new ArrayList<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final JsonArray contacts = new JsonArray();

        String id() { return str(fields, "social_login_id"); }
        String name() { return str(fields, "name"); }
        String phone() { return str(fields, "phone_number"); }
    }

    static final String[] TYPES = {"PRESCRIPTION", "ORDERS", "APPOINTMENT", "CHAT_INFO", "HOSPITAL_BILL"};
    static final String[] HISTORY_KEYS = {"prescriptions", "orders", "appointments", "chats", "hospital_bills"};

    final JsonObject seed;
    final ZoneId zone;
    final Random random = new SecureRandom();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // access token -> social_login_id
    final Map<String, String[]> pins = new HashMap<>();          // id|phone -> {pin, expiry millis}
    final List<String[]> sms = new ArrayList<>();                // {phone, text}, oldest first
    final List<JsonObject> locations = new ArrayList<>();
    final List<JsonObject> records = new ArrayList<>();
    final Map<String, Long> seq = new HashMap<>();
    final Clinic clinic;
    final Pharmacy pharmacy;

    Backend(JsonObject seed) {
        this.seed = seed;
        zone = ZoneId.of(str(seed, "timezone"));
        clinic = new Clinic(this);
        pharmacy = new Pharmacy(this);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            newUser(u).code = str(u, "referral_code");
        }
        routes();
    }

    void on(String method, String path, Route r) { routes.put(method + " " + path, r); }

    Object dispatch(Req r) throws Exception {
        Route route = routes.get(r.method + " " + r.path);
        if (route != null) return route.run(r);
        boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + r.path));
        throw fail(known ? 405 : 404, (known ? "Method not allowed on " : "No such path: ") + r.path).http(known ? 405 : 404);
    }

    long next(String kind, long first) { return seq.merge(kind, first, (a, b) -> a + 1); }

    Instant now() { return Instant.now(); }

    // ---- records ----

    /** A new record of the user's, dated at (history order), with the given key-value pairs. */
    JsonObject record(String type, User u, Instant at, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("_type", type);
        o.addProperty("_user", u.id());
        o.addProperty("_at", at.toEpochMilli());
        records.add(o);
        return o;
    }

    List<JsonObject> records(String type, User u) {
        return records.stream().filter(o -> str(o, "_type").equals(type) && (u == null || str(o, "_user").equals(u.id())))
                .sorted(Comparator.comparingLong((JsonObject o) -> longValue(o, "_at")).reversed()).collect(Collectors.toList());
    }

    JsonObject find(String type, User u, String idKey, String id, String what) {
        return records(type, u).stream().filter(o -> str(o, idKey).equals(id)).findFirst()
                .orElseThrow(() -> fail(404, "No " + what + " with id " + id));
    }

    // ---- auth ----

    User auth(Req r) {
        String t = r.header("x-access-token");
        String id = t == null ? null : tokens.get(t);
        if (id == null) throw new Fail(401, t == null || t.isBlank() ? "Please log in" : "Your session has expired, please log in again", true);
        return users.get(id);
    }

    /** The token's user; a user id also named in the call (query, body or header) must be that user. */
    User auth(Req r, String idKey) {
        User u = auth(r);
        for (String id : new String[]{r.p(idKey), r.header("social_login_id")})
            if (id != null && !id.isBlank() && !id.equals("null") && !id.equals(u.id()))
                throw new Fail(403, "The access token belongs to another user", true);
        return u;
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw fail(404, "No user with social_login_id " + id + "; please sign up first");
        return u;
    }

    List<String> outbox(String phone) {
        String d = digits(phone);
        return sms.stream().filter(m -> m[0].equals(d) || (d.length() >= 10 && m[0].endsWith(d)))
                .map(m -> m[1]).collect(Collectors.toList());
    }

    // ---- users ----

    User newUser(JsonObject b) {
        User u = new User();
        for (String k : new String[]{"social_login_id", "social_login_type", "name", "email_address", "profile_picture_url",
                "sex", "birth_date", "weight", "height", "blood_group", "phone_number", "lastlogin_signup_date"})
            u.fields.addProperty(k, k.equals("phone_number") ? digits(str(b, k)) : str(b, k));
        for (String k : new String[]{"known_conditions", "known_allergies", "known_medication"})
            u.fields.add(k, arr(strings(b.get(k))));
        String letters = u.name().replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        String prefix = (letters + "ADIX").substring(0, 4);
        do u.code = prefix + (10 + random.nextInt(90)); while (byCode(u.code) != null);
        users.put(u.id(), u);
        pharmacy.givePrescriptions(u);
        clinic.giveBills(u);
        return u;
    }

    User byCode(String code) {
        return users.values().stream().filter(x -> code.equalsIgnoreCase(x.code)).findFirst().orElse(null);
    }

    JsonObject info(User u) {
        return obj("social_login_id", u.id(), "social_login_type", str(u.fields, "social_login_type"), "name", u.name(),
                "email_address", str(u.fields, "email_address"), "profile_picture_url", str(u.fields, "profile_picture_url"),
                "phone_number", u.phone(), "referral_code", u.code);
    }

    JsonObject profile(User u) {
        JsonObject o = obj("social_login_id", u.id(), "name", u.name());
        for (String k : new String[]{"email_address", "profile_picture_url", "social_login_type", "height", "weight", "sex",
                "birth_date", "blood_group", "known_conditions", "known_allergies", "known_medication"})
            o.add(k, u.fields.get(k).deepCopy());
        return o;
    }

    String phone(String raw, User u) {
        String p = digits(raw);
        if (p.length() < 10 || p.length() > 13) throw fail(400, "Please enter a valid phone number");
        for (User x : users.values())
            if (x != u && x.phone().equals(p)) throw fail(409, "A user with that phone already exists");
        return p;
    }

    static String appHash(String pkg) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(pkg.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(h).substring(0, 11);
    }

    void addCredit(User u, int credit, String reason, String summary) {
        if (credit != 0) u.credits.add(obj("credit", String.valueOf(credit), "reason", reason, "summary", summary,
                "date", iso(now())));
    }

    private void routes() {
        on("GET", "/api/users/checkSocialLoginId", r -> {
            User u = users.get(r.need("social_login_id"));
            return ok(u == null ? null : info(u));
        });
        on("POST", "/api/users/addUser", r -> {
            String id = r.need("social_login_id");
            if (users.containsKey(id)) throw fail(409, "A user with that social login id already exists");
            if (r.body.has("are_terms_and_conditions_accepted") && !r.body.get("are_terms_and_conditions_accepted").getAsBoolean())
                throw fail(400, "Please accept the terms and conditions");
            if (r.p("name") == null) throw fail(400, "name is required");
            if (r.p("phone_number") != null) phone(r.p("phone_number"), null);
            return ok(info(newUser(r.body)), "You are successfully registered");
        });
        on("POST", "/api/users/registerUser", r -> {
            User u = user(r.need("social_login_id"));
            String phone = phone(r.need("phone_number"), u);
            String pin = String.format("%04d", random.nextInt(10000));
            pins.put(u.id() + "|" + phone, new String[]{pin, String.valueOf(now().toEpochMilli() + 10 * 60_000)});
            String pkg = r.p("package_name") == null ? "com.brimero.adi" : r.p("package_name");
            // No SMS is delivered here: the text with its pin is only appended to the sms list,
            // and outbox is the only code in this file that reads it back.
            sms.add(new String[]{phone, "<#> Your Adi verification code is " + pin + "\n" + appHash(pkg)});
            return ok(obj("phone_number", phone), "A verification code has been sent to +" + phone);
        });
        on("GET", "/api/users/authenticateOTP", r -> {
            User u = user(r.need("social_login_id"));
            String phone = digits(r.need("phone_number")), key = u.id() + "|" + phone, pin = r.need("pin");
            String[] sent = pins.get(key);
            if (sent == null) throw fail(404, "No verification code was sent to this number; please ask for a new one");
            if (now().toEpochMilli() > Long.parseLong(sent[1])) {
                pins.remove(key);
                throw fail(410, "The verification code has expired; please ask for a new one");
            }
            if (!sent[0].equals(pin)) throw fail(403, "Invalid OTP");
            pins.remove(key);
            u.fields.addProperty("phone_number", phone(phone, u));
            String token = new java.math.BigInteger(128, random).toString(16);
            tokens.put(token, u.id());
            return ok(token, "Logged in");
        });
        on("GET", "/api/users/checkAndGetUserPhoneNumber", r -> {
            User u = users.get(r.need("social_login_id"));
            if (u == null) throw fail(404, "No user with that social login id").data(new JsonPrimitive(""));
            if (u.phone().isEmpty()) throw fail(404, "No phone number on record").data(new JsonPrimitive(""));
            return ok(u.phone());
        });
        on("POST", "/api/users/upload_contacts_info", r -> {
            auth(r).contactsToken = r.need("google_token");
            return ok(null, "Contacts will be imported");
        });
        on("POST", "/api/users/updatePhoneNumber", r -> {
            User u = auth(r, "social_login_id");
            u.fields.addProperty("phone_number", phone(r.need("phone_number"), u));
            return ok(info(u), "Phone number updated");
        });
        on("POST", "/api/users/updateLocation", r -> {
            locations.add(obj("location", r.need("location"), "received_at", iso(now())));
            return ok(null, "Location received");
        });
        on("POST", "/api/users/updatePushToken", r -> {
            User u = auth(r, "social_login_id");
            u.gcmId = r.need("google_cloud_messaging_id");
            u.gcmPid = r.p("google_cloud_messaging_pid");
            return ok(null, "Push token updated");
        });
        on("GET", "/api/users/getUserInformation", r -> ok(info(auth(r))));
        on("GET", "/api/users/getUserProfile", r -> ok(profile(auth(r, "social_login_id"))));
        on("POST", "/api/users/updateUserProfile", r -> {
            User u = auth(r, "social_login_id");
            JsonObject b = r.body;
            if (b.has("name") && str(b, "name").isBlank()) throw fail(400, "Please enter your name");
            for (String k : new String[]{"weight", "height"})
                if (!str(b, k).isBlank() && num(b, k) == null) throw fail(400, "Please enter your " + k + " as a number");
            String dob = str(b, "birth_date");
            if (!dob.isEmpty()) {
                Instant t = parseTime(dob);
                if (t == null || t.isAfter(now())) throw fail(400, "Please enter a valid date of birth");
                dob = iso(t);
            }
            for (String k : new String[]{"name", "sex", "weight", "height", "email_address", "blood_group", "profile_picture_url"})
                if (b.has(k)) u.fields.addProperty(k, str(b, k).trim());
            if (b.has("birth_date")) u.fields.addProperty("birth_date", dob);
            for (String k : new String[]{"known_conditions", "known_allergies", "known_medication"})
                if (b.has(k)) u.fields.add(k, arr(strings(b.get(k))));
            if (b.has("phone_number")) u.fields.add("other_phone_numbers", arr(strings(b.get("phone_number"))));
            return ok(profile(u), "Profile has been updated");
        });
        on("GET", "/api/users/getPreExistingConditionsList", r -> {
            auth(r, "social_login_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : seed.getAsJsonArray("conditions")) list.add(obj("name", c.getAsString()));
            return ok(list);
        });

        // addresses
        on("GET", "/api/users/getUserAddress", r -> ok(arr(auth(r, "social_login_id").addresses)));
        on("POST", "/api/users/addUserAddress", r -> {
            User u = auth(r, "social_login_id");
            String id = r.p("address_id");
            JsonObject a = id == null ? new JsonObject() : address(u, id);
            Double lat = num(r.body, "latitude"), lng = num(r.body, "longitude");
            if (id == null && (lat == null || lng == null)) throw fail(400, "latitude and longitude are required");
            if ((lat != null && Math.abs(lat) > 90) || (lng != null && Math.abs(lng) > 180)) throw fail(400, "Invalid location");
            if (id == null && r.p("address1") == null) throw fail(400, "Please enter the address");
            for (String k : new String[]{"address1", "address2", "city", "state", "tag", "zipcode"})
                if (r.body.has(k) || id == null) a.addProperty(k, str(r.body, k));
            if (lat != null && lng != null) a.add("lng_lat", arr(List.of(lng, lat)));
            if (id == null) {
                a.addProperty("address_id", String.valueOf(next("address", 1)));
                u.addresses.add(a);
            }
            return ok(a, id == null ? "Address added" : "Address updated");
        });
        Route delete = r -> {
            User u = auth(r, "social_login_id");
            u.addresses.remove(address(u, r.need("address_id")));
            return ok(null, "Address deleted");
        };
        on("DELETE", "/api/users/deleteUserAddress", delete);
        on("POST", "/api/users/deleteUserAddress", delete);

        // referral and credits
        JsonObject ref = seed.getAsJsonObject("referral");
        on("GET", "/api/users/sharingapp", r -> {
            User u = auth(r, "social_login_id");
            JsonObject o = ok(String.format(str(ref, "share_text"), u.code));
            o.addProperty("title", String.format(str(ref, "title_html"), u.code));
            return o;
        });
        on("POST", "/api/users/updatereferalcode", r -> {
            User u = auth(r);
            if (r.body.has("referalContacts") && !r.body.has("referalCode")) {
                JsonElement c = r.body.get("referalContacts");
                if (c.isJsonArray() && c.getAsJsonArray().size() == 0) throw fail(400, "referalContacts is required");
                if (c.isJsonArray()) u.contacts.addAll(c.getAsJsonArray()); else u.contacts.add(c);
                return ok(obj("invited", c.isJsonArray() ? c.getAsJsonArray().size() : 1), "Your invitations have been sent");
            }
            String code = r.need("referalCode").toUpperCase(Locale.ROOT);
            User owner = byCode(code);
            if (owner == u) throw fail(400, "You cannot use your own referral code");
            if (owner == null) throw fail(404, "The referral code " + code + " is not valid");
            if (u.referredBy != null) throw fail(409, "You have already used a referral code");
            u.referredBy = owner.id();
            addCredit(owner, ref.get("referrer_credit").getAsInt(), "Referral", u.name() + " joined Adi with your referral code");
            addCredit(u, ref.get("joiner_credit").getAsInt(), "Joining bonus", "You joined Adi with " + owner.name() + "'s referral code");
            return ok(obj("referred_by", owner.name()), "Referral code applied");
        });
        on("GET", "/api/users/credits_status", r -> {
            User u = auth(r, "social_login_id");
            int added = 0, spent = 0;
            for (JsonObject c : u.credits) {
                int v = Integer.parseInt(str(c, "credit"));
                if (v > 0) added += v; else spent -= v;
            }
            List<JsonObject> summary = new ArrayList<>(u.credits);
            Collections.reverse(summary);
            return ok(obj("credits_added", added, "credits_spent", spent, "summary", summary, "credits_summary", added - spent));
        });

        on("GET", "/api/users/history", r -> {
            User u = auth(r, "social_login_id");
            int page = Math.max(0, intParam(r, "page", 0)), size = Math.min(100, Math.max(1, intParam(r, "page_size", 10)));
            String filter = r.p("filter") == null ? "ALL" : r.p("filter").toUpperCase(Locale.ROOT);
            List<JsonObject> mine = records.stream()
                    .filter(o -> str(o, "_user").equals(u.id()) && !o.has("_cancelled")
                            && (filter.equals("ALL") || str(o, "_type").equals(filter)))
                    .sorted(Comparator.comparingLong((JsonObject o) -> longValue(o, "_at")).reversed()).collect(Collectors.toList());
            JsonObject data = new JsonObject();
            for (String k : HISTORY_KEYS) data.add(k, new JsonArray());
            for (JsonObject o : mine.subList(Math.min(mine.size(), page * size), Math.min(mine.size(), page * size + size)))
                data.getAsJsonArray(HISTORY_KEYS[Arrays.asList(TYPES).indexOf(str(o, "_type"))]).add(pub(o));
            JsonObject o = ok(data);
            o.addProperty("has_more", (page + 1) * size < mine.size());
            o.addProperty("total", mine.size());
            return o;
        });

        on("GET", "/api/users/privacy", r -> page("Privacy statement", "privacy"));
        on("GET", "/api/users/termsandconditions", r -> page("Terms and conditions", "terms"));
        // This route sits outside the /api paths and returns, oldest first, the stored texts whose
        // number equals the given digits or, for ten or more digits, ends with them.
        on("GET", "/stub/outbox", r -> ok(outbox(r.need("phone_number"))));
    }

    JsonObject address(User u, String id) {
        return u.addresses.stream().filter(a -> str(a, "address_id").equals(id)).findFirst()
                .orElseThrow(() -> fail(404, "No saved address with id " + id));
    }

    static int intParam(Req r, String key, int def) {
        try {
            return r.p(key) == null ? def : Integer.parseInt(r.p(key));
        } catch (NumberFormatException e) {
            throw fail(400, key + " must be a number");
        }
    }

    String page(String title, String key) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + str(seed.getAsJsonObject("pages"), key) + "</body></html>";
    }
}
