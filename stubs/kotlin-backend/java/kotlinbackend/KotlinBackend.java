// Stand-in for the kotlin program's backend (the API behind ApiService, the player's statistics hosts):
// small working replacement written from its callers, on the JDK's HttpServer.
//
// Reads come from a data folder that the runner fills: GET /a/b?x=1 answers the file a/b@x=1.json if
// there is one, else a/b.json, else a/b/index.json (the files hold the API's own envelopes, e.g.
// {"result": ...}; "@base@" in them becomes the stand-in's own address, e.g. "@base@/streams/clip.m3u8");
// a GET of a file stored under its own name (a media stream, e.g. streams/clip.m3u8) answers its
// bytes. The player's statistics (POST / from Webcaster, POST /app/... from the view and heartbeat
// collectors, GET /heartbeat from Mediascope) are answered 200 and appended to statistics.log.
// Writes do the work and land in the same folder, so later reads see them:
//  - sign-in (a path ending in auth, login or signin) takes the ticket the app sends as "login" (encrypted with the
//    AES key in crypt.key, which the stand-in sets when none is, so it runs in the app's JVM) and answers an access
//    and a refresh token with the user's id, username, image and passMediaId from user.json and isNew false, each
//    overridden by the ticket's own fields where auth/tickets.json lists the known tickets ({"result":{"<ticket>":
//    {"isNew":true}}}); a ticket that list lacks, or any ticket where the folder has neither list nor user.json, answers 401;
//  - token refresh (a path containing refresh) trades a known refresh token for a new pair, else 401;
//  - a request with "Authorization: Bearer <token>" (or "X-AUTH-TOKEN: <token>") whose token this server issued and that has
//    expired answers 401 (so the app's token authenticator runs);
//  - likes (a path containing like) keep a count and the user's mark in <path>.json, starting from the item's own;
//  - any other POST/PUT/PATCH merges the JSON body into the stored object, or, when the stored result is a list,
//    into the element whose id the body names ("id" or a field such as "deviceId"), else appends it (with a new
//    id), and answers what it changed; a write to a part of the user (user/avatar, user/terms, user/interests) answers
//    the user, as GET /user does; DELETE of <list>/<id>, or of a list with a body naming an element's id, removes
//    that element, else the file.
// Every request is kept in requests() for tests.
package kotlinbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class KotlinBackend {

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    private final Path data;
    private final long tokenLifetimeMs;
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> refreshTokens = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public KotlinBackend(Path data, long tokenLifetimeMs) {
        this.data = data.toAbsolutePath();
        this.tokenLifetimeMs = tokenLifetimeMs;
        if (System.getProperty("crypt.key") == null) {
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            System.setProperty("crypt.key", Base64.getEncoder().encodeToString(key));
        }
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port) and answers the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** java kotlinbackend.KotlinBackend data=<folder> [port=8089] [tokenLifetimeMs=3600000] */
    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new LinkedHashMap<>();
        for (String a : args) opts.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        KotlinBackend backend = new KotlinBackend(Paths.get(opts.getOrDefault("data", ".")),
                Long.parseLong(opts.getOrDefault("tokenLifetimeMs", "3600000")));
        int port = backend.start(Integer.parseInt(opts.getOrDefault("port", "8089")));
        System.out.println("kotlin backend stand-in on http://127.0.0.1:" + port + "/ serving " + backend.data);
    }

    // ---- handling ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(new Request(method, "/" + path, query, body));
            String lower = path.toLowerCase();

            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : ex.getRequestHeaders().getFirst("X-AUTH-TOKEN");
            if (token != null) {
                Long expires = accessTokens.get(token.trim());
                if (expires != null && expires < System.currentTimeMillis() && !lower.contains("refresh")) {
                    send(ex, 401, "{\"error\":\"token expired\"}");
                    return;
                }
            }
            if (lower.equals("heartbeat") || !method.equals("GET") && (lower.isEmpty() || lower.startsWith("app/"))) {
                Files.writeString(file("statistics.log"), method + " /" + path + (query == null ? "" : "?" + query) + " " + body + "\n",
                        StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                send(ex, 200, "{}");
            } else if (method.equals("GET") && !lower.endsWith(".json") && Files.isRegularFile(file(path))) {
                byte[] media = Files.readAllBytes(file(path));
                ex.sendResponseHeaders(200, media.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(media);
                }
            } else if (method.equals("GET")) {
                String json = read(path, query);
                if (json == null) send(ex, 404, "{\"error\":\"no data for /" + path + "\"}");
                else send(ex, 200, json);
            } else if (lower.contains("refresh")) {
                String refresh = Json.field(body, "refreshToken", "refresh_token", "token");
                if (refresh == null) refresh = formField(body, "refreshToken", "refresh_token", "token");
                if (refresh == null || refreshTokens.remove(refresh) == null) {
                    send(ex, 401, "{\"error\":\"unknown refresh token\"}");
                } else {
                    send(ex, 200, issueTokens());
                }
            } else if (lower.endsWith("auth") || lower.endsWith("login") || lower.endsWith("signin")) {
                String answer = signIn(body);
                if (answer == null) send(ex, 401, "{\"error\":\"unknown sign-in ticket\"}");
                else send(ex, 200, answer);
            } else if (lower.contains("like")) {
                send(ex, 200, like(path, body, query));
            } else if (method.equals("DELETE")) {
                send(ex, 200, delete(path, body));
            } else {
                send(ex, 200, write(path, body));
            }
        } catch (Exception e) {
            send(ex, 500, "{\"error\":" + Json.quote(String.valueOf(e)) + "}");
        }
    }

    private String issueTokens() {
        return Json.write(Collections.singletonMap("result", tokens()));
    }

    private Map<String, Object> tokens() {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, System.currentTimeMillis() + tokenLifetimeMs);
        refreshTokens.put(refresh, true);
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("accessToken", access);
        tokens.put("refreshToken", refresh);
        tokens.put("expiresIn", tokenLifetimeMs / 1000);
        return tokens;
    }

    /** The token pair and the user's fields for a ticket the data folder knows, else null. */
    private String signIn(String body) throws IOException {
        String ticket = plain(Json.field(body, "login", "ticket"));
        Map<String, Object> user = result(read("user", null));
        Map<String, Object> tickets = result(read("auth/tickets", null));
        Object own = tickets == null ? null : tickets.get(ticket);
        if (ticket == null || (tickets == null ? user == null : !(own instanceof Map))) return null;
        Map<String, Object> answer = tokens();
        if (user != null) {
            answer.put("id", user.get("id"));
            answer.put("username", user.get("name"));
            answer.put("image", user.get("image"));
            answer.put("passMediaId", user.get("passMediaId"));
        }
        answer.put("isNew", false);
        if (own != null) answer.putAll(Json.map(own));
        return Json.write(Collections.singletonMap("result", answer));
    }

    /** A value the app sent through its Crypt (Base64 of a 12-byte IV and AES/GCM text); one that does not decrypt is taken as sent. */
    private static String plain(String value) {
        if (value == null) return null;
        try {
            byte[] all = Base64.getDecoder().decode(value);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(System.getProperty("crypt.key")), "AES"),
                    new GCMParameterSpec(128, all, 0, 12));
            return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception notSent) {
            return value;
        }
    }

    /** The "result" object of a stored answer, else null. */
    private static Map<String, Object> result(String stored) {
        Object state = stored == null ? null : Json.parse(stored);
        return state instanceof Map && ((Map<?, ?>) state).get("result") instanceof Map
                ? Json.map(((Map<?, ?>) state).get("result")) : null;
    }

    private String like(String path, String body, String query) throws IOException {
        Map<String, Object> result = result(read(path, null));
        if (result == null) {
            // the first like of an item starts from the item's own count and mark
            Map<String, Object> item = path.lastIndexOf('/') > 0 ? result(read(path.substring(0, path.lastIndexOf('/')), null)) : null;
            result = new LinkedHashMap<>();
            if (item != null && item.get("likes") != null) result.put("likes", item.get("likes"));
            if (item != null && item.get("userLiked") != null) result.put("userLiked", item.get("userLiked"));
        }
        long likes = result.get("likes") instanceof Number ? ((Number) result.get("likes")).longValue() : 0;
        boolean liked = result.get("userLiked") instanceof Number && ((Number) result.get("userLiked")).intValue() == 1;
        String type = Json.field(body, "type", "likeType", "action");
        if (type == null && query != null) type = formField(query, "type", "likeType", "action");
        boolean like = type == null || !type.equalsIgnoreCase("DISLIKE");
        if (like && !liked) likes++;
        if (!like && liked) likes = Math.max(0, likes - 1);
        result.put("likes", likes);
        result.put("userLiked", like ? 1 : 0);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("result", result);
        String json = Json.write(envelope);
        store(path, json);
        return json;
    }

    private String write(String path, String body) throws IOException {
        Object value;
        try {
            value = body.isBlank() ? new LinkedHashMap<>() : Json.parse(body);
        } catch (RuntimeException notJson) {
            // A form or multipart body (an avatar upload): kept as it came, under "body".
            Map<String, Object> raw = new LinkedHashMap<>();
            raw.put("body", body);
            value = raw;
        }
        String stored = read(path, null);
        Object state = stored == null ? null : Json.parse(stored);
        Object result = state instanceof Map ? ((Map<?, ?>) state).get("result") : null;
        Object updated;
        if (result instanceof List) {
            List<Object> list = new ArrayList<>((List<?>) result);
            int at = named(list, value);
            if (at >= 0) {
                Map<String, Object> merged = Json.map(list.get(at));
                merged.putAll(Json.map(value));
                merged.put("id", ((Map<?, ?>) list.get(at)).get("id"));
                value = merged;
                list.set(at, value);
            } else {
                if (value instanceof Map && !((Map<?, ?>) value).containsKey("id")) {
                    Map<String, Object> item = Json.map(value);
                    item.put("id", list.size() + 1);
                    value = item;
                }
                list.add(value);
            }
            updated = list;
        } else if (result instanceof Map && value instanceof Map) {
            Map<String, Object> merged = Json.map(result);
            merged.putAll(Json.map(value));
            updated = value = merged;
        } else {
            updated = value;
        }
        store(path, Json.write(Collections.singletonMap("result", updated)));
        String user = path.startsWith("user/") && !(result instanceof List) ? read("user", null) : null;
        return user != null ? user : Json.write(Collections.singletonMap("result", value));
    }

    private String delete(String path, String body) throws IOException {
        int slash = path.lastIndexOf('/');
        Object named;
        try {
            named = body.isBlank() ? null : Json.parse(body);
        } catch (RuntimeException notJson) {
            named = null;
        }
        String parent = path;
        if (named == null && slash > 0) {
            parent = path.substring(0, slash);
            named = Collections.singletonMap("id", path.substring(slash + 1));
        }
        String stored = read(parent, null);
        Object state = stored == null ? null : Json.parse(stored);
        Object result = state instanceof Map ? ((Map<?, ?>) state).get("result") : null;
        if (result instanceof List) {
            List<Object> list = new ArrayList<>((List<?>) result);
            int at = named(list, named);
            Object removed = at >= 0 ? list.remove(at) : null;
            store(parent, Json.write(Collections.singletonMap("result", list)));
            return Json.write(Collections.singletonMap("result", removed));
        }
        Files.deleteIfExists(file(path + ".json"));
        return "{\"result\":null}";
    }

    /** The index of the list's element whose id the body names (its "id", or a field such as "deviceId"), else -1. */
    private static int named(List<Object> list, Object body) {
        if (!(body instanceof Map)) return -1;
        for (Map.Entry<?, ?> field : ((Map<?, ?>) body).entrySet()) {
            String key = String.valueOf(field.getKey());
            if (!key.equals("id") && !key.endsWith("Id")) continue;
            String id = String.valueOf(Json.plain(field.getValue()));
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Map && id.equals(String.valueOf(Json.plain(((Map<?, ?>) list.get(i)).get("id"))))) return i;
            }
        }
        return -1;
    }

    // ---- data folder ----

    private String read(String path, String query) throws IOException {
        List<Path> candidates = new ArrayList<>();
        if (query != null && !query.isEmpty()) {
            candidates.add(file(path + "@" + URLDecoder.decode(query, StandardCharsets.UTF_8).replaceAll("[^A-Za-z0-9=&._-]", "_") + ".json"));
        }
        candidates.add(file(path + ".json"));
        candidates.add(file(path + "/index.json"));
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) return Files.readString(p).replace("@base@", baseUrl().replaceAll("/$", ""));
        }
        return null;
    }

    private synchronized void store(String path, String json) throws IOException {
        Path p = file(path + ".json");
        Files.createDirectories(p.getParent());
        Files.writeString(p, json);
    }

    private Path file(String relative) {
        Path p = data.resolve(relative).normalize();
        if (!p.startsWith(data)) throw new IllegalArgumentException("outside the data folder: " + relative);
        return p;
    }

    private static String formField(String form, String... names) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String k = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            for (String n : names) {
                if (n.equals(k)) return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
