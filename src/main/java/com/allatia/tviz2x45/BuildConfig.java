package com.allatia.tviz2x45;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.allatia.tviz2x45";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 368;
    public static final String VERSION_NAME = "2.8 : 368";
    public static final boolean BUILD_CONFIG = true;
    public static final String BUILD_CONFIG_STRING = "";
    public static final String API_DOMAIN = local("https://api.streamhub.example");
    public static final String BANNER_URL = local("https://ads.streamhub.example");
    public static final String BASE_URL = local("https://api.streamhub.example");
    public static final String PUSH_URL = local("https://push.streamhub.example");
    public static final String TVIZ_URL = local("https://widget.streamhub.example");
    public static final String WSS_URL = local("wss://rtc.streamhub.example");

    /**
     * The system property tviz.backend (for example http://127.0.0.1:8080) points a backend URL at
     * a stand-in on this machine: scheme and host are replaced (wss and ws become ws), the path stays.
     * Without the property the URL is returned as it is.
     */
    public static String local(String url) {
        String local = System.getProperty("tviz.backend");
        if (local == null) return url;
        int path = url.indexOf('/', url.indexOf("//") + 2);
        String rest = path < 0 ? "" : url.substring(path);
        return (url.startsWith("ws") ? "ws" + local.substring(local.indexOf(':')) : local) + rest;
    }
}
