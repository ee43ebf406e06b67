// Stand-in for the provider's API server, for tests and the start; not the real service.
package net.obdavik.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One HTTP server on 127.0.0.1 at the settings' port. It answers the Keycloak-shaped sign-in, the user API
 * (UserApi), and the public, portal, ISP-lookup and speed-test calls (OtherApi) from in-memory state seeded
 * by stubs/stub-data.json. Paths are read relative to the working directory (the project root).
 */
public final class StubServer {
    static final String SETTINGS = "src/main/assets/settings.properties", DATA = "stubs/stub-data.json";
    static final String DEFAULT_AS = "AS198735 Obdavik Wireless Networks";
    static final String JSON = "application/json; charset=utf-8";
    static final long DAY = 86_400_000L;
    static final int ACCESS_TTL = 300, REFRESH_TTL = 1800;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer instance;

    final Properties settings = new Properties();
    final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final UserApi userApi = new UserApi(this);
    private final OtherApi otherApi = new OtherApi(this);
    JsonObject data;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Set<String> sessions = new HashSet<>(), failing = new HashSet<>();
    String networkAs = DEFAULT_AS;

    private record Token(String username, String session, long expiresAt) {}

    /** Starts the server once per JVM and returns it; later calls return the same running instance. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server could not start", e);
            }
        }
        return instance;
    }

    private StubServer() throws IOException {
        try (Reader in = Files.newBufferedReader(Path.of(SETTINGS), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    int port() {
        return Integer.parseInt(settings.getProperty("port", "8089").trim());
    }

    String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Reloads all state from the data file: users, lists, vouchers; drops every token and session; network back to wireless. */
    public synchronized void reset() {
        try {
            data = JsonParser.parseString(Files.readString(Path.of(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
        normalise(data, System.currentTimeMillis());
        users.clear();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonArray traffic = new JsonArray();
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            for (JsonElement row : u.getAsJsonArray("traffic")) {
                JsonArray r = row.getAsJsonArray();
                traffic.add(obj("date", today.minusDays(r.get(0).getAsLong()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                        "total_rx", r.get(1).getAsLong(), "total_tx", r.get(2).getAsLong()));
            }
            u.add("traffic", traffic);
            u.add("notifications", data.getAsJsonArray("notifications").deepCopy());
            users.put(u.get("username").getAsString().toLowerCase(Locale.ROOT), u);
        }
        accessTokens.clear();
        refreshTokens.clear();
        sessions.clear();
        failing.clear();
        networkAs = DEFAULT_AS;
    }

    /** Seed dates are relative: "x_days_ago" / "x_in_days" become epoch-ms "x"; "/img/..." strings get the base URL. */
    private JsonElement normalise(JsonElement e, long now) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, normalise(a.get(i), now));
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement v = normalise(o.get(k), now);
                boolean ago = k.endsWith("_days_ago"), ahead = k.endsWith("_in_days");
                if (!ago && !ahead) {
                    o.add(k, v);
                    continue;
                }
                String key = k.substring(0, k.length() - (ago ? 9 : 8));
                long t = now + Math.round((ago ? -1 : 1) * v.getAsDouble() * DAY);
                o.remove(k);
                o.addProperty(key, t);
                if ((key.equals("created") || key.equals("updated")) && !o.has(key + "At"))
                    o.addProperty(key + "At", Instant.ofEpochMilli(t).toString().substring(0, 19).replace('T', ' '));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/")) {
            return new JsonPrimitive(baseUrl() + e.getAsString());
        }
        return e;
    }

    // ---- test hooks -------------------------------------------------------------------------------------

    /** Sets the "as" that GET /json answers: "AS198735 ..." = wireless, "AS209273 ..." = ftth, anything else = public. */
    public synchronized void setNetworkAs(String as) {
        networkAs = as;
    }

    /** Makes every access token issued so far to this user expired (its refresh tokens stay valid). */
    public synchronized void expireAccessToken(String username) {
        accessTokens.replaceAll((k, t) -> t.username().equalsIgnoreCase(username) ? new Token(t.username(), t.session(), 0) : t);
    }

    /** Answers the next request for this path with 503, as a server that is down would. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** The user's pending one-time code (sent by POST extra_data); issues one if none is pending. */
    public synchronized String otp(String username) {
        JsonObject u = users.get(username.toLowerCase(Locale.ROOT));
        if (u == null) throw new IllegalArgumentException("no user " + username);
        if (!u.has("otp")) u.addProperty("otp", String.format("%06d", random.nextInt(1_000_000)));
        return u.get("otp").getAsString();
    }

    // ---- HTTP plumbing ----------------------------------------------------------------------------------

    static final class Req {
        final String method, path;
        final Map<String, String> query, form;
        final Headers headers;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath();
            headers = ex.getRequestHeaders();
            query = parse(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                form = parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private static Map<String, String> parse(String s) {
            Map<String, String> m = new LinkedHashMap<>();
            if (s == null || s.isBlank()) return m;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return m;
        }

        String q(String k) {
            return query.get(k);
        }

        /** A form field, trimmed; null when absent. */
        String f(String k) {
            String v = form.get(k);
            return v == null ? null : v.trim();
        }
    }

    record Res(int status, byte[] body, String type) {}

    static Res json(int status, Object body) {
        return new Res(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), JSON);
    }

    /** The 4xx body the app's ErrorMapper reads: error_description first, then message. */
    static Res error(int status, String error, String message) {
        return json(status, obj("error", error, "error_description", message, "message", message));
    }

    static Res message(String message) {
        return json(200, obj("message", message));
    }

    /** A JSON object from key/value pairs; values go through Gson (null values are left out). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        return o.get(k).getAsLong();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static List<JsonObject> newestFirst(JsonArray a, String dateKey) {
        List<JsonObject> out = list(a);
        out.sort(Comparator.comparingLong((JsonObject o) -> num(o, dateKey)).reversed());
        return out;
    }

    /** {current_page, data, last_page, per_page, total}; page/per_page that are absent or not numbers ("null") fall back to 1/10. */
    static JsonObject page(List<? extends JsonElement> items, Req r) {
        int page = Math.max(1, intOr(r.q("page"), 1)), per = Math.min(100, Math.max(1, intOr(r.q("per_page"), 10)));
        int last = Math.max(1, (items.size() + per - 1) / per);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(items.size(), page * per); i++) data.add(items.get(i).deepCopy());
        return obj("current_page", page, "data", data, "last_page", last, "per_page", per, "total", items.size());
    }

    static int intOr(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static Double dbl(String s) {
        try {
            return Double.valueOf(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static int distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                res = route(r);
            }
        } catch (RuntimeException e) { // a malformed request gets a 4xx; a 500 is never sent on purpose
            res = error(400, "invalid_request", "Bad request: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", res.type());
        if (res.status() == 204) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(res.status(), res.body().length);
            ex.getResponseBody().write(res.body());
        }
        ex.close();
    }

    private Res route(Req r) {
        String p = r.path;
        if (failing.remove(p)) return error(503, "unavailable", "The service is temporarily unavailable");
        if (p.startsWith("/realms/")) return signIn(r);
        if (p.startsWith("/api/v1/users/")) {
            String sub = p.substring("/api/v1/users/".length());
            if (sub.equals("services") || sub.equals("public/packages") || sub.equals("odoo/job") || sub.equals("request/installtion")) return otherApi.handle(r);
            JsonObject user = authorize(r);
            if (user == null) return error(401, "invalid_token", "Token is not active or has expired");
            return userApi.handle(user, sub, r);
        }
        return otherApi.handle(r);
    }

    // ---- sign-in (Keycloak-shaped) ----------------------------------------------------------------------

    private Res signIn(Req r) {
        String[] parts = r.path.split("/"); // "", realms, {realm}, protocol, openid-connect, token|logout
        if (parts.length != 6 || !parts[3].equals("protocol") || !parts[4].equals("openid-connect"))
            return error(404, "not_found", "Unknown sign-in path");
        // This stub also accepts the client_id as the realm segment, unlike Keycloak, which
        // resolves only realm names and answers 404 "Realm does not exist" for anything else.
        if (!parts[2].equals(settings.getProperty("realm")) && !parts[2].equals(settings.getProperty("client_id")))
            return error(404, "not_found", "Realm does not exist");
        if (!r.method.equals("POST")) return error(405, "invalid_request", "HTTP method not allowed");
        // Client credentials are read only from the form fields here, unlike Keycloak, which also
        // accepts them through an HTTP Basic Authorization header.
        if (!settings.getProperty("client_id").equals(r.f("client_id")) || !settings.getProperty("client_secret").equals(r.f("client_secret")))
            return error(401, "unauthorized_client", "Invalid client or Invalid client credentials");
        long now = System.currentTimeMillis();
        Token t = refreshTokens.get(r.f("refresh_token"));
        boolean refreshOk = t != null && t.expiresAt() > now && sessions.contains(t.session());
        if (parts[5].equals("logout")) {
            if (!refreshOk) return error(400, "invalid_grant", "Invalid refresh token");
            sessions.remove(t.session());
            accessTokens.values().removeIf(a -> a.session().equals(t.session()));
            refreshTokens.values().removeIf(a -> a.session().equals(t.session()));
            return new Res(204, new byte[0], JSON);
        }
        if (!parts[5].equals("token")) return error(404, "not_found", "Unknown sign-in path");
        String grant = r.f("grant_type");
        if ("password".equals(grant)) {
            JsonObject u = r.f("username") == null ? null : users.get(r.f("username").toLowerCase(Locale.ROOT));
            if (u == null || !str(u, "password").equals(r.form.get("password")))
                return error(401, "invalid_grant", "Invalid user credentials");
            String session = UUID.randomUUID().toString();
            sessions.add(session);
            return json(200, issueTokens(u, session, now));
        }
        if ("refresh_token".equals(grant)) {
            if (!refreshOk) return error(401, "invalid_grant", "Token is not active");
            // The old refresh token stays usable until it expires: the app keeps one token copy per client instance.
            return json(200, issueTokens(users.get(t.username().toLowerCase(Locale.ROOT)), t.session(), now));
        }
        return grant == null ? error(400, "invalid_request", "Missing form parameter: grant_type")
                : error(400, "unsupported_grant_type", "Unsupported grant_type");
    }

    /** Exactly the eight keys of the app's AuthResponse (it decodes strictly). */
    private Map<String, Object> issueTokens(JsonObject u, String session, long now) {
        String user = str(u, "username");
        String access = jwt(u, session, now, ACCESS_TTL, "Bearer"), refresh = jwt(u, session, now, REFRESH_TTL, "Refresh");
        accessTokens.put(access, new Token(user, session, now + ACCESS_TTL * 1000L));
        refreshTokens.put(refresh, new Token(user, session, now + REFRESH_TTL * 1000L));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", access);
        m.put("expires_in", ACCESS_TTL);
        m.put("not-before-policy", 0);
        m.put("refresh_expires_in", REFRESH_TTL);
        m.put("refresh_token", refresh);
        m.put("scope", "profile email");
        m.put("session_state", session);
        m.put("token_type", "Bearer");
        return m;
    }

    private String jwt(JsonObject u, String session, long now, int ttl, String typ) {
        JsonObject claims = obj("exp", now / 1000 + ttl, "iat", now / 1000, "jti", UUID.randomUUID().toString(),
                "iss", baseUrl() + "/realms/" + settings.getProperty("realm"), "aud", "account", "sub", str(u, "sub"),
                "typ", typ, "azp", settings.getProperty("client_id"), "session_state", session, "sid", session,
                "scope", "profile email", "email_verified", true, "preferred_username", str(u, "username"),
                "name", str(u, "firstname") + " " + str(u, "lastname"), "given_name", str(u, "firstname"),
                "family_name", str(u, "lastname"), "email", str(u, "email"));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String body = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(settings.getProperty("client_secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return body + "." + b64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user behind "Authorization: Bearer <access token>", or null when the token is unknown, expired or logged out. */
    private JsonObject authorize(Req r) {
        String h = r.headers.getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Token t = accessTokens.get(h.substring(7).trim());
        if (t == null || t.expiresAt() <= System.currentTimeMillis() || !sessions.contains(t.session())) return null;
        return users.get(t.username().toLowerCase(Locale.ROOT));
    }
}
