// Stand-in for the provider's API server, for tests and the start; not the real service.
package net.obdavik.stub;

import static net.obdavik.stub.StubServer.dbl;
import static net.obdavik.stub.StubServer.error;
import static net.obdavik.stub.StubServer.json;
import static net.obdavik.stub.StubServer.list;
import static net.obdavik.stub.StubServer.message;
import static net.obdavik.stub.StubServer.obj;
import static net.obdavik.stub.StubServer.page;
import static net.obdavik.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import net.obdavik.stub.StubServer.Req;
import net.obdavik.stub.StubServer.Res;

/** Calls without sign-in: ISP lookup (/json), public services/packages, jobs, installation request, portal towers, speed-test page, images. */
final class OtherApi {
    static final int TOWER_COVERAGE_M = 3000;
    /** Every plan and package image: one opaque dark grey pixel (#37474F), so the white texts on it stay readable. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mMwd/cHAAGGAM6qep0dAAAAAElFTkSuQmCC");
    private static final String SPEED_PAGE = "<!DOCTYPE html>\n<!-- Stand-in speed-test page; not the real one -->\n"
            + "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Speed test</title></head>\n"
            + "<body style=\"font-family:sans-serif;text-align:center\">\n"
            + "<h1><span id=\"speed-value\">0</span> <span id=\"speed-units\">Mbps</span></h1>\n"
            + "<div class=\"speed-results-container\">Measuring...</div>\n"
            + "<script>var t0 = performance.now();\n"
            + "fetch('/speedtest/blob?bytes=4000000').then(function (r) { return r.arrayBuffer(); }).then(function (b) {\n"
            + "  var s = Math.max((performance.now() - t0) / 1000, 0.001);\n"
            + "  document.getElementById('speed-value').innerHTML = (b.byteLength * 8 / 1e6 / s).toFixed(1);\n"
            + "  var c = document.getElementsByClassName('speed-results-container')[0];\n"
            + "  c.className += ' succeeded'; c.innerHTML = 'Done';\n"
            + "});</script>\n</body></html>\n";
    private final StubServer s;

    OtherApi(StubServer s) {
        this.s = s;
    }

    Res handle(Req r) {
        String p = r.path;
        if (!r.method.equals(p.endsWith("request/installtion") ? "POST" : "GET"))
            return error(405, "invalid_request", "HTTP method not allowed");
        if (p.equals("/json")) {
            String as = s.networkAs, name = as.contains(" ") ? as.substring(as.indexOf(' ') + 1) : as;
            return json(200, obj("status", "success", "country", "Palestine", "countryCode", "PS", "isp", name, "org", name,
                    "as", as, "query", "127.0.0.1"));
        }
        if (p.equals("/speedtest") || p.equals("/speedtest/")) return new Res(200, SPEED_PAGE.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        if (p.equals("/speedtest/blob")) return new Res(200, new byte[Math.min(20_000_000, Math.max(0, StubServer.intOr(r.q("bytes"), 1_000_000)))], "application/octet-stream");
        if (p.startsWith("/img/")) return new Res(200, PNG, "image/png");
        if (p.equals("/portal/api/v3/towers")) return towers(r);
        if (p.startsWith("/portal/api/v3/towers/")) {
            String id = p.substring("/portal/api/v3/towers/".length());
            for (JsonObject t : list(s.data.getAsJsonArray("towers")))
                if (t.get("id").getAsString().equals(id)) return json(200, t);
            return error(404, "not_found", "No tower with id " + id);
        }
        if (p.equals("/api/v1/users/services")) return json(200, page(list(s.data.getAsJsonArray("public_services")), r));
        if (p.equals("/api/v1/users/odoo/job")) return json(200, page(list(s.data.getAsJsonArray("jobs")), r)); // the guest area lists jobs too
        if (p.equals("/api/v1/users/public/packages")) return json(200, new UserApi(s).packages(null));
        if (p.equals("/api/v1/users/request/installtion")) return installation(r);
        return error(404, "not_found", "No such path: " + p);
    }

    /** Towers sorted nearest first with "distance" in metres; flag = the nearest is within coverage. */
    private Res towers(Req r) {
        Double lat = dbl(r.q("lat") != null ? r.q("lat") : r.q("latitude"));
        Double lng = dbl(r.q("lng") != null ? r.q("lng") : r.q("longitude"));
        if (lat == null || lng == null) return error(422, "invalid_request", "lat and lng are required");
        List<JsonObject> towers = new ArrayList<>();
        for (JsonObject t : list(s.data.getAsJsonArray("towers"))) {
            JsonObject c = t.deepCopy();
            c.addProperty("distance", StubServer.distance(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble()));
            towers.add(c);
        }
        towers.sort(Comparator.comparingInt(c -> c.get("distance").getAsInt()));
        boolean covered = !towers.isEmpty() && towers.get(0).get("distance").getAsInt() <= TOWER_COVERAGE_M;
        return json(200, obj("flag", covered, "towers", towers));
    }

    private Res installation(Req r) {
        String name = r.f("name"), phone = r.f("phone"), location = r.f("location"), code = r.f("referal_code");
        if (name == null || name.isEmpty() || location == null || location.isEmpty())
            return error(422, "invalid_request", "Name and location are required");
        if (!UserApi.validPhone(phone)) return error(422, "invalid_request", "The phone number is not valid");
        JsonArray requests = s.data.getAsJsonArray("installation_requests");
        String digits = phone.replaceAll("\\D", "");
        for (JsonObject q : list(requests))
            if (str(q, "phone").replaceAll("\\D", "").equals(digits))
                return error(422, "already_requested", "An installation request for this phone number already exists");
        if (code != null && !code.isEmpty() && s.users.values().stream().noneMatch(u -> code.equalsIgnoreCase(str(u, "referral_code"))))
            return error(422, "invalid_request", "The referral code is not valid");
        requests.add(obj("id", requests.size() + 1, "name", name, "phone", phone, "location", location,
                "has_router", "1".equals(r.f("has_router")), "lat", dbl(r.f("lat")), "lng", dbl(r.f("lng")),
                "referal_code", code, "created_at", System.currentTimeMillis()));
        return message("Your installation request was received. We will call you soon.");
    }
}
