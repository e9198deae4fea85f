package com.allatia.tviz2x45;

import android.app.Application;
import android.content.Context;

import com.allatia.tviz2x45.api.SocialController;
import com.allatia.tviz2x45.api.social.SocialHelper;
import com.allatia.tviz2x45.notifications.NotificationHelper;
import com.allatia.tviz2x45.rate.RateManager;
import com.allatia.tviz2x45.utils.UtilsMethods;

/**
 * The application: holds the app-wide helpers and sets up what nothing else does (tablet flag,
 * device id, social SDKs).
 */
public class TvizApplication extends Application {

    private static Context appContext;

    public static SocialController socialController;
    public static NotificationHelper notificationHelper;
    public static RateManager rateManager;
    /**
     * When BadgesService last asked for new badges; -1 until it first runs.
     */
    public static long lastBadgesServiceTime = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        UtilsMethods.setIsTablet(this);
        UtilsMethods.getDeviceId(this);
        SocialHelper.initialize(this);
        socialController = new SocialController(this);
        notificationHelper = new NotificationHelper();
        rateManager = new RateManager(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
