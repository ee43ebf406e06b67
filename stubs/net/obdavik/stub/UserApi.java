// Stand-in for the provider's API server, for tests and the start; not the real service.
package net.obdavik.stub;

import static net.obdavik.stub.StubServer.DAY;
import static net.obdavik.stub.StubServer.dbl;
import static net.obdavik.stub.StubServer.error;
import static net.obdavik.stub.StubServer.json;
import static net.obdavik.stub.StubServer.list;
import static net.obdavik.stub.StubServer.message;
import static net.obdavik.stub.StubServer.newestFirst;
import static net.obdavik.stub.StubServer.num;
import static net.obdavik.stub.StubServer.obj;
import static net.obdavik.stub.StubServer.page;
import static net.obdavik.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.obdavik.stub.StubServer.Req;
import net.obdavik.stub.StubServer.Res;

/** The signed-in user's API under /api/v1/users/ (survey S1 0b-A), worked out from the user's state. */
final class UserApi {
    static final int LEND_DAYS = 3, LEND_WINDOW_DAYS = 5;
    private static final Pattern PING_KEY = Pattern.compile("(.+)\\[(ping|timeout)]");
    private final StubServer s;

    UserApi(StubServer s) {
        this.s = s;
    }

    Res handle(JsonObject u, String path, Req r) {
        switch (r.method + " " + path) {
            case "GET home": return json(200, home(u));
            case "GET widgets": return json(200, widget(u));
            case "GET lend/eligible": return json(200, eligibility(u));
            case "POST lend/extend": return lend(u);
            case "POST active": return activate(u, r);
            case "GET info": return json(200, obj("id", u.get("id"), "username", str(u, "username"), "firstname", str(u, "firstname"),
                    "lastname", str(u, "lastname"), "phone", str(u, "phone"), "address", str(u, "address"),
                    "email", str(u, "email"), "type", str(u, "type")));
            case "PUT update": return update(u, r);
            case "GET request/code": return json(200, obj("code", str(u, "referral_code")));
            case "GET troubleshooting": return json(200, page(newestFirst(u.getAsJsonArray("troubleshooting"), "created_at"), r));
            case "POST troubleshooting": return troubleshoot(u, r);
            case "GET troubleshooting/schedule": {
                List<JsonObject> done = newestFirst(u.getAsJsonArray("troubleshooting"), "created_at");
                boolean due = done.isEmpty() || num(done.get(0), "created_at") < System.currentTimeMillis() - DAY;
                return json(200, obj("should_do_troubleshooting", due));
            }
            case "GET ont_ip": return str(u, "ont_ip") == null
                    ? error(404, "not_found", "This account has no fibre terminal (ONT)") : json(200, obj("ont_ip", str(u, "ont_ip")));
            case "GET manager":
                for (JsonObject m : list(s.data.getAsJsonArray("managers")))
                    if (m.get("id").equals(u.get("manager_id"))) return json(200, m);
                return error(404, "not_found", "No manager is assigned to this account");
            case "GET statistics": return json(200, page(newestFirst(u.getAsJsonArray("traffic"), "date"), r));
            case "GET statistics_aggregates": return aggregates(u, r.q("type"));
            case "GET odoo/job": return json(200, page(list(s.data.getAsJsonArray("jobs")), r));
            case "GET packages": return json(200, packages(str(u, "type")));
            case "GET rewards": return u.get("validated").getAsBoolean()
                    ? json(200, page(newestFirst(s.data.getAsJsonArray("rewards"), "created_at"), r))
                    : error(403, "not_activated", "Confirm your details to see your rewards");
            case "POST extra_data": return extraData(u, r);
            case "POST otp/check": return otpCheck(u, r.f("otp"));
            case "GET validated_data": return json(200, obj("validated", u.get("validated").getAsBoolean()));
            case "GET notifications": {
                JsonObject page = page(newestFirst(u.getAsJsonArray("notifications"), "created_at"), r);
                // Reading a page marks its notifications seen; the answer still shows how they were before.
                for (JsonElement e : page.getAsJsonArray("data"))
                    for (JsonObject n : list(u.getAsJsonArray("notifications")))
                        if (n.get("id").equals(e.getAsJsonObject().get("id"))) n.addProperty("seen", true);
                return json(200, page);
            }
            case "GET notifications/unseen/count":
                return json(200, obj("total", list(u.getAsJsonArray("notifications")).stream().filter(n -> !n.get("seen").getAsBoolean()).count()));
            case "GET faq": {
                List<JsonObject> cats = list(s.data.getAsJsonArray("faq"));
                cats.sort(Comparator.comparingInt(c -> c.get("priority").getAsInt()));
                return json(200, obj("categories", cats));
            }
            case "GET store": return stores(r);
            default: return error(404, "not_found", "No such call: " + r.method + " /api/v1/users/" + path);
        }
    }

    // ---- subscription ---------------------------------------------------------------------------------

    private JsonObject home(JsonObject u) {
        JsonObject sub = u.getAsJsonObject("subscription").deepCopy();
        long start = num(sub, "start_date"), end = num(sub, "end_date"), rx = 0, tx = 0;
        for (JsonObject t : list(u.getAsJsonArray("traffic"))) {
            if (num(t, "date") + DAY > start) {
                rx += num(t, "total_rx");
                tx += num(t, "total_tx");
            }
        }
        sub.add("usage", obj("download", rx, "upload", tx, "total", rx + tx));
        sub.add("user", obj("status", end > System.currentTimeMillis() ? "active" : "expired"));
        return obj("reseller", u.get("reseller"), "subscription", sub);
    }

    private JsonObject widget(JsonObject u) {
        JsonObject sub = u.getAsJsonObject("subscription");
        long now = System.currentTimeMillis(), start = num(sub, "start_date"), end = num(sub, "end_date");
        int passed = now >= end ? 100 : (int) Math.max(0, 100 * (now - start) / Math.max(1, end - start));
        return obj("lastUpdated", now, "daysPassedPercentage", passed, "remainingDays", now >= end ? 0 : (end - now) / DAY);
    }

    private JsonObject eligibility(JsonObject u) {
        long left = num(u.getAsJsonObject("subscription"), "end_date") - System.currentTimeMillis();
        String why = u.get("lend_used").getAsBoolean() ? "You have already borrowed days in this subscription"
                : left > LEND_WINDOW_DAYS * DAY ? "You can borrow days when fewer than " + LEND_WINDOW_DAYS + " days are left" : null;
        return obj("eligible", why == null, "days", LEND_DAYS, "message", why == null ? "You can borrow " + LEND_DAYS + " days" : why);
    }

    private Res lend(JsonObject u) {
        JsonObject e = eligibility(u);
        if (!e.get("eligible").getAsBoolean()) return error(422, "not_eligible", str(e, "message"));
        extend(u, LEND_DAYS);
        u.addProperty("lend_used", true);
        return message(LEND_DAYS + " days were added to your subscription");
    }

    /** Adds days to the subscription; an expired one starts again today. */
    private void extend(JsonObject u, int days) {
        JsonObject sub = u.getAsJsonObject("subscription");
        long now = System.currentTimeMillis(), end = num(sub, "end_date");
        if (end < now) sub.addProperty("start_date", now);
        sub.addProperty("end_date", Math.max(end, now) + days * DAY);
    }

    private Res activate(JsonObject u, Req r) {
        String pin = r.f("pin"), password = r.f("password");
        if (pin == null || pin.isEmpty() || password == null || password.isEmpty())
            return error(422, "invalid_request", "Enter the voucher pin and password");
        for (JsonObject v : list(s.data.getAsJsonArray("vouchers"))) {
            if (!pin.equals(str(v, "pin"))) continue;
            if (v.get("used").getAsBoolean()) return error(422, "voucher_used", "This voucher has already been used");
            if (!password.equals(str(u, "password"))) return error(422, "invalid_password", "The account password is not correct");
            v.addProperty("used", true);
            v.addProperty("used_by", str(u, "username"));
            extend(u, v.get("days").getAsInt());
            u.addProperty("lend_used", false);
            return message("Voucher activated: " + v.get("days").getAsInt() + " days were added to your subscription");
        }
        return error(422, "invalid_voucher", "This voucher pin does not exist");
    }

    // ---- profile --------------------------------------------------------------------------------------

    static boolean validPhone(String p) {
        return p != null && p.replaceAll("[\\s-]", "").matches("\\+?\\d{7,15}");
    }

    private Res update(JsonObject u, Req r) {
        String first = r.f("firstname"), last = r.f("lastname"), phone = r.f("phone"), address = r.f("address");
        if (first == null || first.isEmpty() || last == null || last.isEmpty())
            return error(422, "invalid_request", "First and last name are required");
        if (!validPhone(phone)) return error(422, "invalid_request", "The phone number is not valid");
        u.addProperty("firstname", first);
        u.addProperty("lastname", last);
        u.addProperty("phone", phone);
        u.addProperty("address", address == null ? "" : address);
        return message("Your profile was updated");
    }

    private Res extraData(JsonObject u, Req r) {
        String name = r.f("fullname"), phone = r.f("phone"), location = r.f("location");
        if (name == null || name.isEmpty() || location == null || location.isEmpty())
            return error(422, "invalid_request", "Name and location are required");
        if (!validPhone(phone)) return error(422, "invalid_request", "The phone number is not valid");
        u.add("extra_data", obj("fullname", name, "phone", phone, "location", location));
        u.remove("otp");
        s.otp(str(u, "username")); // the code a real server would send by SMS; tests read it through StubServer.otp
        return message("We sent a confirmation code to " + phone);
    }

    private Res otpCheck(JsonObject u, String otp) {
        if (otp == null || otp.isEmpty()) return error(422, "invalid_request", "Enter the confirmation code");
        if (!u.has("otp")) return error(422, "no_code", "Ask for a confirmation code first");
        if (!otp.equals(str(u, "otp"))) return error(422, "wrong_code", "The confirmation code is not correct");
        u.remove("otp");
        u.addProperty("validated", true);
        return message("Your details are confirmed");
    }

    // ---- troubleshooting ------------------------------------------------------------------------------

    /** Form "<host>[ping]" (average ms) and "<host>[timeout]" (lost packets) per reachable host, plus "speedtest" (Mbit/s, 0 = not run). */
    private Res troubleshoot(JsonObject u, Req r) {
        Map<String, JsonObject> hosts = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.form.entrySet()) {
            Matcher m = PING_KEY.matcher(e.getKey());
            if (!m.matches()) continue;
            Double v = dbl(e.getValue());
            hosts.computeIfAbsent(m.group(1), h -> obj("host", h, "ping", -1, "timeout", 0))
                    .addProperty(m.group(2), v == null ? -1 : v);
        }
        Double speed = dbl(r.form.get("speedtest"));
        if (hosts.isEmpty() && speed == null) return error(422, "invalid_request", "No troubleshooting results were sent");
        double planSpeed = u.getAsJsonObject("subscription").getAsJsonObject("profile").get("speed_mbps").getAsDouble();
        String type = "no_issue", msg = "Your connection looks fine.";
        if (!hosts.isEmpty()) {
            if (bad(hosts.get("router"), 100)) {
                type = "router_issue";
                msg = "Your router does not answer well. Check that it is on and that you are close to it.";
            } else if (hosts.containsKey("ont") && bad(hosts.get("ont"), 100)) {
                type = "ont_issue";
                msg = "Your fibre terminal (ONT) does not answer well. Check its cable and lights.";
            } else if (bad(hosts.get("local"), 150)) {
                type = "network_issue";
                msg = "We found a problem between you and our network. Our team has been told.";
            } else if (bad(hosts.get("international"), 300)) {
                type = "international_issue";
                msg = "Sites abroad are slow right now. Local services work normally.";
            }
        }
        if (type.equals("no_issue") && speed != null && speed > 0 && speed < planSpeed / 2) {
            type = "speed_issue";
            msg = String.format("Your speed (%.1f Mbps) is below half of your plan (%.0f Mbps).", speed, planSpeed);
        }
        JsonArray done = u.getAsJsonArray("troubleshooting");
        done.add(obj("id", done.size() + 1, "created_at", System.currentTimeMillis(), "issue_type", type, "message", msg,
                "speedtest", speed == null ? 0 : speed, "results", new ArrayList<>(hosts.values())));
        return json(200, obj("message", msg, "issue_type", type));
    }

    private static boolean bad(JsonObject host, double maxPing) {
        if (host == null) return true;
        double ping = host.get("ping").getAsDouble();
        return ping < 0 || ping > maxPing || host.get("timeout").getAsDouble() > 0;
    }

    // ---- statistics -----------------------------------------------------------------------------------

    private Res aggregates(JsonObject u, String type) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<LocalDate[]> ranges = new ArrayList<>();
        if ("daily".equals(type)) {
            for (int d = 6; d >= 0; d--) ranges.add(new LocalDate[] {today.minusDays(d), today.minusDays(d)});
        } else if ("weekly".equals(type)) {
            for (int w = 3; w >= 0; w--) ranges.add(new LocalDate[] {today.minusDays(7L * w + 6), today.minusDays(7L * w)});
        } else if ("monthly".equals(type)) {
            for (int m = 2; m >= 0; m--) {
                LocalDate first = today.withDayOfMonth(1).minusMonths(m);
                ranges.add(new LocalDate[] {first, first.plusMonths(1).minusDays(1)});
            }
        } else {
            return error(422, "invalid_request", "type must be daily, weekly or monthly");
        }
        JsonArray out = new JsonArray();
        for (LocalDate[] range : ranges) {
            long from = range[0].atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            long to = range[1].atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + DAY - 1, rx = 0, tx = 0;
            for (JsonObject t : list(u.getAsJsonArray("traffic"))) {
                if (num(t, "date") >= from && num(t, "date") <= to) {
                    rx += num(t, "total_rx");
                    tx += num(t, "total_tx");
                }
            }
            out.add(obj("from_date", from, "to_date", to, "total_rx", rx, "total_tx", tx));
        }
        return json(200, obj("aggregated_traffic", out));
    }

    // ---- lists ----------------------------------------------------------------------------------------

    /** Packages for this user type ("all" or the same type); a null type gives the public (guest) list. Flags stripped. */
    JsonArray packages(String userType) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(s.data.getAsJsonArray("packages"))) {
            boolean show = userType == null ? p.get("public").getAsBoolean() : str(p, "type").equals("all") || str(p, "type").equals(userType);
            if (!show) continue;
            JsonObject c = p.deepCopy();
            c.remove("public");
            c.remove("type");
            out.add(c);
        }
        return out;
    }

    private Res stores(Req r) {
        List<JsonObject> stores = list(s.data.getAsJsonArray("stores"));
        Double lat = dbl(r.q("lat")), lng = dbl(r.q("lng"));
        if (lat != null && lng != null) {
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonObject st : stores) {
                JsonObject c = st.deepCopy();
                c.addProperty("distance", StubServer.distance(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble()));
                sorted.add(c);
            }
            sorted.sort(Comparator.comparingInt(c -> c.get("distance").getAsInt()));
            stores = sorted;
        }
        return json(200, page(stores, r));
    }
}
