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
//  - sign-in (a path ending in auth, login or signin) issues an access and a refresh token;
//  - token refresh (a path containing refresh) trades a known refresh token for a new pair, else 401;
//  - a request with "Authorization: Bearer <token>" (or "X-AUTH-TOKEN: <token>") whose token this server issued and that has
//    expired answers 401 (so the app's token authenticator runs);
//  - likes (a path containing like) keep a count and the user's mark in <path>.json;
//  - any other POST/PUT/PATCH merges the JSON body into the stored object, or appends it (with a
//    new id) when the stored result is a list; DELETE of <list>/<id> removes that element, else the file.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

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
                send(ex, 200, issueTokens());
            } else if (lower.contains("like")) {
                send(ex, 200, like(path, body, query));
            } else if (method.equals("DELETE")) {
                send(ex, 200, delete(path));
            } else {
                send(ex, 200, write(path, body));
            }
        } catch (Exception e) {
            send(ex, 500, "{\"error\":" + Json.quote(String.valueOf(e)) + "}");
        }
    }

    private String issueTokens() {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, System.currentTimeMillis() + tokenLifetimeMs);
        refreshTokens.put(refresh, true);
        return "{\"result\":{\"accessToken\":\"" + access + "\",\"refreshToken\":\"" + refresh
                + "\",\"expiresIn\":" + tokenLifetimeMs / 1000 + "}}";
    }

    private String like(String path, String body, String query) throws IOException {
        String stored = read(path, null);
        Object state = stored == null ? null : Json.parse(stored);
        Map<String, Object> result = state instanceof Map && ((Map<?, ?>) state).get("result") instanceof Map
                ? Json.map(((Map<?, ?>) state).get("result")) : new LinkedHashMap<>();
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
            if (value instanceof Map && !((Map<?, ?>) value).containsKey("id")) {
                Map<String, Object> item = Json.map(value);
                item.put("id", list.size() + 1);
                value = item;
            }
            list.add(value);
            updated = list;
        } else if (result instanceof Map && value instanceof Map) {
            Map<String, Object> merged = Json.map(result);
            merged.putAll(Json.map(value));
            updated = merged;
        } else {
            updated = value;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("result", updated);
        String json = Json.write(envelope);
        store(path, json);
        return json;
    }

    private String delete(String path) throws IOException {
        int slash = path.lastIndexOf('/');
        if (slash > 0) {
            String parent = path.substring(0, slash), id = path.substring(slash + 1);
            String stored = read(parent, null);
            Object state = stored == null ? null : Json.parse(stored);
            Object result = state instanceof Map ? ((Map<?, ?>) state).get("result") : null;
            if (result instanceof List) {
                List<Object> list = new ArrayList<>();
                for (Object o : (List<?>) result) {
                    if (!(o instanceof Map && id.equals(String.valueOf(Json.plain(((Map<?, ?>) o).get("id")))))) list.add(o);
                }
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("result", list);
                String json = Json.write(envelope);
                store(parent, json);
                return json;
            }
        }
        Files.deleteIfExists(file(path + ".json"));
        return "{\"result\":null}";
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
