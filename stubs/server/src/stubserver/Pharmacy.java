// Stand-in backend for the Adi app (used by tests and runs), not the real server.
package stubserver;

import static stubserver.Util.*;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.stream.Collectors;

/** Prescriptions, estimates from medicine prices, medicine orders and their status. */
final class Pharmacy {
    private final Backend b;
    private final JsonObject prices, shop;

    Pharmacy(Backend b) {
        this.b = b;
        prices = b.seed.getAsJsonObject("medicines");
        shop = b.seed.getAsJsonObject("pharmacy");
        routes();
    }

    /** Writes the seed's prescriptions for a new user, dated relative to now. */
    void givePrescriptions(Backend.User u) {
        for (JsonElement e : b.seed.getAsJsonArray("prescriptions")) {
            JsonObject t = e.getAsJsonObject(), d = b.clinic.needDoctor(str(t, "doctor"));
            Instant at = LocalDate.now(b.zone).minusDays(t.get("days_ago").getAsInt()).atTime(11, 0).atZone(b.zone).toInstant();
            List<JsonObject> meds = new ArrayList<>();
            for (JsonElement m : t.getAsJsonArray("medications")) {
                JsonObject med = m.getAsJsonObject().deepCopy();
                med.addProperty("start_date", iso(at));
                med.addProperty("end_date", iso(at.plus(Duration.ofDays(med.remove("days").getAsInt()))));
                meds.add(med);
            }
            JsonObject p = b.record("PRESCRIPTION", u, at, "prescription_id", String.valueOf(b.next("prescription", 5001)),
                    "doctor_id", str(d, "phone_number"), "user_id", u.id(), "user_name", u.name(), "created_at", iso(at),
                    "generation_date", iso(at), "expiration_date", iso(at.plus(Duration.ofDays(30))), "appointment_id", "",
                    "order_status", "", "medications", meds, "doctorInfo", Clinic.info(d), "date", iso(at));
            for (String k : t.keySet())
                if (!p.has(k) && !List.of("doctor", "days_ago", "medications").contains(k)) p.add(k, t.get(k).deepCopy());
        }
    }

    /** Priced lines for a prescription's medicines (unpriced ones are left out). */
    List<JsonObject> lines(JsonObject prescription, String orderId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : prescription.getAsJsonArray("medications")) {
            String name = str(m.getAsJsonObject(), "medicine_name");
            JsonObject price = prices.getAsJsonObject(name);
            if (price == null) continue;
            int qty = m.getAsJsonObject().get("total_quantity").getAsInt();
            String total = money(round2(price.get("price").getAsDouble() * qty));
            String initcap = Arrays.stream(name.split(" "))
                    .map(w -> w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" "));
            out.add(obj("order_id", orderId, "medicine_name", name, "initcap", initcap, "batch_id", str(price, "batch_id"),
                    "expiration_date", LocalDate.now(b.zone).plusMonths(price.get("expiry_months").getAsInt()).withDayOfMonth(1).toString(),
                    "quantity", String.valueOf(qty), "total_price_per_medicine", total, "calculated_price", total));
        }
        return out;
    }

    /** {sub_total, delivery_charges, total} of some lines. */
    double[] sums(List<JsonObject> lines) {
        double sub = 0;
        for (JsonObject l : lines) sub += Double.parseDouble(str(l, "calculated_price"));
        sub = round2(sub);
        double delivery = sub >= shop.get("free_delivery_above").getAsDouble() ? 0 : shop.get("delivery_fee").getAsDouble();
        return new double[]{sub, delivery, round2(sub + delivery)};
    }

    JsonObject prescription(Backend.User u, String id) { return b.find("PRESCRIPTION", u, "prescription_id", id, "prescription"); }

    JsonObject order(Backend.User u, String id) { return b.find("ORDERS", u, "customer_order_id", id, "order"); }

    /** The saved address at (or within 500 m of) the point, else the point itself. */
    static String deliveryAddress(Backend.User u, double lat, double lng) {
        return u.addresses.stream().filter(a -> km(a.getAsJsonArray("lng_lat"), lat, lng) <= 0.5)
                .min(Comparator.comparingDouble(a -> km(a.getAsJsonArray("lng_lat"), lat, lng)))
                .map(a -> Arrays.stream(new String[]{str(a, "address1"), str(a, "address2"), str(a, "city")}).map(String::trim)
                        .filter(x -> !x.isEmpty()).collect(Collectors.joining(", ")))
                .orElse(String.format(Locale.ROOT, "%.5f, %.5f", lat, lng));
    }

    /** The pharmacy hands the order to its courier: in transit, with the courier's id, name and photo. */
    void assignCourier(String orderId) {
        JsonObject o = order(null, orderId), courier = shop.getAsJsonObject("courier");
        o.addProperty("order_status", "in-transit");
        for (String k : courier.keySet()) o.add(k, courier.get(k).deepCopy());
    }

    private void routes() {
        b.on("GET", "/api/doctors/list_prescription", r -> {
            Backend.User u = b.auth(r, "user_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : b.records("PRESCRIPTION", u)) {
                JsonObject o = pub(p);
                if ("false".equals(r.p("showDoctorInfo"))) o.remove("doctorInfo");
                list.add(o);
            }
            return ok(list);
        });
        b.on("GET", "/api/pharma/estimate", r -> {
            JsonObject p = prescription(b.auth(r), r.need("prescription_id"));
            List<JsonObject> lines = lines(p, "");
            if (lines.isEmpty()) throw fail(404, "None of the medicines of this prescription are available");
            double[] s = sums(lines);
            return ok(obj("prescription_id", str(p, "prescription_id"), "medicine_details", lines,
                    "sub_total", s[0], "delivery_charges", s[1], "total", s[2]));
        });
        b.on("POST", "/api/pharma/order", r -> {
            Backend.User u = b.auth(r);
            JsonObject p = prescription(u, r.need("prescription_id"));
            Double lat = num(r.body, "latitude"), lng = num(r.body, "longitude");
            if (lat == null || lng == null) throw fail(400, "latitude and longitude are required");
            for (JsonObject o : b.records("ORDERS", u))
                if (str(o, "prescription_id").equals(str(p, "prescription_id")) && !str(o, "order_status").equals("REJECTED"))
                    throw fail(409, "The medicines of this prescription are already ordered (order #" + str(o, "customer_order_id") + ")");
            String id = String.valueOf(b.next("order", 7001));
            List<JsonObject> lines = lines(p, id);
            if (lines.isEmpty()) throw fail(404, "None of the medicines of this prescription are available");
            double[] s = sums(lines);
            Instant now = b.now();
            JsonObject doctor = b.clinic.doctor(str(p, "doctor_id"));
            JsonObject o = b.record("ORDERS", u, now, "customer_order_id", id, "user_id", u.id(),
                    "prescription_id", str(p, "prescription_id"), "doctor_id", str(p, "doctor_id"),
                    "doctor_name", doctor == null ? "" : Clinic.name(doctor), "pharma_id", str(shop, "pharma_id"),
                    "pharmacy_name", str(shop, "pharmacy_name"), "address", str(shop, "address"),
                    "delivery_address", deliveryAddress(u, lat, lng), "customer_geo_location", lat + "," + lng,
                    "instructions", r.p("instructions") == null ? "" : r.p("instructions"), "order_status", "Ordered",
                    "agent_id", "0", "agent_name", "Not assigned", "agent_profile_url", "Not assigned",
                    "customer_name", u.name(), "customer_phone", u.phone(), "customer_phone_number", u.phone(),
                    "customer_image_url", str(u.fields, "profile_picture_url"), "created_date", iso(now), "date", iso(now),
                    "sub_total", money(s[0]), "delivery_charges", money(s[1]), "total", money(s[2]), "_details", lines);
            p.addProperty("order_status", "Ordered");
            return ok(pub(o), "Your order has been placed");
        });
        b.on("GET", "/api/pharma/order_details", r -> {
            JsonObject o = order(b.auth(r), r.need("order_id"));
            return ok(obj("order_id", str(o, "customer_order_id"), "order_status", str(o, "order_status"), "sub_total", str(o, "sub_total"),
                    "delivery_charges", str(o, "delivery_charges"), "total", str(o, "total"), "details", o.get("_details").deepCopy()));
        });
        b.on("GET", "/api/pharma/order_status", r -> {
            String id = r.p("order_id");
            if (id != null && !id.equals("null")) {
                Backend.User u = b.auth(r);
                try {
                    return ok(obj("r", List.of(pub(order(u, id)))));
                } catch (Fail f) {
                    throw f.data(obj("r", List.of()));
                }
            }
            Backend.User u = b.auth(r, "user_id");
            return ok(b.records("ORDERS", u).stream().map(Util::pub).collect(Collectors.toList()));
        });
        b.on("POST", "/api/pharma/order_rejected", r -> {
            Backend.User u = b.auth(r);
            JsonObject o = order(u, r.need("order_id"));
            if (r.p("reason") == null) throw fail(400, "Please choose a reason for cancelling");
            String status = str(o, "order_status");
            if (status.equals("REJECTED")) throw fail(409, "This order has already been cancelled");
            if (status.equals("Delivered")) throw fail(409, "This order has already been delivered");
            o.addProperty("order_status", "REJECTED");
            o.addProperty("cancel_reason", r.p("reason"));
            prescription(u, str(o, "prescription_id")).addProperty("order_status", "REJECTED");
            return ok(pub(o), "Order has been cancelled");
        });
    }
}
