// Stand-in for the Pushwoosh SDK (core, FCM helper and notification extension): small working replacement
// written from its callers. No server is called: registration succeeds with a per-install hwid.
package com.pushwoosh.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.notification.NotificationServiceExtension;
import com.pushwoosh.notification.PushMessage;
import java.util.Map;

/** Hands FCM messages that Pushwoosh sent (they carry "pw_msg") to the app's notification extension. */
public final class PushwooshFcmHelper {
    private static final String EXTENSION_KEY = "com.pushwoosh.notification_service_extension";

    private PushwooshFcmHelper() {
    }

    public static boolean isPushwooshMessage(RemoteMessage message) {
        return message != null && message.getData().containsKey("pw_msg");
    }

    /** Opens the message's screen through the extension named in the manifest, as a tap would. */
    public static boolean onMessageReceived(Context context, RemoteMessage message) {
        if (!isPushwooshMessage(message)) return false;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : message.getData().entrySet()) bundle.putString(e.getKey(), e.getValue());
        NotificationServiceExtension extension = extension(context);
        if (extension != null) extension.handleMessage(new PushMessage(bundle));
        return true;
    }

    public static void onTokenRefresh(String token) {
        com.pushwoosh.Pushwoosh.getInstance().setPushToken(token);
    }

    private static NotificationServiceExtension extension(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String name = info.metaData == null ? null : info.metaData.getString(EXTENSION_KEY);
            if (name == null) return null;
            NotificationServiceExtension extension =
                    (NotificationServiceExtension) Class.forName(name).getDeclaredConstructor().newInstance();
            extension.attach(context);
            return extension;
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
