package ru.zenrovik.android.rest;

/**
 * Where the program's backends are. The system property zenrovik.backend (e.g. http://127.0.0.1:8080) points every
 * backend URL at that server: scheme and host are replaced, the path and query kept. Websocket URLs (paths with
 * /ws/) go to zenrovik.backend.ws when that is set. Without the property the URL stays as given.
 */
public final class Backend {

    private Backend() {
    }

    public static String url(String url) {
        String base = url.contains("/ws/") && System.getProperty("zenrovik.backend.ws") != null
                ? System.getProperty("zenrovik.backend.ws") : System.getProperty("zenrovik.backend");
        if (base == null || base.isEmpty()) return url;
        int host = url.indexOf("://");
        int path = url.indexOf('/', host + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }
}
