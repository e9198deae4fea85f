/*
 * Holds app-wide constants: service endpoints, date patterns, TNS video tracker identifiers and
 * banner device types, plus helpers that read the package's version name and code. The static
 * initializer draws a random TNS session id once per class load and builds the tracker video URL
 * from it. VideoPlayerActivity_v2 passes TNS_CONTENT_ID, TNS_VIDEO_URL and TNS_VIDEO_SOURCE to its
 * TNSVideo.
 */
package com.allatia.tviz2x45.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Constants {

    public static final String BASE_URL = "https://api.example";

    public static final String TVIZ_URL = "https://widget.example";
    public static final String API_DOMAIN = "https://api.example";
    /**
     * Built from API_DOMAIN by appending /auth/api/.
     */
    public static final String API_SOCIAL_URL = API_DOMAIN + "/auth/api/";


    public static final String API_SATELITES_ID = "1";

    public static final String DEFAULT_SHARE_URL = "http://share.example/";

    /**
     * An offset of three hours behind GMT.
     */
    public static final String TIME_ZONE = "GMT-0300";
    /**
     * The quoted Z is matched as a literal letter and not parsed as a zone, unlike TIME_PATTERN_2,
     * which reads a numeric offset.
     */
    public static final String TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String TIME_PATTERN_2 = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 milliseconds, computed in int arithmetic, which holds it
     * without overflow.
     */
    public static final long TIME_IN_24_H = (1000 * 60 * 60 * 24);
    public static final int SATTELITE_ID = 1;
    public static final int HAS_ONLINE_ID = 1;

    public static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    public static final String BUILD_CONFIG_STRING = "";
    // TNS
    public static final String TNS_CONTENT_ID = "YOUR_TNS_CONTENT_ID";
    /**
     * Both are set once at class load; the video URL carries the same session id as
     * TNS_VIDEO_SESSION_ID.
     */
    public static final String TNS_VIDEO_URL;
    public static final int TNS_VIDEO_SESSION_ID;
    public static final String TNS_VIDEO_SOURCE = "NST";
    static {
        // generate random session id for tns video
        TNS_VIDEO_SESSION_ID = UtilsMethods.getRandomSessionId();

        // The id is spliced into the sessionId query parameter; every other parameter is fixed
        // text.
        TNS_VIDEO_URL = "http://player.example/player/smil?contentType=channel&contentId=561d2c0df7159b37178b4567&quality=SD&userId=&sessionId=" + TNS_VIDEO_SESSION_ID + "&ts=1450431485&sign=&platform=ios&html5=true";
    }

    public static boolean isReleaseBuild() {
        // Returns true unconditionally.
        return true;
    }

    public static String getAppBuildVersionName(Context context, boolean needBuildNumber){
        String out = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // needBuildNumber picks the longer Russian prefix; the result is that prefix plus
            // versionName, or an empty string if the package lookup fails.
            out = (needBuildNumber ? "Версия приложения: " : "Версия ") + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return out;
    }

    public static String getAppBuildVersionCode(Context context){
        String out = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Decimal text of versionCode, or an empty string after a failed lookup.
            out = "" + pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return out;
    }

    public static final int BANNER_DEVICE_TYPE_PHONE = 2;
    public static final int BANNER_DEVICE_TYPE_TABLET = 5;

    public static int getDeviceType(){
        // Yields 5 for tablets and 2 for phones, as decided by UtilsMethods.isTablet().
        return UtilsMethods.isTablet() ? BANNER_DEVICE_TYPE_TABLET : BANNER_DEVICE_TYPE_PHONE;
    }
}
