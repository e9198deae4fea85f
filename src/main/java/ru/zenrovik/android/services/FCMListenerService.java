/*
 * Receives Firebase Cloud Messaging pushes, turns each data payload into a system notification and
 * keeps the device push token registered with the app's server. onMessageReceived reads title,
 * message, alias, description, url and image-url from the data map and picks the tap target. It
 * then shows either a plain notification or, once Glide has loaded the image on the main thread, a
 * big-picture one. Both display methods create a channel named by alias on Android O and later and
 * add sound and vibration only from 10:00 to 22:59. updateDevice sends a token to the API and
 * records in PreferenceHelper whether the server has it.
 */
package ru.zenrovik.android.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.UpdatePushTokenRequest;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public class FCMListenerService extends FirebaseMessagingService {

    private static final String TAG = "FCMListenerService";
    public static final String ON_EVENT = "onevent";

    /**
     * Injected fields are set in onCreate; any use before that sees null.
     */
    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected PreferenceHelper preferenceHelper;

    /**
     * Each token update subscription is added to this container.
     */
    @Inject
    CompositeDisposable compositeDisposable;

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Inject
    SchedulerProvider schedulerProvider;

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the fields are set before any Firebase callback
        // reaches this service.
        App.getAppComponent().inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        String imageUrl;

        // image-url is read only from a non-empty data map; otherwise imageUrl is the empty
        // string, which routes to the plain notification below.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            if (remoteMessage.getData().containsKey("image-url")) {
                imageUrl = remoteMessage.getData().get("image-url");
            } else {
                imageUrl = "";
            }
        } else {
            imageUrl = "";
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        Log.d(TAG, "imageUrl = " + imageUrl);

        // Missing keys give null; the display methods substitute defaults only for alias and
        // description, while title and message are passed on as they are.
        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("message");
        String alias = remoteMessage.getData().get("alias");
        String description = remoteMessage.getData().get("description");

        String url = remoteMessage.getData().get("url");
        Intent intent;

        // With no url, a tap brings MainActivity to the front, reusing an existing instance and
        // clearing the activities above it; with a url, it opens an ACTION_VIEW intent for that
        // address.
        if (TextUtils.isEmpty(url)) {
            intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        if (TextUtils.isEmpty(imageUrl)) {
            showNotification(this, title, message, intent, alias, description);
        } else {
            // Firebase calls onMessageReceived off the main thread, and Glide's into() must be
            // called on the main thread, so the load is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {

                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                // The notification appears once the bitmap has loaded, or as plain
                                // text if the load fails.
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    showNotificationBigImage(FCMListenerService.this, title, message, intent, resource, alias, description);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    showNotification(FCMListenerService.this, title, message, intent, alias, description);
                                }
                            });
                }
            });
        }

        // Sent for every push, right after the display work starts, so with an image it fires
        // before the notification appears.
        Intent intentEvent = new Intent(ON_EVENT);
        getApplicationContext().sendBroadcast(intentEvent);

    }

    /**
     * Builds and posts a text notification on channel alias whose tap fires intent; a null alias
     * becomes "default" and a null description becomes a fixed Russian label. If the system
     * returns no NotificationManager, nothing is shown.
     */
    public void showNotification(Context ctx, String title, String message, Intent intent, String alias, String description) {

        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        if (description == null) {
            description = "уведомления";
        }

        if (alias == null) {
            alias = "default";
        }

        if (notificationManager == null)
            return;

        // Channels exist from Android O; creating one here on each call keeps alias valid as a
        // channel id for the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(alias, description, importance);

            Calendar mcurrentTime = Calendar.getInstance();
            // HOUR_OF_DAY above 9 and below 23 means hours 10 through 22: at 9:59 the hour is 9
            // and the channel gets no sound, at 22:59 it is 22 and it does, and at 23:00 it does
            // not.
            if (mcurrentTime.get(Calendar.HOUR_OF_DAY) > 9 && mcurrentTime.get(Calendar.HOUR_OF_DAY) < 23) {

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
                // Android reads the pattern as delay, on, off, so this waits one second, vibrates
                // for one second and then pauses for one second.
                notificationChannel.setVibrationPattern(new long[]{1000, 1000, 1000});
            }

            notificationManager.createNotificationChannel(notificationChannel);

        }

        NotificationCompat.Builder builder;

        // The same hour window is checked again for the builder's own sound and vibration, which
        // take effect on versions before O, where channels do not apply.
        Calendar mcurrentTime = Calendar.getInstance();
        if (mcurrentTime.get(Calendar.HOUR_OF_DAY)  > 9 && mcurrentTime.get(Calendar.HOUR_OF_DAY) < 23) {
            builder = new NotificationCompat.Builder(ctx, alias)
                    .setVibrate(new long[]{1000, 1000, 1000})
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentTitle(title)
                    .setContentText(message);
        } else {
            builder = new NotificationCompat.Builder(ctx, alias)
                    .setContentTitle(title)
                    .setContentText(message);
        }

        // The tinted notification icon is used from Lollipop on; older versions show the round
        // launcher icon instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_match_notification_icon);
            builder.setColor(this.getResources().getColor(R.color.ugly_gold_color));
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
        }

        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
        stackBuilder.addNextIntent(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT means a PendingIntent that matches an existing
        // one reuses it with refreshed extras instead of adding a new one.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        // Posting under an id already on screen replaces that notification, so the id from
        // getNotificationID decides whether pushes stack or overwrite each other.
        notificationManager.notify(UtilsMethods.getNotificationID(alias), builder.build());
    }

    /**
     * Uses the same defaults, channel setup and hour window as showNotification, plus a
     * BigPictureStyle that shows bitmap when the notification is expanded; it is called from the
     * Glide callback on the main thread.
     */
    public void showNotificationBigImage(Context ctx, String title, String message, Intent intent, Bitmap bitmap, String alias, String description) {

        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        if (description == null) {
            description = "уведомления";
        }

        if (alias == null) {
            alias = "default";
        }

        if (notificationManager == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(alias, description, importance);

            Calendar mcurrentTime = Calendar.getInstance();
            if (mcurrentTime.get(Calendar.HOUR_OF_DAY) > 9 && mcurrentTime.get(Calendar.HOUR_OF_DAY) < 23) {

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
                notificationChannel.setVibrationPattern(new long[]{1000, 1000, 1000});
            }

            notificationManager.createNotificationChannel(notificationChannel);

        }

        // Стиль с большой картинкой
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        // In the expanded view, title is the heading and message is the summary under the image.
        bigPicStyle.setBigContentTitle(title)
                .setSummaryText(message)
                .bigPicture(bitmap);

        NotificationCompat.Builder builder;

        Calendar mcurrentTime = Calendar.getInstance();
        if (mcurrentTime.get(Calendar.HOUR_OF_DAY)  > 9 && mcurrentTime.get(Calendar.HOUR_OF_DAY) < 23) {
            builder = new NotificationCompat.Builder(ctx, alias)
                    .setVibrate(new long[]{1000, 1000, 1000})
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentTitle(title)
                    .setContentText(message);
        } else {
            builder = new NotificationCompat.Builder(ctx, alias)
                    .setContentTitle(title)
                    .setContentText(message);
        }

        // Title and text are set again alongside the style; the collapsed view keeps showing them,
        // while the expanded view uses the style's fields.
        builder.setContentTitle(title)
                .setContentText(message)
                .setStyle(bigPicStyle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_match_notification_icon);
            builder.setColor(this.getResources().getColor(R.color.ugly_gold_color));
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
        }

        builder.setAutoCancel(true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
        stackBuilder.addNextIntent(intent);

        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(resultPendingIntent);

        notificationManager.notify(UtilsMethods.getNotificationID(alias), builder.build());

    }

    /**
     * Only defers to the base class; nothing here stores or sends the new token.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    /**
     * Returns early when the stored token equals token and the server already has it. Before
     * login, or while getAuthComplete() is below 5, the token is only stored locally with the
     * server flag false, so a later call retries. Otherwise the token is sent: a successful
     * response stores it and sets the flag, an error clears the flag, and an unsuccessful response
     * changes nothing. For example, stored "A" with flag true and token "A" returns at once, while
     * token "B" during logout saves "B" with flag false.
     */
    public void updateDevice(final String token) {

        Log.d(TAG, "updateDevice");

        String my_token = preferenceHelper.getPushToken();

        if (!TextUtils.isEmpty(my_token))
            if (my_token.equals(token))
                if (preferenceHelper.savedPushTokenServer()) return;

        if (preferenceHelper.getAuthComplete() < 5 || !preferenceHelper.isLogin()) {
            preferenceHelper.savePushToken(token);
            preferenceHelper.savePushTokenServer(false);
            return;
        }

        UpdatePushTokenRequest updatePushTokenRequest = new UpdatePushTokenRequest();
        updatePushTokenRequest.setId(preferenceHelper.id());
        updatePushTokenRequest.setPush_token(token);

        // The request runs on the io scheduler and both callbacks run on the ui one; the
        // subscription is kept in compositeDisposable.
        getCompositeDisposable().add(apiMain.updatePushToken(updatePushTokenRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        if (response.isSuccessful()) {
                            preferenceHelper.savePushToken(token);
                            preferenceHelper.savePushTokenServer(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error updatePushDevice");
                        throwable.printStackTrace();
                        preferenceHelper.savePushTokenServer(false);
                    }
                }));
    }

}
