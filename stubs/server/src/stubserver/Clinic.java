// Stand-in backend for the Adi app (used by tests and runs), not the real server.
package stubserver;

import static stubserver.Util.*;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.stream.Collectors;

/** Doctors, favourites, the symptom chat, doctors in the vicinity, free timings and appointments. */
final class Clinic {
    private final Backend b;
    private final JsonArray doctors, hospitals;
    private final JsonObject chat, questions;
    private final int slotMinutes;
    private final double radiusKm;

    Clinic(Backend b) {
        this.b = b;
        JsonObject seed = b.seed;
        doctors = seed.getAsJsonArray("doctors");
        hospitals = seed.getAsJsonArray("hospitals");
        chat = seed.getAsJsonObject("chat");
        questions = chat.getAsJsonObject("questions");
        slotMinutes = seed.get("slot_minutes").getAsInt();
        radiusKm = seed.get("radius_km").getAsDouble();
        String created = iso(b.now());
        for (JsonElement e : doctors) {
            JsonObject d = e.getAsJsonObject(), di = d.getAsJsonObject("displayInfo");
            def(d, "created_at", created);
            def(d, "updated_at", created);
            def(d, "name", str(di, "display_name").replaceFirst("^Dr\\.? ", ""));
            def(d, "provider", obj("agency_id", "", "agent_id", ""));
            JsonObject defaults = obj("auto_assign", false, "created_on", created, "is_verified", true, "atree_margin", "0",
                    "phone_number", str(d, "phone_number"), "updated_at", created, "voice_contact", new JsonArray(),
                    "registration_info", obj("code", str(d, "regCode"), "council", str(d, "regCouncil")));
            defaults.entrySet().forEach(kv -> def(di, kv.getKey(), kv.getValue()));
            for (JsonElement w : d.getAsJsonArray("working_details")) {
                def(w.getAsJsonObject(), "created_at", created);
                def(w.getAsJsonObject(), "updated_at", created);
                def(w.getAsJsonObject(), "phone_number", str(d, "phone_number"));
            }
        }
        routes();
    }

    // ---- doctors ----

    List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : doctors) list.add(e.getAsJsonObject());
        return list;
    }

    /** A doctor by phone number (with or without the country code) or by registration code; null if none. */
    JsonObject doctor(String id) {
        String d = digits(id);
        for (JsonObject doc : all()) {
            String phone = str(doc, "phone_number");
            if (str(doc, "regCode").equalsIgnoreCase(id.trim()) || (d.length() >= 10 && (phone.equals(d) || phone.endsWith(d))))
                return doc;
        }
        return null;
    }

    JsonObject needDoctor(String id) {
        JsonObject d = doctor(id);
        if (d == null) throw fail(404, "No doctor with id " + id);
        return d;
    }

    static String name(JsonObject d) { return str(d.getAsJsonObject("displayInfo"), "display_name"); }

    static String speciality(JsonObject d) {
        return str(d.getAsJsonObject("displayInfo").getAsJsonObject("areas"), "specality");
    }

    static boolean hasTag(JsonObject d, String tag) {
        JsonObject areas = d.getAsJsonObject("displayInfo").getAsJsonObject("areas");
        return speciality(d).equalsIgnoreCase(tag)
                || strings(areas.get("sub_specality")).stream().anyMatch(tag::equalsIgnoreCase);
    }

    /** displayInfo with the working details, as history items and prescriptions carry it. */
    static JsonObject info(JsonObject d) {
        JsonObject o = d.getAsJsonObject("displayInfo").deepCopy();
        o.add("working_details", d.get("working_details").deepCopy());
        return o;
    }

    static JsonObject fav(JsonObject d, boolean isFav) {
        JsonObject di = d.getAsJsonObject("displayInfo");
        return obj("display_name", str(di, "display_name"), "is_fav", isFav, "phone_number", str(d, "phone_number"),
                "profile_picture_url", str(di, "profile_picture_url"));
    }

    double distance(JsonObject d, double lat, double lng) {
        double best = Double.MAX_VALUE;
        for (JsonElement w : d.getAsJsonArray("working_details"))
            best = Math.min(best, km(w.getAsJsonObject().getAsJsonArray("lng_lat"), lat, lng));
        return best;
    }

    JsonObject hospital(String id) {
        for (JsonElement h : hospitals) if (str(h.getAsJsonObject(), "hospital_id").equals(id)) return h.getAsJsonObject();
        throw new IllegalStateException("seed: no hospital " + id);
    }

    // ---- slots and appointments ----

    /** Free (or, with booked, all) slots of the doctor starting within [from, to]. */
    List<JsonObject> slots(JsonObject d, Instant from, Instant to, boolean booked) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray clinics = d.getAsJsonArray("working_details");
        Instant now = b.now();
        for (LocalDate day = from.atZone(b.zone).toLocalDate(); !day.isAfter(to.atZone(b.zone).toLocalDate()); day = day.plusDays(1)) {
            String dayValue = String.valueOf(day.getDayOfWeek().getValue() % 7);
            for (int i = 0; i < clinics.size(); i++) {
                JsonObject w = clinics.get(i).getAsJsonObject();
                for (JsonElement h : w.getAsJsonArray("availability")) {
                    JsonObject hour = h.getAsJsonObject();
                    if (!str(hour, "day_value").equals(dayValue)) continue;
                    LocalTime end = LocalTime.parse(str(hour, "end_time"));
                    for (LocalTime t = LocalTime.parse(str(hour, "start_time")); !t.plusMinutes(slotMinutes).isAfter(end)
                            && t.plusMinutes(slotMinutes).isAfter(t); t = t.plusMinutes(slotMinutes)) {
                        Instant s = day.atTime(t).atZone(b.zone).toInstant();
                        if (s.isBefore(from) || s.isAfter(to) || !s.isAfter(now) || (!booked && taken(d, s))) continue;
                        out.add(obj("start", iso(s), "end", iso(s.plusSeconds(60L * slotMinutes)), "clinic_index", i + 1,
                                "cid", str(w, "cid")));
                    }
                }
            }
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("clinic_index").getAsInt()).thenComparing(o -> str(o, "start")));
        return out;
    }

    boolean taken(JsonObject d, Instant start) {
        return b.records("APPOINTMENT", null).stream().anyMatch(a -> !a.has("_cancelled")
                && str(a, "doctorid").equals(str(d, "phone_number")) && str(a, "startTime").equals(iso(start)));
    }

    JsonObject appointment(Backend.User u, JsonObject d, JsonObject clinic, Instant start, String problem, String chatId, List<String> tags) {
        String now = iso(b.now()), end = iso(start.plusSeconds(60L * slotMinutes));
        return b.record("APPOINTMENT", u, start, "appointment_id", String.valueOf(b.next("appointment", 3001)),
                "startTime", iso(start), "endTime", end, "userSocialLogin", u.id(), "doctorid", str(d, "phone_number"),
                "doctorInfo", info(d), "owcInfo", obj("owcid", str(clinic, "cid")), "userName", u.name(), "creator", "user",
                "cancelReason", "", "chatid", chatId, "enable_prescription_start_time", iso(start),
                "enable_prescription_end_time", end, "billing_started", false, "userProblem", problem, "updated_at", now,
                "userProfileUrl", str(u.fields, "profile_picture_url"), "created_at", now, "userPhoneNumber", u.phone(),
                "deletedBy", "", "tags", tags, "clinic", obj("cid", str(clinic, "cid"), "location", str(clinic, "location"),
                        "phone_number", str(clinic, "phone_number"), "charges", clinic.get("charges")));
    }

    /** Gives a new user the seed's past hospital visits: an appointment and its bill. */
    void giveBills(Backend.User u) {
        for (JsonElement e : b.seed.getAsJsonArray("hospital_bills")) {
            JsonObject t = e.getAsJsonObject(), d = needDoctor(str(t, "doctor")), h = pub(hospital(str(t, "hospital_id")));
            JsonObject clinic = d.getAsJsonArray("working_details").get(0).getAsJsonObject();
            for (JsonElement w : d.getAsJsonArray("working_details"))
                if (str(w.getAsJsonObject(), "cid").equals(str(h, "hospital_id"))) clinic = w.getAsJsonObject();
            Instant start = LocalDate.now(b.zone).minusDays(t.get("days_ago").getAsInt())
                    .atTime(LocalTime.parse(str(t, "time"))).atZone(b.zone).toInstant(), done = start.plusSeconds(3 * 3600);
            JsonObject a = appointment(u, d, clinic, start, str(t, "userProblem"), "", List.of(speciality(d)));
            a.addProperty("billing_started", true);
            double total = 0;
            for (JsonElement x : t.getAsJsonArray("bill_details")) total += x.getAsJsonObject().get("price").getAsDouble();
            h.remove("doctors");
            b.record("HOSPITAL_BILL", u, done, "bill_details", t.get("bill_details").deepCopy(),
                    "bill_id", String.valueOf(b.next("bill", 8001)), "hospital_name", str(h, "name"), "patient_onelogin_id", u.id(),
                    "doctor_name", name(d), "appointment_date", iso(start), "appoinment_id", str(a, "appointment_id"),
                    "consultation_fees", str(clinic, "charges"), "bill_prepared_by", str(t, "bill_prepared_by"),
                    "total", money(total), "appointment", pub(a), "doctorInfo", info(d), "hospitalInfo", h,
                    "finalize_bill_date", iso(done), "date", iso(done));
        }
    }

    // ---- chat ----

    JsonObject question(String id, List<String> tags) {
        JsonObject q = questions.getAsJsonObject(id);
        List<String> answers = new ArrayList<>();
        for (JsonElement a : q.getAsJsonArray("answers")) answers.add(str(a.getAsJsonObject(), "text"));
        return obj("id", id, "question", str(q, "question"), "answers", answers, "tags", tags);
    }

    static JsonObject line(String text, String direction) { return obj("text", plain(text), "direction", direction); }

    JsonObject withChat(JsonObject data, JsonObject c) {
        JsonObject o = ok(data);
        o.addProperty("chatid", str(c, "chatid"));
        return o;
    }

    private void routes() {
        Backend.Route listFavourites = r -> {
            Backend.User u = b.auth(r);
            List<JsonObject> list = new ArrayList<>();
            for (String phone : u.favourites) list.add(fav(doctor(phone), true));
            return ok(list);
        };
        b.on("GET", "/api/users/favourite_doctor", listFavourites);
        b.on("POST", "/api/users/favourite_doctor", r -> {
            Backend.User u = b.auth(r);
            JsonObject d = needDoctor(r.need("doctor_id"));
            boolean added = u.favourites.add(str(d, "phone_number"));
            return ok(fav(d, true), name(d) + (added ? " has been added to your favourites" : " is already in your favourites"));
        });
        b.on("DELETE", "/api/users/favourite_doctor", r -> {
            Backend.User u = b.auth(r);
            JsonObject d = needDoctor(r.need("doctor_id"));
            if (!u.favourites.remove(str(d, "phone_number"))) throw fail(404, name(d) + " is not in your favourites");
            return ok(fav(d, false), name(d) + " has been removed from your favourites");
        });
        b.on("GET", "/api/doctors/find", r -> {
            Backend.User u = b.auth(r);
            String id = digits(r.p("doctor_id")), text = r.p("doctor_name");
            if (id.isEmpty() && text == null) throw fail(400, "doctor_id or doctor_name is required");
            String q = text == null ? "" : text.toLowerCase(Locale.ROOT);
            List<JsonObject> found = all().stream().filter(d -> !id.isEmpty()
                    ? str(d, "phone_number").startsWith(id)
                    : (name(d) + "|" + str(d, "name") + "|" + speciality(d)).toLowerCase(Locale.ROOT).contains(q))
                    .map(d -> fav(d, u.favourites.contains(str(d, "phone_number")))).collect(Collectors.toList());
            return ok(found, found.isEmpty() ? "No doctors found" : "");
        });

        b.on("POST", "/api/chat/start_chat", r -> {
            Backend.User u = b.auth(r);
            String text = r.need("answer"), first = str(chat, "first");
            Instant now = b.now();
            JsonObject c = b.record("CHAT_INFO", u, now, "chatid", String.valueOf(b.next("chat", 9001)), "date", iso(now),
                    "created_at", iso(now), "_q", first,
                    "chat", List.of(line(text, "user"), line(str(questions.getAsJsonObject(first), "question"), "adi")));
            return withChat(question(first, List.of()), c);
        });
        b.on("POST", "/api/chat/superscript", r -> {
            Backend.User u = b.auth(r);
            JsonObject c = b.find("CHAT_INFO", u, "chatid", r.need("chat_id"), "chat");
            String qid = r.need("id"), answer = plain(r.need("answer"));
            if (!qid.equals(str(c, "_q"))) throw fail(409, "That question has already been answered");
            JsonObject picked = null;
            for (JsonElement a : questions.getAsJsonObject(qid).getAsJsonArray("answers"))
                if (plain(str(a.getAsJsonObject(), "text")).equalsIgnoreCase(answer)) picked = a.getAsJsonObject();
            if (picked == null) throw fail(400, "Please pick one of the offered answers");
            JsonArray lines = c.getAsJsonArray("chat");
            lines.add(line(answer, "user"));
            if (picked.has("next")) {
                String next = str(picked, "next");
                c.addProperty("_q", next);
                lines.add(line(str(questions.getAsJsonObject(next), "question"), "adi"));
                return withChat(question(next, List.of()), c);
            }
            List<String> tags = strings(picked.get("tags"));
            String closing = String.format(str(chat, "end_text"), tags.get(0));
            c.addProperty("_q", "");
            c.addProperty("_tag", tags.get(0));
            lines.add(line(closing, "adi"));
            return withChat(obj("id", "done", "question", closing, "answers", List.of(), "tags", tags), c);
        });
        b.on("POST", "/api/doctors/findDoctorWithTagsInVicinity", r -> {
            b.auth(r);
            List<String> tags = strings(r.body.get("tags"));
            if (tags.isEmpty()) throw fail(400, "tags is required");
            Double la = num(r.body, "latitude"), ln = num(r.body, "longitude");
            double lat = la == null ? 0 : la, lng = ln == null ? 0 : ln;
            boolean anywhere = lat == 0 && lng == 0;           // the app sends 0/0 when it has no location
            List<JsonObject> matching = all().stream().filter(d -> tags.stream().anyMatch(t -> hasTag(d, t))).collect(Collectors.toList());
            List<JsonObject> near = matching.stream().filter(d -> anywhere || distance(d, lat, lng) <= radiusKm)
                    .sorted(Comparator.comparingDouble(d -> distance(d, lat, lng))).collect(Collectors.toList());
            List<JsonObject> online = matching.stream()
                    .filter(d -> d.getAsJsonObject("online_availability").get("available").getAsBoolean()).collect(Collectors.toList());
            List<JsonObject> hs = new ArrayList<>();
            for (JsonElement e : hospitals) {
                JsonObject h = e.getAsJsonObject();
                if (!anywhere && km(h.getAsJsonArray("lng_lat"), lat, lng) > radiusKm) continue;
                List<JsonObject> docs = matching.stream().filter(d -> strings(h.get("doctors")).contains(str(d, "phone_number")))
                        .collect(Collectors.toList());
                if (docs.isEmpty()) continue;
                JsonObject o = pub(h);
                o.add("doctors", arr(docs));
                hs.add(o);
            }
            JsonObject o = ok(near, near.isEmpty() && online.isEmpty() && hs.isEmpty() ? "No doctors found near you for " + tags.get(0) : "");
            o.add("hospitals", arr(hs));
            o.add("online_doctors", arr(online));
            return o;
        });

        b.on("GET", "/api/appointment/get_free_timings", r -> {
            JsonObject empty = obj("clinics", List.of(), "intervals", List.of());
            String id = r.p("doctorid");
            JsonObject d = id == null ? null : doctor(id);
            if (d == null) throw fail(404, id == null ? "doctorid is required" : "No doctor with id " + id).data(empty);
            Instant from = parseTime(r.p("startTime")), to = parseTime(r.p("endTime"));
            if (from == null) from = LocalDate.now(b.zone).atStartOfDay(b.zone).toInstant();
            if (to == null) to = from.plusSeconds(86399);
            if (to.isBefore(from)) throw fail(400, "endTime is before startTime").data(empty);
            if (to.isAfter(from.plus(Duration.ofDays(31)))) to = from.plus(Duration.ofDays(31));
            List<JsonObject> clinics = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("working_details")) {
                JsonObject w = e.getAsJsonObject();
                clinics.add(obj("location", str(w, "location"), "phone_number", str(w, "phone_number"), "cid", str(w, "cid"),
                        "charges", w.get("charges")));
            }
            List<JsonObject> free = slots(d, from, to, false);
            return ok(obj("clinics", clinics, "intervals", free),
                    free.isEmpty() ? name(d) + " has no free time then" : "");
        });
        b.on("POST", "/api/appointment/book_appointment", r -> {
            Backend.User u = b.auth(r, "userSocialLogin");
            JsonObject d = needDoctor(r.need("doctorid"));
            Instant start = parseTime(r.need("booktime"));
            if (start == null) throw fail(400, "booktime must be an ISO time");
            if (!start.isAfter(b.now())) throw fail(400, "That time has already passed; please pick another time");
            String cid = r.p("clinicid");
            JsonObject slot = slots(d, start, start, true).stream()
                    .filter(s -> str(s, "start").equals(iso(start)) && (cid == null || str(s, "cid").equals(cid))).findFirst()
                    .orElseThrow(() -> fail(400, name(d) + " does not see patients at that time" + (cid == null ? "" : " at that clinic")));
            if (taken(d, start)) throw fail(409, "That time has just been booked; please pick another time");
            if (b.records("APPOINTMENT", u).stream().anyMatch(a -> !a.has("_cancelled") && str(a, "startTime").equals(iso(start))))
                throw fail(409, "You already have an appointment at that time");
            String chatId = r.p("chatid") == null ? "" : r.p("chatid");
            List<String> tags = List.of(speciality(d));
            for (JsonObject c : b.records("CHAT_INFO", u))
                if (str(c, "chatid").equals(chatId) && c.has("_tag")) tags = List.of(str(c, "_tag"));
            JsonObject clinic = d.getAsJsonArray("working_details").get(slot.get("clinic_index").getAsInt() - 1).getAsJsonObject();
            String problem = r.p("userProblem") == null ? "" : r.p("userProblem");
            JsonObject a = appointment(u, d, clinic, start, problem, chatId, tags);
            return ok(pub(a), "Your appointment with " + name(d) + " has been confirmed");
        });
        b.on("POST", "/api/appointment/cancel_appointment", r -> {
            Backend.User u = b.auth(r, "userSocialLogin");
            JsonObject a = b.find("APPOINTMENT", u, "appointment_id", r.need("appointment_id"), "appointment");
            if (r.p("reason") == null) throw fail(400, "Please give a reason for cancelling");
            if (a.has("_cancelled")) throw fail(409, "This appointment has already been cancelled");
            if (!parseTime(str(a, "startTime")).isAfter(b.now())) throw fail(409, "This appointment has already started and can no longer be cancelled");
            a.addProperty("_cancelled", true);
            a.addProperty("cancelReason", r.p("reason"));
            a.addProperty("deletedBy", u.id());
            a.addProperty("updated_at", iso(b.now()));
            return ok(pub(a), "Appointment cancelled");
        });
    }
}
