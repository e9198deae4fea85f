/*
 * Stand-in for the backends of the legacy program (api, portal, push, banner, widget and realtime hosts, and the
 * TNS statistics counter): small working replacement written from its callers. Plain JDK.
 *
 * It answers on one local port (BuildConfig.local / the system property tviz.backend points every host here):
 * - GET <path>: the file <data>/<path>.json (or <data>/<path> for .html/.js/.css/.png pages); a file or folder named
 *   "_" there stands for any number in that place;
 * - the writes do their work on the files in the data folder: sign-in and profile (users.json; the mails of a
 *   registration, with its password, and of a password reset go to mail.log), chat messages
 *   (.../cards/{id}/comments.json, answered newest first, also pushed over the websocket), best-player votes, push
 *   settings and reminders (push-devices.json, reminders.json: one per card, device and flag), smart-TV devices
 *   (smart-codes.json -> api/v1/smart/users/devices.json; a wrong code is refused in a 200 answer's message_user),
 *   badges shown, bonuses taken, statuses chosen; purchases answer unpaid (402); a channel's stream (unless the data
 *   folder holds its answer) is given to a signed-in user, for a channel sold in a bundle only when "subs" hold it;
 * - GET /subscribe?channel=&key= upgrades to a websocket (RFC 6455 text frames) that receives the updates
 *   (subscriptions are listed in websocket.log);
 * - /api01/ and /api02/ receive TNS statistics, kept line by line in tns.log;
 * - POST /stand-in/cards/{id} with a card's JSON is the match feed: the card is stored (card file and events list) and
 *   pushed to the websocket subscribers of the "cards" channel as an update.
 *
 * The data folder of a run is made from a template folder (stubs/legacy-backend/data) by prepare(): times there are
 * written relative to the run, "@now-30m@" becomes the UTC time "yyyy-MM-ddTHH:mm:ssZ" (as the value of a "time" key,
 * a rating's update time, "yyyy-MM-ddTHH:mm:ss+0000") and "@now+1d+3h:epoch@" the number of seconds since 1970.
 *
 * Run alone: java stubs/legacy-backend/legacybackend/LegacyBackend.java <template folder> <run folder> [port]
 */
package legacybackend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LegacyBackend implements AutoCloseable {

    private final Path data;
    private final ServerSocket server;
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    public static void main(String[] args) throws IOException, InterruptedException {
        prepare(Path.of(args[0]), Path.of(args[1]));
        LegacyBackend backend = new LegacyBackend(Path.of(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 0);
        System.out.println("legacy backend on " + backend.url() + " serving " + args[1]);
        Thread.currentThread().join();
    }

    private static final Pattern WHEN = Pattern.compile("(\"time\"\\s*:\\s*)?\"@now((?:[+-]\\d+[mhd])*)(:epoch)?@\"");
    /** A rating's "time" carries a numeric zone offset, the form the program parses there. */
    private static final DateTimeFormatter OFFSET_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx").withZone(ZoneOffset.UTC);
    private static final Pattern STEP = Pattern.compile("([+-]\\d+)([mhd])");

    /** Makes a run's data folder from the template folder (replacing what was there), with the times filled in. */
    public static void prepare(Path template, Path run) throws IOException {
        if (Files.exists(run)) {
            try (var old = Files.walk(run)) {
                for (Path p : (Iterable<Path>) old.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        try (var files = Files.walk(template)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = run.resolve(template.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else if (p.toString().endsWith(".json")) {
                    Matcher m = WHEN.matcher(Files.readString(p));
                    StringBuilder out = new StringBuilder();
                    while (m.find()) {
                        Instant at = now;
                        for (Matcher step = STEP.matcher(m.group(2)); step.find(); ) {
                            long n = Long.parseLong(step.group(1));
                            at = at.plusSeconds(n * switch (step.group(2)) { case "m" -> 60; case "h" -> 3600; default -> 86400; });
                        }
                        String time = m.group(3) != null ? String.valueOf(at.getEpochSecond())
                                : "\"" + (m.group(1) != null ? OFFSET_TIME.format(at) : at) + "\"";
                        m.appendReplacement(out, Matcher.quoteReplacement((m.group(1) != null ? m.group(1) : "") + time));
                    }
                    m.appendTail(out);
                    Files.writeString(to, out);
                } else {
                    Files.copy(p, to);
                }
            }
        }
    }

    public LegacyBackend(Path data, int port) throws IOException {
        this.data = data;
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "legacy-backend");
        accept.setDaemon(true);
        accept.start();
    }

    /** The base URL to give as tviz.backend. */
    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        running = false;
        server.close();
        for (Subscriber s : subscribers) s.socket.close();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "legacy-backend-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (running) e.printStackTrace();
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    static final class Request {
        String method, path, query = "";
        Map<String, String> headers = new LinkedHashMap<>();
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, List<String>> multi = new LinkedHashMap<>();
        String body = "";

        String param(String name) {
            return params.get(name);
        }
    }

    record Response(int status, String type, byte[] body) {
        static Response json(int status, Object value) {
            return new Response(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            while (true) {
                Request req = readRequest(in);
                if (req == null) return;
                if ("websocket".equalsIgnoreCase(req.headers.getOrDefault("upgrade", ""))) {
                    websocket(socket, req);
                    return;
                }
                holdWhileOpening();
                Response res;
                try {
                    res = handle(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    res = Response.json(500, Map.of("error", String.valueOf(e)));
                }
                String head = "HTTP/1.1 " + res.status + " " + (res.status < 400 ? "OK" : "Error") + "\r\n"
                        + "Content-Type: " + res.type + "\r\nContent-Length: " + res.body.length + "\r\n"
                        + "Connection: keep-alive\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                out.write(res.body);
                out.flush();
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    /**
     * While the launcher opens a screen (system property legacy.backend.opening set) answers wait, at most 5 s: on a
     * device a screen is laid out before the network answers, and Robolectric's slow first start would reverse that.
     */
    private static void holdWhileOpening() {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (System.getProperty("legacy.backend.opening") != null && System.currentTimeMillis() < end) Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static Request readRequest(InputStream in) throws IOException {
        String first = readLine(in);
        if (first == null || first.isEmpty()) return null;
        String[] parts = first.split(" ");
        Request req = new Request();
        req.method = parts[0];
        String target = parts[1];
        if (target.startsWith("http")) target = target.substring(target.indexOf('/', target.indexOf("//") + 2));
        int q = target.indexOf('?');
        req.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) req.query = target.substring(q + 1);
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) req.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        byte[] body;
        if ("chunked".equalsIgnoreCase(req.headers.get("transfer-encoding"))) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                all.write(in.readNBytes(size));
                readLine(in);
            }
            readLine(in);
            body = all.toByteArray();
        } else {
            body = in.readNBytes(Integer.parseInt(req.headers.getOrDefault("content-length", "0")));
        }
        req.body = new String(body, StandardCharsets.UTF_8);
        parseForm(req, req.query);
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) parseForm(req, req.body);
        else if (type.startsWith("multipart/form-data")) parseMultipart(req, type);
        return req;
    }

    private static void parseForm(Request req, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            req.params.put(k, v);
            req.multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void parseMultipart(Request req, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : req.body.split(Pattern.quote(boundary))) {
            Matcher m = Pattern.compile("name=\"([^\"]+)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*)\\r\\n$", Pattern.DOTALL).matcher(part);
            if (m.find()) {
                req.params.put(m.group(1), m.group(2));
                req.multi.computeIfAbsent(m.group(1), x -> new ArrayList<>()).add(m.group(2));
            }
        }
    }

    // ---------------------------------------------------------------- routes

    private static final Pattern COMMENTS = Pattern.compile("/api/v1/apps/(\\w+)/cards/(\\d+)/comments");
    private static final Pattern VOTE = Pattern.compile("/api/v1/votes/(\\d+)");
    private static final Pattern STREAM = Pattern.compile("/api/v1/tv/stream/(\\d+)");
    private static final Pattern FEED = Pattern.compile("/stand-in/cards/(\\d+)");
    private static final Pattern SOCIAL_POST = Pattern.compile("/auth/api/post/(\\w+)/?");

    synchronized Response handle(Request req) throws IOException {
        String path = req.path.replaceAll("/+$", "");
        boolean get = req.method.equals("GET");
        Matcher m;
        if (path.equals("/api01") || path.equals("/api02")) return tns(req);
        if (!get && (m = FEED.matcher(path)).matches()) return feedCard(req, Integer.parseInt(m.group(1)));
        if ((m = COMMENTS.matcher(path)).matches()) return get ? comments(req, m) : postComment(req, m);
        if (!get && path.equals("/api/v1/votes")) return vote(req);
        if (get && (m = VOTE.matcher(path)).matches()) return userVote(req, m.group(1));
        if (path.equals("/api/v1/smart/users/devices") && !get) return smartDevice(req);
        if ((m = STREAM.matcher(path)).matches() && !Files.isRegularFile(data.resolve(path.substring(1) + ".json"))) {
            return stream(req, Integer.parseInt(m.group(1)));
        }
        if (path.equals("/api/v1/apps/MatchTV/devices")) return pushDevice(req);
        if (path.equals("/reminder")) return reminder(req);
        if (path.equals("/api/v1/tv/purchase") || path.equals("/api/v1/purchase/coins")) {
            return Response.json(402, Map.of("error", "payment required"));
        }
        if (path.endsWith("/users/me/badges/show") && !get) return badgeShown(req);
        if (path.endsWith("/users/me/bonuses") && !get) return takeBonus(req, path);
        if (path.endsWith("/users/me/statuses")) return get ? userStatus(req, path) : chooseStatus(req);
        if (path.startsWith("/auth/api/") || path.endsWith("/users/me/loginEmail") || path.endsWith("/users/me/data")) {
            Response r = portal(req, path);
            if (r != null) return r;
        }
        if (path.startsWith("/banner/click/")) {
            append("banner-clicks.log", path.substring("/banner/click/".length()));
            return new Response(200, "text/plain", new byte[0]);
        }
        return file(path);
    }

    /**
     * The data file for a path; a file named "_" stands for any number in that place, tried from the right
     * (api/v1/apps/1/game/scores/_/_.json answers every month).
     */
    private Response file(String path) throws IOException {
        String[] parts = path.split("/");
        for (int i = parts.length - 1; i > 0; i--) {
            Path exact = data.resolve(String.join("/", parts).substring(1) + ".json");
            if (Files.isRegularFile(exact) || !parts[i].matches("\\d+")) continue;
            parts[i] = "_";
            Path any = data.resolve(String.join("/", parts).substring(1) + ".json").normalize();
            if (any.startsWith(data) && Files.isRegularFile(any)) return new Response(200, "application/json; charset=utf-8", Files.readAllBytes(any));
        }
        Path json = data.resolve(path.substring(1) + ".json").normalize();
        Path plain = data.resolve(path.substring(1)).normalize();
        if (!json.startsWith(data) || !plain.startsWith(data)) return Response.json(403, Map.of("error", "forbidden"));
        if (Files.isRegularFile(json)) return new Response(200, "application/json; charset=utf-8", Files.readAllBytes(json));
        if (Files.isRegularFile(plain)) {
            String name = plain.getFileName().toString();
            String type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".js") ? "application/javascript"
                    : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                    : name.endsWith(".css") ? "text/css" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
            return new Response(200, type, Files.readAllBytes(plain));
        }
        return Response.json(404, Map.of("error", "not found: " + path));
    }

    private Object read(String name, Object empty) throws IOException {
        Path p = data.resolve(name);
        return Files.isRegularFile(p) ? Json.parse(Files.readString(p)) : empty;
    }

    private void write(String name, Object value) throws IOException {
        Path p = data.resolve(name);
        Files.createDirectories(p.getParent());
        Files.writeString(p, Json.write(value));
    }

    private void append(String name, String line) throws IOException {
        Files.writeString(data.resolve(name), line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    private static int num(Object o) {
        return o instanceof Number n ? n.intValue() : o == null ? 0 : Integer.parseInt(o.toString());
    }

    // ---------------------------------------------------------------- users (portal)

    private List<Object> users() throws IOException {
        return list(read("users.json", new ArrayList<>()));
    }

    private Map<String, Object> userByToken(String token) throws IOException {
        return find(users(), "token", token);
    }

    /** The user of the list whose field has the value (e-mail compared without case), or null. */
    private static Map<String, Object> find(List<Object> users, String field, String value) {
        if (value == null) return null;
        for (Object u : users) if (value.equalsIgnoreCase(String.valueOf(map(u).get(field)))) return map(u);
        return null;
    }

    /** The user as the program reads it: every stored field but the password. */
    private static Map<String, Object> shown(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        return copy;
    }

    private Response portal(Request req, String path) throws IOException {
        String token = req.param("token");
        List<Object> users = users();
        switch (path) {
            case "/auth/api/reg", "/auth/api/regshort" -> {
                String email = req.param(path.endsWith("regshort") ? "email" : "reg_email");
                if (email == null || email.isBlank()) return Response.json(400, Map.of("error", "email required"));
                if (find(users, "email", email) != null) return Response.json(409, Map.of("error", "email already used"));
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", users.stream().mapToInt(u -> num(map(u).get("id"))).max().orElse(0) + 1);
                user.put("email", email);
                user.put("name", req.params.getOrDefault("name", ""));
                user.put("token", UUID.randomUUID().toString());
                user.put("password", req.params.getOrDefault("reg_password", UUID.randomUUID().toString().substring(0, 8)));
                users.add(user);
                write("users.json", users);
                append("mail.log", "registered " + email + ", password " + user.get("password"));
                return Response.json(200, path.endsWith("regshort") ? shown(user) : Map.of("error", "0"));
            }
            case "/api/v1/apps/1/users/me/loginEmail" -> {
                Map<String, Object> user = find(users, "email", req.param("email"));
                if (user == null || !String.valueOf(user.get("password")).equals(req.param("password"))) {
                    return Response.json(401, Map.of("error", "wrong e-mail or password"));
                }
                return Response.json(200, shown(user));
            }
            case "/auth/api/loginsocial" -> {
                String net = req.param("net"), uid = req.param("uid");
                for (Object u : users) {
                    Map<String, Object> social = map(map(u).getOrDefault("social", Map.of()));
                    Object connected = social.get(net);
                    if (connected != null && String.valueOf(map(connected).get("uid")).equals(uid)) return Response.json(200, shown(map(u)));
                }
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", users.stream().mapToInt(u -> num(map(u).get("id"))).max().orElse(0) + 1);
                user.put("email", req.params.getOrDefault("email", ""));
                user.put("name", req.params.getOrDefault("realname", ""));
                user.put("photo", req.params.getOrDefault("photo", ""));
                user.put("token", UUID.randomUUID().toString());
                user.put("social", new LinkedHashMap<>(Map.of(net, socialUser(req))));
                users.add(user);
                write("users.json", users);
                return Response.json(200, shown(user));
            }
            case "/api/v1/apps/1/users/me/data" -> {
                Map<String, Object> user = find(users, "token", token);
                return user == null ? Response.json(401, Map.of("error", "not signed in")) : Response.json(200, shown(user));
            }
            case "/auth/api/repassword" -> {
                if (find(users, "email", req.param("email")) == null) return Response.json(404, Map.of("error", "unknown e-mail"));
                append("mail.log", "password reset for " + req.param("email"));
                return Response.json(200, Map.of("error", "0"));
            }
            case "/auth/api/events/stat" -> {
                return file("/auth/api/events/stat");
            }
            default -> { }
        }
        if (path.startsWith("/auth/api/connect") || path.startsWith("/auth/api/disconnect")) {
            // connectsocial/disconnectsocial carry the user token; connect/disconnect carry it as authUserToken
            boolean byAuth = path.equals("/auth/api/connect") || path.equals("/auth/api/disconnect");
            Map<String, Object> user = find(users, "token", byAuth ? req.param("authUserToken") : token);
            if (user == null) return Response.json(401, Map.of("error", "not signed in"));
            Map<String, Object> social = new LinkedHashMap<>(map(user.getOrDefault("social", Map.of())));
            if (path.equals("/auth/api/connectsocial")) social.put(req.param("net"), socialUser(req));
            else if (path.equals("/auth/api/disconnectsocial")) social.remove(req.param("net"));
            user.put("social", social);
            write("users.json", users);
            return Response.json(200, shown(user));
        }
        if (path.equals("/auth/api/update") || path.equals("/auth/api/setemail") || path.equals("/auth/api/setpassword")) {
            Map<String, Object> user = find(users, "token", token);
            if (user == null) return Response.json(401, Map.of("error", "not signed in"));
            if (path.endsWith("setpassword")) {
                if (!String.valueOf(user.get("password")).equals(req.param("old_password"))) {
                    return Response.json(400, Map.of("error", "wrong password"));
                }
                user.put("password", req.param("password"));
            } else {
                for (Map.Entry<String, String> e : req.params.entrySet()) {
                    if (!e.getKey().equals("token") && !e.getValue().isBlank()) user.put(e.getKey(), e.getValue());
                }
            }
            write("users.json", users);
            return Response.json(200, Map.of("error", "0"));
        }
        if (SOCIAL_POST.matcher(path).matches()) {
            append("social-posts.log", path + " " + Json.write(req.params));
            return Response.json(200, Map.of("error", "0"));
        }
        return null;
    }

    private static Map<String, Object> socialUser(Request req) {
        Map<String, Object> s = new LinkedHashMap<>();
        for (String k : new String[]{"uid", "net", "photo", "nickname", "realname", "email"}) {
            if (req.param(k) != null) s.put(k, req.param(k));
        }
        return s;
    }

    // ---------------------------------------------------------------- chat

    private String commentsFile(Matcher m) {
        return "api/v1/apps/" + m.group(1) + "/cards/" + m.group(2) + "/comments.json";
    }

    private Response comments(Request req, Matcher m) throws IOException {
        Map<String, Object> answer = map(read(commentsFile(m), new LinkedHashMap<>(Map.of("items", new ArrayList<>()))));
        List<Object> items = list(answer.getOrDefault("items", new ArrayList<>()));
        String since = req.param("since_id"), until = req.param("until_id");
        List<Object> shown = new ArrayList<>();
        for (Object item : items) {
            int id = num(map(item).get("id"));
            if ((since == null || id > Integer.parseInt(since)) && (until == null || id < Integer.parseInt(until))) shown.add(item);
        }
        shown.sort(Comparator.comparingInt(item -> -num(map(item).get("id"))));   // newest first
        Map<String, Object> out = new LinkedHashMap<>(answer);
        out.put("items", shown);
        return Response.json(200, out);
    }

    private Response postComment(Request req, Matcher m) throws IOException {
        Map<String, Object> user = userByToken(req.param("token"));
        if (user == null) return Response.json(401, Map.of("error", "not signed in"));
        String body = req.param("body");
        if (body == null || body.isBlank()) return Response.json(400, Map.of("error", "empty message"));
        Map<String, Object> answer = map(read(commentsFile(m), new LinkedHashMap<>(Map.of("items", new ArrayList<>()))));
        List<Object> items = new ArrayList<>(list(answer.getOrDefault("items", new ArrayList<>())));
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", items.stream().mapToInt(i -> num(map(i).get("id"))).max().orElse(0) + 1);
        message.put("body", body);
        message.put("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        message.put("status_id", 1);
        message.put("user", Map.of("id", num(user.get("id")), "name", String.valueOf(user.getOrDefault("name", "")),
                "photo", String.valueOf(user.getOrDefault("photo", ""))));
        List<Object> replies = new ArrayList<>();
        String replyTo = req.param("reply_to_comment_ids");
        if (replyTo != null) {
            for (String id : replyTo.split(",")) {
                for (Object i : items) if (String.valueOf(num(map(i).get("id"))).equals(id.trim())) replies.add(i);
            }
        }
        message.put("reply_to_comments", replies);
        items.add(message);
        answer.put("items", items);
        Map<String, Object> pageInfo = new LinkedHashMap<>(map(answer.getOrDefault("pageInfo", new LinkedHashMap<>())));
        pageInfo.put("total_results", items.size());
        answer.put("pageInfo", pageInfo);
        write(commentsFile(m), answer);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("comment_id", message.get("id"));
        params.put("user_id", num(user.get("id")));
        params.put("comment", message);
        publish("comments", Integer.parseInt(m.group(2)), "new", params);
        return Response.json(200, message);
    }

    // ---------------------------------------------------------------- votes, settings, devices

    private Response vote(Request req) throws IOException {
        Map<String, Object> user = userByToken(req.param("token"));
        if (user == null) return Response.json(401, Map.of("error", "not signed in"));
        int choice = Integer.parseInt(req.param("vote"));
        Path polls = data.resolve("api/v1/polls");
        if (Files.isDirectory(polls)) {
            try (var files = Files.list(polls)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Map<String, Object> poll = map(Json.parse(Files.readString(p)));
                    for (Object item : list(poll.getOrDefault("items", List.of()))) {
                        if (num(map(item).get("id")) != choice) continue;
                        String pollId = p.getFileName().toString().replace(".json", "");
                        Map<String, Object> votes = map(read("votes.json", new LinkedHashMap<>()));
                        Map<String, Object> byUser = new LinkedHashMap<>(map(votes.getOrDefault(pollId, new LinkedHashMap<>())));
                        if (byUser.containsKey(String.valueOf(user.get("token")))) return Response.json(409, "already voted");
                        byUser.put(String.valueOf(user.get("token")), choice);
                        votes.put(pollId, byUser);
                        write("votes.json", votes);
                        map(item).put("votes", num(map(item).get("votes")) + 1);
                        Files.writeString(p, Json.write(poll));
                        return Response.json(200, "ok");
                    }
                }
            }
        }
        return Response.json(404, "no such player");
    }

    private Response userVote(Request req, String pollId) throws IOException {
        Map<String, Object> user = userByToken(req.param("token"));
        Object choice = user == null ? null : map(map(read("votes.json", new LinkedHashMap<>()))
                .getOrDefault(pollId, Map.of())).get(String.valueOf(user.get("token")));
        if (choice == null) return Response.json(404, Map.of("error", "no vote"));
        Map<String, Object> poll = map(read("api/v1/polls/" + pollId + ".json", new LinkedHashMap<>()));
        for (Object item : list(poll.getOrDefault("items", List.of()))) if (num(map(item).get("id")) == num(choice)) return Response.json(200, item);
        return Response.json(404, Map.of("error", "no vote"));
    }

    private Response pushDevice(Request req) throws IOException {
        String token = req.param("deviceToken");
        if (token == null) return Response.json(400, Map.of("error", "deviceToken required"));
        Map<String, Object> devices = map(read("push-devices.json", new LinkedHashMap<>()));
        Map<String, Object> device = new LinkedHashMap<>(map(devices.getOrDefault(token, new LinkedHashMap<>())));
        device.put("deviceType", req.param("deviceType"));
        if (req.param("cardId") != null) {
            Map<String, Object> cards = new LinkedHashMap<>(map(device.getOrDefault("cards", new LinkedHashMap<>())));
            cards.put(req.param("cardId"), req.multi.getOrDefault("flags[]", List.of()));
            device.put("cards", cards);
        }
        devices.put(token, device);
        write("push-devices.json", devices);
        return Response.json(200, Map.of("result", "ok"));
    }

    private Response reminder(Request req) throws IOException {
        List<Object> reminders = list(read("reminders.json", new ArrayList<>()));
        reminders.removeIf(r -> String.valueOf(map(r).get("entity_id")).equals(req.param("entity_id"))
                && String.valueOf(map(r).get("device_id")).equals(req.param("device_id"))
                && String.valueOf(map(r).get("flags")).equals(req.param("flags")));
        reminders.add(new LinkedHashMap<>(req.params));
        write("reminders.json", reminders);
        return Response.json(200, "ok");
    }

    private Response smartDevice(Request req) throws IOException {
        if (userByToken(req.param("token")) == null) return Response.json(401, Map.of("error", "not signed in"));
        String code = req.param("code");
        String file = "api/v1/smart/users/devices.json";
        List<Object> devices = list(read(file, new ArrayList<>()));
        if (req.method.equals("DELETE")) {
            boolean removed = devices.removeIf(d -> String.valueOf(map(d).get("code")).equals(code));
            if (!removed) return Response.json(404, Map.of("error", "no such device"));
            write(file, devices);
            return Response.json(200, devices);
        }
        Object device = map(read("smart-codes.json", new LinkedHashMap<>())).get(code);
        // refusals come in the body of a 200 answer, where the program reads them
        if (device == null) return Response.json(200, Map.of("message_user", "Неверный код", "message_developer", "unknown code"));
        for (Object d : devices) if (String.valueOf(map(d).get("code")).equals(code)) return Response.json(200, Map.of("message_user", "Устройство уже подключено"));
        Map<String, Object> added = new LinkedHashMap<>(map(device));
        added.put("code", code);
        devices.add(added);
        write(file, devices);
        return Response.json(200, added);
    }

    /**
     * A channel's stream for the signed-in user: a channel sold in a bundle (api/v1/tv/bundles.json) plays only when
     * the user's "subs" hold it. Refusals come as the error of the answer, as the program reads them.
     */
    private Response stream(Request req, int channelId) throws IOException {
        Map<String, Object> user = userByToken(req.param("token"));
        if (user == null) return Response.json(200, Map.of("error", streamError(401, "auth", "Войдите, чтобы смотреть канал")));
        boolean sold = false;
        for (Object bundle : list(read("api/v1/tv/bundles.json", new ArrayList<>()))) {
            for (Object c : list(map(bundle).getOrDefault("channels", List.of()))) sold |= num(map(c).get("id")) == channelId;
        }
        boolean subscribed = false;
        for (Object c : list(user.getOrDefault("subs", List.of()))) subscribed |= num(map(c).get("id")) == channelId;
        if (sold && !subscribed) return Response.json(200, Map.of("error", streamError(403, "subscription", "Канал доступен по подписке")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("method", "hls");
        answer.put("url", url() + "/streams/" + channelId + ".m3u8");
        answer.put("data", Map.of("id", String.valueOf(channelId), "streamServerId", "1", "videoUrl", url() + "/streams/" + channelId + ".m3u8"));
        return Response.json(200, answer);
    }

    private static Map<String, Object> streamError(int code, String reason, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("status", "error");
        error.put("status_code", code);
        error.put("status_text", reason);
        error.put("error", Map.of("code", reason, "message_user", message, "message_developer", reason));
        return error;
    }

    private Response badgeShown(Request req) throws IOException {
        String file = req.path.substring(1).replace("/show", "/new") + ".json";
        Object badges = read(file, new ArrayList<>());
        if (badges instanceof List<?> l) {
            List<Object> left = new ArrayList<>(l);
            left.removeIf(b -> String.valueOf(num(map(b).get("id"))).equals(req.param("badge_id")));
            write(file, left);
        }
        return Response.json(200, "ok");
    }

    private Response takeBonus(Request req, String path) throws IOException {
        if (userByToken(req.param("token")) == null) return Response.json(401, Map.of("error", "not signed in"));
        append("bonuses-taken.log", Instant.now() + " " + req.param("token"));
        return file(path);
    }

    private Response chooseStatus(Request req) throws IOException {
        if (userByToken(req.param("token")) == null) return Response.json(401, Map.of("error", "not signed in"));
        Map<String, Object> chosen = map(read("statuses-chosen.json", new LinkedHashMap<>()));
        chosen.put(req.param("card_id"), req.param("status_id"));
        write("statuses-chosen.json", chosen);
        return Response.json(200, "ok");
    }

    /** The user's data on a card, with the status chosen there (statuses-chosen.json). */
    private Response userStatus(Request req, String path) throws IOException {
        Map<String, Object> user = userByToken(req.param("token"));
        if (user == null) return Response.json(401, Map.of("error", "not signed in"));
        Map<String, Object> data = new LinkedHashMap<>(map(read(path.substring(1) + ".json", new LinkedHashMap<>())));
        Object chosen = map(read("statuses-chosen.json", new LinkedHashMap<>())).get(req.param("card_id"));
        if (chosen != null) data.put("status_id", num(chosen));
        return Response.json(200, data);
    }

    private Response tns(Request req) throws IOException {
        append("tns.log", Instant.now() + " " + req.method + " " + req.path + "?" + req.query + " " + req.body.replace('\n', ' '));
        return new Response(200, "text/plain", new byte[0]);
    }

    // ---------------------------------------------------------------- websocket

    private record Subscriber(Socket socket, String channel, String key) { }

    private void websocket(Socket socket, Request req) throws IOException {
        try {
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                    (req.headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            socket.getOutputStream().flush();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        Subscriber sub = new Subscriber(socket, req.param("channel"), req.param("key"));
        subscribers.add(sub);
        synchronized (this) {
            append("websocket.log", Instant.now().truncatedTo(ChronoUnit.SECONDS) + " subscribed " + req.path + "?" + req.query.replaceAll("token=[^&]*", "token=***"));
        }
        try {
            InputStream in = socket.getInputStream();
            while (true) {   // read client frames until close; pings are answered
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) { len = 0; for (int i = 0; i < 8; i++) len = (len << 8) | in.read(); }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : new byte[4];
                byte[] payload = in.readNBytes((int) len);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 8) { frame(socket, 8, payload); break; }
                if (opcode == 9) frame(socket, 10, payload);
            }
        } finally {
            subscribers.remove(sub);
        }
    }

    private static void frame(Socket socket, int opcode, byte[] payload) throws IOException {
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(0x80 | opcode);
            if (payload.length < 126) out.write(payload.length);
            else if (payload.length < 65536) { out.write(126); out.write(payload.length >> 8); out.write(payload.length & 0xff); }
            else { out.write(127); for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)) & 0xff); }
            out.write(payload);
            out.flush();
        }
    }

    /** Sends one update to the websocket subscribers of the channel (and key, when they gave one). */
    public void publish(String channel, int key, String operation, Map<String, Object> params) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("channel", channel);
        message.put("key", key);
        message.put("operation", operation);
        message.put("published_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        message.put("params", params);
        byte[] text = Json.write(message).getBytes(StandardCharsets.UTF_8);
        for (Iterator<Subscriber> it = subscribers.iterator(); it.hasNext(); ) {
            Subscriber s = it.next();
            if (!channel.equals(s.channel) || (s.key != null && !s.key.equals(String.valueOf(key)))) continue;
            try {
                frame(s.socket, 1, text);
            } catch (IOException e) {
                subscribers.remove(s);
            }
        }
    }

    private Response feedCard(Request req, int id) throws IOException {
        Map<String, Object> card = map(Json.parse(req.body));
        card.put("id", id);
        write("auth/api/satellite/card/" + id + ".json", card);
        List<Object> events = new ArrayList<>(list(read("api/v1/apps/1/events.json", new ArrayList<>())));
        events.removeIf(e -> num(map(e).get("id")) == id);
        events.add(card);
        events.sort(Comparator.comparing(e -> String.valueOf(map(e).get("start"))));
        write("api/v1/apps/1/events.json", events);
        publish("cards", id, "update", new LinkedHashMap<>(Map.of("card", card)));
        return Response.json(200, card);
    }

    /** The number of open websocket subscriptions (for the launcher's wait). */
    public int subscriberCount() {
        return subscribers.size();
    }

    // ---------------------------------------------------------------- JSON

    /** Minimal JSON reader and writer: objects are LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    public static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        public static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    i++; // ':'
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) Double.parseDouble(n) : (Object) Long.parseLong(n);
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++; // opening quote
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> b.append(e);
                }
            }
        }

        public static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null) b.append("null");
            else if (v instanceof Map<?, ?> m) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    quote(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof Iterable<?> l) {
                b.append('[');
                boolean first = true;
                for (Object o : l) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else if (v instanceof Number || v instanceof Boolean) b.append(v);
            else quote(b, v.toString());
        }

        private static void quote(StringBuilder b, String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                switch (c) {
                    case '"' -> b.append("\\\"");
                    case '\\' -> b.append("\\\\");
                    case '\n' -> b.append("\\n");
                    case '\r' -> b.append("\\r");
                    case '\t' -> b.append("\\t");
                    default -> {
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                    }
                }
            }
            b.append('"');
        }
    }
}
