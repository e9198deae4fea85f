// Stand-in for the App Center SDK: small working replacement written from its callers.
// No service is reached: start() only records which services were asked for.
package com.microsoft.appcenter;

import android.app.Application;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppCenter {
    private static final List<Class<?>> started = new ArrayList<>();

    private AppCenter() {
    }

    @SafeVarargs
    public static synchronized void start(Application application, String appSecret, Class<? extends AppCenterService>... services) {
        started.addAll(Arrays.asList(services));
    }

    public static synchronized boolean isStarted(Class<? extends AppCenterService> service) {
        return started.contains(service);
    }
}
