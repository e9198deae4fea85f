// Stand-in for the AppMetrica (Yandex Metrica) SDK: small working replacement written from its callers.
// No service is reached: activation is only recorded.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    private static YandexMetricaConfig config;
    private static boolean autoTracking;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static synchronized void enableActivityAutoTracking(Application application) {
        autoTracking = config != null;
    }

    public static synchronized boolean isActivated() {
        return config != null;
    }
}
