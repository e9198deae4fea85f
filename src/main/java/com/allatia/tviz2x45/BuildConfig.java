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
    public static final String API_DOMAIN = "https://api.streamhub.example";
    public static final String BANNER_URL = "https://ads.streamhub.example";
    public static final String BASE_URL = "https://api.streamhub.example";
    public static final String PUSH_URL = "https://push.streamhub.example";
    public static final String TVIZ_URL = "https://widget.streamhub.example";
    public static final String WSS_URL = "wss://rtc.streamhub.example";
}
